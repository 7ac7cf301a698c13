package com.lib.rose.hopeso;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen.
 */
class b implements View.OnClickListener {
    private final Activity activity;

    b(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
