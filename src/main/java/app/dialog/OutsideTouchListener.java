/*
 * Lets a dialog react to touches that land outside its content view, offset by the given insets.
 * Touches inside that area return false and are left to the view. Others are copied, retagged so
 * the dialog treats them as outside touches, and passed to Dialog.onTouchEvent.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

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
        View content = view.findViewById(android.R.id.content);
        // The rectangle is the content bounds shifted by the insets: content at (0,0) sized
        // 300x200 with insets (16,24) gives 16,24 to 316,224.
        RectF contentRect = new RectF(content.getLeft() + this.insetLeft, content.getTop() + this.insetTop, content.getLeft() + this.insetLeft + content.getWidth(), content.getTop() + this.insetTop + content.getHeight());
        if (contentRect.contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Before P the copy becomes a DOWN placed one pixel past the scaled slop, above and left
        // of the origin, so it falls outside the window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            outsideEvent.setLocation(-this.touchSlop - 1.0f, -this.touchSlop - 1.0f);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
