/*
 * Holds string pieces for YouTube Data API v3 search requests: endpoint, query prefix, result
 * filters and key.
 */
package com.privivik.drawingpokemon.methor;

public class CommonVL {
    public static final String KEY_YOUTUBE = "YOUR_YOUTUBE_API_KEY";
    public static final String JSONYOUTUBEA ="https://www.googleapis.com/youtube/v3/search?";
    public static final String JSONYOUTUBEB="&type=video&maxResults=20&key=";
    public static final String JSONYOUTUBELOOK ="part=snippet&q=";

}
