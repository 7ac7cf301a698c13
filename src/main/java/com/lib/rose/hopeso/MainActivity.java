/*
 * Sets up the screen on creation, then wires two buttons to click listeners that each receive this
 * activity.
 */
package com.lib.rose.hopeso;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abc_action_bar_title_item);
        // Both ids must exist in the layout set just above, or findViewById returns null and this
        // call throws.
        findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new CloseListener(this));
    }
}
