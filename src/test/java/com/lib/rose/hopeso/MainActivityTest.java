package com.lib.rose.hopeso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.support.design.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void firstButtonOpensNetworkSettingsAndSecondClosesTheScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.bool.abc_config_allowActionMenuItemTextWithIcon).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.bool.abc_action_bar_embed_tabs).performClick();
        assertTrue(activity.isFinishing());
    }
}
