package com.privivik.drawingpokemon.itemadapter;

/**
 * One entry of the search drawer: the title it shows and the query it runs.
 */
public class ItemSearch {
    private int id;
    private String title;
    private String sub;

    public ItemSearch(int id, String title, String sub) {
        this.id = id;
        this.title = title;
        this.sub = sub;
    }

    public String getTitle() {
        return title;
    }

    public String getSub() {
        return sub;
    }
}
