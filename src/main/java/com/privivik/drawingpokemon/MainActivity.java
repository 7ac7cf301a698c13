/*
 * Plays YouTube search results in an embedded player next to a scrolling list of results and a
 * side drawer of preset searches. A search starts at launch or when a drawer entry is picked. It
 * runs OpenJsonData, which later calls shareMusic on the main thread with the parsed videos. Those
 * videos are appended to arrYoutube, and the first video of a fresh search is loaded into the
 * player and held paused. The video adapter calls getload with a row position, and when that is
 * the last row it fetches the next page using the stored token and query. The player can only be
 * used once onInitializationSuccess has stored it.
 */
package com.privivik.drawingpokemon;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privivik.drawingpokemon.datajson.OpenJsonData;
import com.privivik.drawingpokemon.itemadapter.AdapterListSearch;
import com.privivik.drawingpokemon.itemadapter.AdapterVideo;
import com.privivik.drawingpokemon.itemadapter.ItemSearch;
import com.privivik.drawingpokemon.itemadapter.ItemYoutube;
import com.privivik.drawingpokemon.methor.ApplicaitonMethor;
import com.privivik.drawingpokemon.methor.Getpositionlistloadmore;
import com.privivik.drawingpokemon.methor.ShareArrayMusic;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.lib.rose.hopeso.comon.ConnectionNet;
import com.libdialog.dialograte.DialogRate;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.net.URLEncoder;
import java.util.ArrayList;

public class MainActivity extends YouTubeBaseActivity implements ShareArrayMusic, Getpositionlistloadmore, YouTubePlayer.OnInitializedListener, View.OnClickListener {
    private static final String TAG = "MainActivity";
    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    private YouTubePlayerView mYouTubePlayer;//Gọi video youtube
    private ListView lvListVideo;
    private DrawerLayout mDrawer;
    private ProgressWheel mWheel;
    private ListView lvListMenu;
    private TextView txtTitle;
    private ImageButton ibtnMenu;

    private AdapterListSearch adapterMenu;
    private AdapterVideo mAdapterVideo;
    /**
     * Next-page token from the latest nonempty batch, sent by getload as pageToken.
     */
    private String pagenext;
    ArrayList<ItemYoutube> arrYoutube;
    /**
     * URL-encoded query of the current search, reused by getload so that later pages stay on the
     * same query.
     */
    private String titlesearch;
    /**
     * True from the start of a search until its first nonempty batch loads a video into the
     * player, so load-more batches leave the player alone.
     */
    private Boolean check;
    //Youtube.
    String ID_YOUTUBE;
    /**
     * Set only in onInitializationSuccess, so it is null until initialization succeeds; the list
     * click checks for that.
     */
    YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ConnectionNet.runSer(this);
        initView();
    }

    private void initView() {
        mDrawer = (DrawerLayout) findViewById(R.id.drawerLayout);
        mYouTubePlayer = (YouTubePlayerView) findViewById(R.id.youtobe);
        lvListMenu = (ListView) findViewById(R.id.lv_Menuvideo);
        lvListVideo = (ListView) findViewById(R.id.lv_dsyoutobe);
        mWheel = (ProgressWheel) findViewById(R.id.progress_wheel);
        ibtnMenu = (ImageButton) findViewById(R.id.ibtn_nemu);
        txtTitle = (TextView) findViewById(R.id.txt_title_bar);
        // arrYoutube is only cleared or appended to after it is handed to the video adapter, never
        // reassigned.
        arrYoutube = new ArrayList<>();
        adapterMenu = new AdapterListSearch(MainActivity.this);
        mAdapterVideo = new AdapterVideo(MainActivity.this, arrYoutube, this);
        lvListMenu.setAdapter(adapterMenu);
        lvListVideo.setAdapter(mAdapterVideo);
        //load video youtube.
        mYouTubePlayer.initialize(YOUTUBE_API_KEY, this);
        //onclick.
        ibtnMenu.setOnClickListener(this);
        //onclick item.
        lvListMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked drawer entry supplies both the title bar text and, through getSub,
                // the query text.
                ItemSearch item = (ItemSearch) parent.getAdapter().getItem(position);
                arrYoutube.clear();
                // The list must learn of the clear at once, or scrolling before the new results
                // arrive binds rows that are gone.
                mAdapterVideo.notifyDataSetChanged();
                txtTitle.setText(item.getTitle());
                OpenJsonData json = new OpenJsonData(MainActivity.this, mWheel, false);
                try {
                    // Encoding keeps spaces and symbols valid in the URL, and the encoded form is
                    // kept for getload's next-page requests.
                    titlesearch = URLEncoder.encode(item.getSub(), "UTF-8");
                    json.execute("https://www.googleapis.com/youtube/v3/search?part=snippet&q=" + titlesearch + "&type=video&maxResults=20&key=" + YOUTUBE_API_KEY);//key api.
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set after execute, but the callback runs later on the main thread, so the first
                // batch still sees true and loads its first video.
                check = true;
                // Locking closed shuts the drawer, and unlocking right after lets the user swipe
                // it open again.
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });
        //onclick item list
        lvListVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemYoutube itemYoutube = (ItemYoutube) parent.getAdapter().getItem(position);
                // The id is recorded even when the player is not ready yet; the video is loaded
                // only once the player exists.
                ID_YOUTUBE = itemYoutube.getId();
                if (youTubePlayer != null) {
                    try {
                        youTubePlayer.loadVideo(ID_YOUTUBE);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            }
        });
        //Check Network.
        check = true;
        if (ApplicaitonMethor.isNetworkAvailable(this)) {
            try {
                String txt="how to drawing pokemon video new";
                OpenJsonData json = new OpenJsonData(MainActivity.this, mWheel, false);
                titlesearch = URLEncoder.encode(txt, "UTF-8");
                json.execute("https://www.googleapis.com/youtube/v3/search?part=snippet&q=" + titlesearch + "&type=video&maxResults=20&key=" + YOUTUBE_API_KEY);//key api.
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no network, no search runs, so the list stays empty until a drawer entry is
            // picked.
            showToast("connect network errors!");
        }
    }

    private void showToast(String txt) {
        Toast.makeText(MainActivity.this, txt, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void shareMusic(ArrayList<ItemYoutube> arrYoutube) {
        // Appends rather than replaces, because a new search empties the list in the drawer click
        // while a load-more batch extends it.
        this.arrYoutube.addAll(arrYoutube);
        // Nothing came back (no results or a failed request). The unchanged list is not redrawn:
        // that would bind its last row again, which asks for the same page again, endlessly.
        if (arrYoutube.isEmpty()) {
            return;
        }
        // Every item of a batch carries the same page token, so reading the first is enough; an
        // empty batch leaves pagenext at the previous token.
        this.pagenext = arrYoutube.get(0).getNextpager();
        mAdapterVideo.notifyDataSetChanged();
        if (check) {
            // For a fresh search the list was cleared first, so index 0 is the first video of this
            // batch.
            ID_YOUTUBE = this.arrYoutube.get(0).getId();
            if (ID_YOUTUBE != null) {
                try {
                    youTubePlayer.loadVideo(ID_YOUTUBE);
                    // check is cleared only after loadVideo returns, so if loadVideo throws, the
                    // next batch tries again.
                    check = false;

                    // A new listener is set for each search and replaces the previous one, so
                    // every search starts with cued true.
                    youTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        private boolean cued = true;

                        @Override
                        public void onLoading() {
                            Log.e("HJKI", "onLoading");
                        }

                        @Override
                        public void onLoaded(String s) {

                        }

                        @Override
                        public void onAdStarted() {
                            Log.e("HJKI", "onAdStarted");
                        }

                        @Override
                        public void onVideoStarted() {
                            // The video this search cued is held paused until the user presses
                            // play. The videos the user picks after it play.
                            if (cued) {
                                cued = false;
                                pauseVideo();
                            }
                        }

                        @Override
                        public void onVideoEnded() {

                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void getload(int position) {
        // Only the last row triggers a fetch. With 20 rows, position 19 requests page two, and
        // positions 0 to 18 do nothing.
        if (position == arrYoutube.size() - 1) {
            try {
                // Passing true for loadmore shows the progress wheel while the next page loads.
                OpenJsonData json = new OpenJsonData(MainActivity.this, mWheel, true);
                json.execute("https://www.googleapis.com/youtube/v3/search?pageToken=" + pagenext + "&part=snippet&q=" + titlesearch + "&type=video&maxResults=20&key=" + YOUTUBE_API_KEY);//key api.
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (youTubePlayer != null) {
            // Releases the player's resources once the activity is gone.
            youTubePlayer.release();
        }
    }

    private void playVideo() {
        // Calls play only when the player is not already playing.
        if (!youTubePlayer.isPlaying())
            youTubePlayer.play();
    }

    private void pauseVideo() {
        // Calls pause only while the player is playing.
        if (youTubePlayer.isPlaying())
            youTubePlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so back does not close the activity here; the rating dialog is
        // shown instead.
        DialogRate mRate = new DialogRate(MainActivity.this, MainActivity.this);
        mRate.show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
            this.youTubePlayer = youTubePlayer;
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_nemu:
                if (ApplicaitonMethor.isNetworkAvailable(this)) {
                    // Locking open shows the drawer, and unlocking right after lets the user swipe
                    // it closed.
                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);
                    mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    showToast("connect network errors!");
                }
                break;
        }
    }
}
