/*
 * One search item: its id object and its snippet, both read-only.
 */
package com.privivik.drawingpokemon.datajson;

public class ItemYoutubelist {
    ItemId id;
    Snippet snippet;

    public ItemId getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
