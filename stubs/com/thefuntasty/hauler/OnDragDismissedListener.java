package com.thefuntasty.hauler;

/**
 * Stand-in for Hauler's com.thefuntasty.hauler.OnDragDismissedListener (not served here): told
 * when a drag dismisses the HaulerView, with the direction of the drag.
 */
public interface OnDragDismissedListener {
    void onDismissed(DragDirection dragDirection);
}
