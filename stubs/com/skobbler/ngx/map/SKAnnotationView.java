package com.skobbler.ngx.map;

import android.view.View;

/** Stand-in for the map SDK com.skobbler.ngx, which no reachable registry serves. */
public class SKAnnotationView {
    private View view;

    public void setView(View view) {
        this.view = view;
    }
}
