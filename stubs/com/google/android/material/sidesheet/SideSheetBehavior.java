package com.google.android.material.sidesheet;

import drag.DragHelper;

/** Stand-in for Material's SideSheetBehavior: i is its drag helper, h its state (2 settling). */
public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void r(int state) {
        h = state;
    }
}
