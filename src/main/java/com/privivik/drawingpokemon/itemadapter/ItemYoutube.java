/*
 * Value for one video row, set once in the constructor and read through getters. Every row from
 * the same response carries that response's page tokens, so the token for the following page can
 * be taken from a row, such as the last one shown.
 */
package com.privivik.drawingpokemon.itemadapter;

/**
 * One video row, with the page tokens of the page it came from.
 */
public class ItemYoutube {
    private String id;
    private String title;
    private String url;
    private String nextpager;
    private String prevpager;

    public ItemYoutube(String id, String title, String url, String nextpager, String prevpager) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.nextpager = nextpager;
        this.prevpager = prevpager;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getNextpager() {
        return nextpager;
    }
}
