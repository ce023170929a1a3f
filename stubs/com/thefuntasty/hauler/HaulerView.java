package com.thefuntasty.hauler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for com.thefuntasty.hauler.HaulerView (Hauler, not served here): the drag-to-dismiss
 * container. Here a plain FrameLayout that lays out its child; dragging does not dismiss, so the
 * dismiss listener is kept but never called.
 */
public class HaulerView extends FrameLayout {
    private OnDragDismissedListener onDragDismissedListener;

    public HaulerView(Context context) {
        super(context);
    }

    public HaulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HaulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDragDismissedListener(OnDragDismissedListener listener) {
        this.onDragDismissedListener = listener;
    }
}
