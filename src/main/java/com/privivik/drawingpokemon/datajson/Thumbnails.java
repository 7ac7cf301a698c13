/*
 * Gson model of a search result's thumbnail set, holding the default, medium and high size entries
 * as ItemSource values.
 */
package com.privivik.drawingpokemon.datajson;

import com.google.gson.annotations.SerializedName;

public class Thumbnails {
    /**
     * "default" is a Java keyword, so that JSON key maps to itemde; medium and high map by field
     * name.
     */
    @SerializedName("default")
    ItemSource itemde;
    ItemSource medium;
    ItemSource high;

    public Thumbnails(ItemSource itemde, ItemSource medium, ItemSource high) {
        this.itemde = itemde;
        this.medium = medium;
        this.high = high;
    }

    public ItemSource getItemde() {
        return itemde;
    }

    public void setItemde(ItemSource itemde) {
        this.itemde = itemde;
    }

    public ItemSource getMedium() {
        return medium;
    }

    public void setMedium(ItemSource medium) {
        this.medium = medium;
    }

    public ItemSource getHigh() {
        return high;
    }

    public void setHigh(ItemSource high) {
        this.high = high;
    }
}
