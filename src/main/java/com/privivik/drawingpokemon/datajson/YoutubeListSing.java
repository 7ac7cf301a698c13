package com.privivik.drawingpokemon.datajson;

import java.util.ArrayList;

/**
 * One page of the YouTube Data API v3 search answer, as Gson reads it.
 */
public class YoutubeListSing {
    String nextPageToken;
    String prevPageToken;
    ArrayList<ItemYoutubelist> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }

    public ArrayList<ItemYoutubelist> getItems() {
        return items;
    }
}
