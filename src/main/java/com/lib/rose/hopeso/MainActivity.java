package com.lib.rose.hopeso;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which return null until a content view is
        // set.
        setContentView(R.layout.abc_action_bar_title_item);
        findViewById(R.bool.abc_config_allowActionMenuItemTextWithIcon).setOnClickListener(new a(this));
        findViewById(R.bool.abc_action_bar_embed_tabs).setOnClickListener(new b(this));
    }
}
