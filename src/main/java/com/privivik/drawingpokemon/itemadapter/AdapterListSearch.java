/*
 * Feeds a list widget a fixed set of seven search entries, all built in the constructor, and shows
 * only each entry's title in an item_seach_video row.
 */
package com.privivik.drawingpokemon.itemadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privivik.drawingpokemon.R;

import java.util.ArrayList;

public class AdapterListSearch extends BaseAdapter {
    private Context mContext;

    private LayoutInflater mInflater;
    private ArrayList<ItemSearch> arrSearch = new ArrayList<ItemSearch>();

    /**
     * Nothing else in this class adds to or removes from arrSearch, so getCount always returns
     * seven after construction.
     */
    public AdapterListSearch(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);

        arrSearch.add(new ItemSearch(1, "New Video", "how to drawing pokemon video new"));
        arrSearch.add(new ItemSearch(2, "How to Draw Garchomp", "How to Draw Garchomp pokemon"));
        arrSearch.add(new ItemSearch(3, "Gardevoir Drawing PC", "Gardevoir Drawing PC pokemon"));
        arrSearch.add(new ItemSearch(4, "How To Draw Pokemon Step By Step", "How To Draw Pokemon Step By Step pokemon"));
        arrSearch.add(new ItemSearch(5, "How To Draw Pokemon Step 2 By Step", "How To Draw Pokemon Step 2 By Step pokemon"));
        arrSearch.add(new ItemSearch(6, "How To Draw Pokemon Step 3 By Step", "How To Draw Pokemon Step 3 By Step pokemon"));
        arrSearch.add(new ItemSearch(7, "How To Draw Pokemon Step 4 By Step", "How To Draw Pokemon Step 4 By Step pokemon"));
    }

    @Override
    public int getCount() {
        return arrSearch.size();
    }

    @Override
    public ItemSearch getItem(int position) {
        return arrSearch.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id; the int passed as the first argument to each ItemSearch
        // is not used here.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when the list has no recycled view to hand over; a recycled row is
        // reused as it is.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_seach_video, null);

        }
        // Looks up the title view on every call because no holder is cached, so this works the
        // same for new and recycled rows.
        TextView txtSearch = (TextView) convertView.findViewById(R.id.txt_titleSearch);
        txtSearch.setText(arrSearch.get(position).getTitle());
        return convertView;
    }
}
