// Stand-in for the ad SDK's banner view: it keeps its settings and shows no ad.
package ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public String adUnitId;
    public AdSize adSize;
    public AdRequest request;
    public boolean paused;
    public boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /** Shows no ad, so it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
