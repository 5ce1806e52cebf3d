/*
 * Construction copies the left and top insets and the window touch slop. Each touch then rebuilds
 * the content rectangle and lets touches inside it pass. Every other touch is rewritten into an
 * event that Dialog.onTouchEvent treats as outside the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Forwards touches that land outside the inset dialog content to the dialog as outside touches.
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect inset) {
        this.dialog = dialog;
        this.insetLeft = inset.left;
        this.insetTop = inset.top;
        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        this.touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        View contentViewParent = v.findViewById(android.R.id.content);
        // Only left and top insets are needed, because width and height give the other edges.
        // Example: content left 0, inset 24, width 300 spans x 24 to 324.
        int contentViewLeft = contentViewParent.getLeft() + this.insetLeft;
        int contentViewRight = contentViewLeft + contentViewParent.getWidth();
        int contentViewTop = contentViewParent.getTop() + this.insetTop;
        int contentViewBottom = contentViewTop + contentViewParent.getHeight();
        RectF contentRect = new RectF(contentViewLeft, contentViewTop, contentViewRight, contentViewBottom);
        if (contentRect.contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to normal view handling.
            return false;
        }
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        // Only a finger lift is relabelled ACTION_OUTSIDE; other actions keep their type on newer
        // versions.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Move the event just beyond the touch slop so the dialog treats it as outside.
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int i = this.touchSlop;
            outsideEvent.setLocation(-i - 1, -i - 1);
        }
        v.performClick();
        // Returns whatever the dialog's own touch handling reports for the rewritten copy.
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
