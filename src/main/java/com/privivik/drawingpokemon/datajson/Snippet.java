/*
 * A search item's snippet: its title and its thumbnails, both read-only.
 */
package com.privivik.drawingpokemon.datajson;

public class Snippet {
    String title;
    Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
