/*
 * A click listener that starts the system wireless settings screen from the activity it holds,
 * leaving that activity open behind it.
 */
package com.lib.rose.hopeso;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system's network settings.
 */
class OpenSettingsListener implements View.OnClickListener {
    private final Activity activity;

    OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
