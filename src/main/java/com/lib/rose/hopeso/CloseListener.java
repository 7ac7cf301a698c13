/*
 * A click listener that finishes the activity it was built with, closing that screen from
 * whichever view it is set on.
 */
package com.lib.rose.hopeso;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen.
 */
class CloseListener implements View.OnClickListener {
    private final Activity activity;

    CloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
