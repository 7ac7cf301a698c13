/*
 * Robolectric test of the hopeso screen's two buttons, run in one sequence: settings first, then
 * close.
 */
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
        activity.findViewById(R.id.btn_settings).performClick();
        // getNextStartedActivity returns the intent the shadow recorded, so this proves the first
        // button fired the wireless settings action.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Opening settings must leave the screen running; only the close button finishes it.
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
