/*
 * Holds one thumbnail's url, read-only through its single getter.
 */
package com.privivik.drawingpokemon.datajson;

public class ItemSource {
    String url;

    public String getUrl() {
        return url;
    }
}
