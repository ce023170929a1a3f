package com.thefuntasty.hauler;

/**
 * Stand-in for Hauler's com.thefuntasty.hauler.DragDirection (not served here).
 */
public enum DragDirection {
    UP, DOWN
}
