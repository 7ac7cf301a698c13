package com.privivik.drawingpokemon.methor;

/**
 * AdapterVideo calls this once for each row it binds.
 */
public interface Getpositionlistloadmore {
    /**
     * ham` lay vi tri cua item`
     * @param position vi tri item dang o
     */
    void getload(int position);
}
