/*
 * Robolectric tests of the video screen, each run against a fresh local SearchServer that is
 * started before and stopped after the test, so its searches count starts at zero. Most tests
 * begin with launch, which waits until the first search has filled the list and a video is cued.
 * They then drive views and the main looper by hand: idleUntil waits for background fetches, and
 * settle lets drawer slides finish. Player state is read from the activity's youTubePlayer field
 * as the player view's Player class.
 */
package com.privivik.drawingpokemon;

import static com.privivik.drawingpokemon.StartApp.idleUntil;
import static com.privivik.drawingpokemon.StartApp.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.privivik.drawingpokemon.itemadapter.ItemSearch;
import com.privivik.drawingpokemon.itemadapter.ItemYoutube;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private SearchServer search;

    @Before
    public void startSearch() throws Exception {
        search = SearchServer.start();
    }

    @After
    public void stopSearch() {
        search.stop();
    }

    /**
     * The cast lets tests read the Player's videoId, playing and released fields directly.
     */
    private static YouTubePlayerView.Player player(MainActivity activity) {
        return (YouTubePlayerView.Player) activity.youTubePlayer;
    }

    private static ListView videos(MainActivity activity) {
        return activity.findViewById(R.id.lv_dsyoutobe);
    }

    /**
     * Reads the row's ItemYoutube from the adapter rather than from a drawn view, so it works for
     * rows never shown.
     */
    private static String title(ListView list, int position) {
        return ((ItemYoutube) list.getAdapter().getItem(position)).getTitle();
    }

    /** Lets the drawer's slide run to its end; Robolectric draws no frames by itself. */
    private static void settle(DrawerLayout drawer) {
        // Each of the 100 steps advances the looper clock 16 ms, about one frame, for 1.6 s in
        // all; computeScroll then moves the drawer's scroller on as a drawn frame would.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Online start: a full first page, the first row's video loaded but left paused, and no other
     * screen opened.
     */
    @Test
    public void startOnlineShowsDefaultSearchAndHoldsFirstVideoPaused() {
        MainActivity activity = launch().get();
        ListView list = videos(activity);
        // 20 rows means the app asks for pages of 20; without maxResults the server would send 5.
        assertEquals(20, list.getAdapter().getCount());
        // A null convertView makes the adapter build and bind a new row, as on a first draw.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("How to Draw Pikachu - Pokemon Drawing Video", ((TextView) row.findViewById(R.id.txttitle)).getText().toString());
        ImageView thumbnail = row.findViewById(R.id.imgVideoAvatar);
        // The thumbnail arrives later from the server's /thumb/ URL, so the test waits for the
        // drawable.
        idleUntil(() -> thumbnail.getDrawable() != null);
        assertEquals(((ItemYoutube) list.getAdapter().getItem(0)).getId(), player(activity).videoId);
        // This idle runs the load callback the player posted, which sets playing to true; the next
        // check then requires the app to have paused that first video.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player(activity).isPlaying());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Offline, both the start and the menu button must toast, the start must open the hopeso
     * screen, and no search may reach the server.
     */
    @Test
    public void startOfflineToastsOpensHopesoAndKeepsDrawerShut() throws Exception {
        // With no active network info set before the activity is built, the app starts offline.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("connect network errors!", ShadowToast.getTextOfLatestToast());
        assertEquals(com.lib.rose.hopeso.MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Clears the first toast so the next check proves that the menu button toasts again.
        ShadowToast.reset();
        activity.findViewById(R.id.ibtn_nemu).performClick();
        assertEquals("connect network errors!", ShadowToast.getTextOfLatestToast());
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(activity.findViewById(R.id.lv_Menuvideo)));
        // The sleep and idle give any background search time to be sent and answered, so a count
        // of zero means none was made.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.searches);
    }

    @Test
    public void menuOpensDrawerAndEachPickedSearchReplacesTheList() {
        MainActivity activity = launch().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        ListView menu = activity.findViewById(R.id.lv_Menuvideo);
        ListView list = videos(activity);
        String[] words = {"Garchomp", "Gardevoir"};
        for (int pick = 1; pick <= 2; pick++) {
            activity.findViewById(R.id.ibtn_nemu).performClick();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(menu));
            // Clicks drawer item pick as a tap would, with no row view, passing the position as
            // the id.
            menu.performItemClick(null, pick, pick);
            list.scrollListBy(list.getHeight());
            // The title bar takes the picked item's title as soon as it is clicked, before its
            // search returns.
            assertEquals(((ItemSearch) menu.getAdapter().getItem(pick)).getTitle(), ((TextView) activity.findViewById(R.id.txt_title_bar)).getText().toString());
            // If the old rows remained, this wait would end at once, so the title check below is
            // what shows that the rows were replaced.
            idleUntil(() -> list.getAdapter().getCount() > 0);
            // The pick must close the drawer; settle lets the slide end first.
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(menu));
            assertEquals(20, list.getAdapter().getCount());
            assertTrue(title(list, 0).contains(words[pick - 1]));
            assertEquals(((ItemYoutube) list.getAdapter().getItem(0)).getId(), player(activity).videoId);
        }
    }

    /**
     * A tapped row's video replaces the cued one and, unlike the start-up video, keeps playing.
     */
    @Test
    public void tappingARowLoadsItsVideo() {
        MainActivity activity = launch().get();
        ListView list = videos(activity);
        // Runs the start-up load callback first, so only the tap's callback is pending when the
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(null, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(((ItemYoutube) list.getAdapter().getItem(5)).getId(), player(activity).videoId);
        assertTrue(player(activity).isPlaying());
    }

    @Test
    public void bindingTheLastRowAppendsTheNextPageUnderTheWheel() {
        MainActivity activity = launch().get();
        ListView list = videos(activity);
        // Kept to show that appending a page leaves the player alone.
        String cued = player(activity).videoId;
        View wheel = activity.findViewById(R.id.progress_wheel);
        // Binding row 19, the last row of the first page, starts the next-page fetch and shows the
        // wheel at once.
        list.getAdapter().getView(19, null, list);
        assertEquals(View.VISIBLE, wheel.getVisibility());
        idleUntil(() -> wheel.getVisibility() == View.GONE);
        assertEquals(40, list.getAdapter().getCount());
        assertEquals("How to Draw Garchomp Mega Evolution Pokemon", title(list, 20));
        assertEquals(cued, player(activity).videoId);
        // The third page is the last: showing its last row asks once more, and not endlessly.
        list.getAdapter().getView(39, null, list);
        // 45 rows means the third page held 5: the server returns matches 40 to 44 of 45, and
        // because 40 + 20 is not below 45 it sends no nextPageToken.
        idleUntil(() -> list.getAdapter().getCount() == 45);
        list.setSelection(44);
        int asked = search.searches;
        // Ten rounds of idling give repeated fetches time to show up in the server's count, which
        // may grow by at most one.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            idleUntil(() -> wheel.getVisibility() == View.GONE);
        }
        assertTrue(search.searches <= asked + 1);
    }

    @Test
    public void backShowsTheRatingDialogThatRatesOrExits() {
        MainActivity activity = launch().get();
        // Back does not finish the screen at once; it shows the rating dialog.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Rate starts a view intent for this package's market page and leaves the screen open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.privivik.drawingpokemon", rate.getDataString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back brings a new dialog; its negative button, Exit, finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyingTheScreenReleasesThePlayer() {
        ActivityController<MainActivity> controller = launch();
        // A full teardown must release the player, which the Player records in released.
        controller.pause().stop().destroy();
        assertTrue(player(controller.get()).released);
    }

    @Test
    public void failedFetchLeavesTheListAsItWas() {
        MainActivity activity = launch().get();
        ListView list = videos(activity);
        // With the server stopped, the next-page request finds nothing listening on its port and
        // fails.
        search.stop();
        list.getAdapter().getView(19, null, list);
        // The wheel must still hide after the failure, and the first page must stay as it was.
        idleUntil(() -> activity.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("How to Draw Pikachu - Pokemon Drawing Video", title(list, 0));
    }
}
