package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the dialog content to the dialog as outside touches so it can cancel.
 */
public final class OutsideTouchListener implements  View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.insetLeft = rect.left;
        this.insetTop = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Builds the content rectangle shifted by the dialog insets; touches inside it are left to
        // normal handling.
        View findViewById = view.findViewById(16908290);
        RectF rectF = new RectF(findViewById.getLeft() + this.insetLeft, findViewById.getTop() + this.insetTop, findViewById.getLeft() + this.insetLeft + findViewById.getWidth(), findViewById.getTop() + this.insetTop + findViewById.getHeight());
        if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // ACTION_UP becomes ACTION_OUTSIDE. Before API 28 the event becomes ACTION_DOWN placed one
        // pixel past the slop at negative coordinates, so the dialog sees it as outside its
        // window.
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < 28) {
            obtain.setAction(0);
            obtain.setLocation(-((float) this.touchSlop) - 1.0f, -((float) this.touchSlop) - 1.0f);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
