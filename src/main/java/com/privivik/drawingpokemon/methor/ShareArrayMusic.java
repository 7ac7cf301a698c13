package com.privivik.drawingpokemon.methor;

import com.privivik.drawingpokemon.itemadapter.ItemYoutube;

import java.util.ArrayList;

/**
 * Receives the whole result list at once, not single items.
 */
public interface ShareArrayMusic {
    /**
     * ham` nay de share data ve activity
     * @param arrResult mang safe` ve
     */
    void shareMusic(ArrayList<ItemYoutube> arrResult);
}
