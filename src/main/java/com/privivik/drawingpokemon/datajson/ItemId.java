/*
 * Holds the videoId of a search item's id object, read-only.
 */
package com.privivik.drawingpokemon.datajson;

public class ItemId {
    String videoId;

    public String getVideoId() {
        return videoId;
    }
}
