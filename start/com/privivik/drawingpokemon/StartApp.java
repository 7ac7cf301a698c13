package com.privivik.drawingpokemon;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.privivik.drawingpokemon.itemadapter.ItemSearch;
import com.privivik.drawingpokemon.itemadapter.ItemYoutube;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import standin.SearchServer;

/**
 * The start: with the search stand-in running, launches the launcher activity under Robolectric
 * (the app's host here) and prints what the screen shows. Not part of the test run; the README
 * says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        SearchServer search = SearchServer.start();
        try {
            MainActivity activity = launch().get();
            System.out.println("Title bar: " + ((TextView) activity.findViewById(R.id.txt_title_bar)).getText());
            ListAdapter videos = ((ListView) activity.findViewById(R.id.lv_dsyoutobe)).getAdapter();
            for (int i = 0; i < videos.getCount(); i++) {
                System.out.println("Video " + (i + 1) + ": " + ((ItemYoutube) videos.getItem(i)).getTitle());
            }
            System.out.println("Cued in the player: " + ((YouTubePlayerView.Player) activity.youTubePlayer).videoId);
            ListAdapter menu = ((ListView) activity.findViewById(R.id.lv_Menuvideo)).getAdapter();
            for (int i = 0; i < menu.getCount(); i++) {
                System.out.println("Drawer: " + ((ItemSearch) menu.getItem(i)).getTitle());
            }
        } finally {
            search.stop();
        }
    }

    /** Starts the launcher activity and waits until its first search has shown and the video is cued. */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idleUntil(() -> activity.youTubePlayer != null && ((YouTubePlayerView.Player) activity.youTubePlayer).videoId != null);
        return controller;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
