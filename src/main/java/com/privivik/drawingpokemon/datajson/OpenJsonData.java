/*
 * Fetches one page of YouTube search JSON on a background thread and hands the parsed videos to a
 * ShareArrayMusic listener on the main thread. doInBackground parses the response with Gson and
 * publishes it as progress. onProgressUpdate turns each result into an ItemYoutube. onPostExecute
 * then passes the list to shareMusic, and that list is empty if the request or parse failed. The
 * progress wheel is shown and hidden only for load-more requests.
 */
package com.privivik.drawingpokemon.datajson;

import android.os.AsyncTask;
import android.view.View;

import com.privivik.drawingpokemon.itemadapter.ItemYoutube;
import com.privivik.drawingpokemon.methor.ShareArrayMusic;
import com.google.gson.Gson;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class OpenJsonData extends AsyncTask<String,YoutubeListSing,Void> {
    private ShareArrayMusic mShareArrayMusic;
    ProgressWheel mWheel;
    private ArrayList<ItemYoutube> arrYoutube;
    /**
     * True for next-page requests; it controls only the progress wheel.
     */
    private Boolean loadmore;

    public OpenJsonData(ShareArrayMusic mShareArrayMusic, ProgressWheel mWheel, Boolean loadmore) {
        this.mShareArrayMusic = mShareArrayMusic;
        this.mWheel = mWheel;
        this.loadmore = loadmore;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A fresh list is made for each run on the main thread, before any progress can arrive.
        arrYoutube = new ArrayList<>();
        if (loadmore) {
            mWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        try {
            String link = params[0];
            URL url = new URL(link);
            InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8");
            try {
                Gson gson = new Gson();
                YoutubeListSing data = gson.fromJson(reader, YoutubeListSing.class);//lay cap data.
                // Publishing moves the parsed object to the main thread, where onProgressUpdate
                // fills the list.
                publishProgress(data);
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onProgressUpdate(YoutubeListSing... values) {
        super.onProgressUpdate(values);
        YoutubeListSing arrSing=values[0];
        for (ItemYoutubelist datavideo:arrSing.getItems()) {
            // Each item stores the page tokens of its whole page, and the default-size thumbnail
            // URL is used.
            arrYoutube.add(new ItemYoutube(datavideo.getId().getVideoId(),datavideo.getSnippet().getTitle(),
            datavideo.getSnippet().getThumbnails().getItemde().getUrl(),arrSing.getNextPageToken(),
                    arrSing.getPrevPageToken()));
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        mShareArrayMusic.shareMusic(arrYoutube);
        if (loadmore) {
            mWheel.setVisibility(View.GONE);
        }
    }
}
