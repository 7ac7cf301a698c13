/*
 * Binds a caller-supplied list of YouTube items to rows that show a Glide-loaded thumbnail and a
 * title. The adapter keeps the caller's list object itself, so items the caller adds appear once
 * the list is refreshed. Each row bind reports its position to the Getpositionlistloadmore
 * callback, letting the caller decide when to fetch more.
 */
package com.privivik.drawingpokemon.itemadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.privivik.drawingpokemon.R;
import com.privivik.drawingpokemon.methor.Getpositionlistloadmore;

import java.util.ArrayList;

public class AdapterVideo extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ItemYoutube> arrYoutobe;
    Getpositionlistloadmore getMore;

    public AdapterVideo(Context mContext, ArrayList<ItemYoutube> arrYoutobe, Getpositionlistloadmore getMore) {
        this.mContext = mContext;
        this.arrYoutobe = arrYoutobe;
        this.getMore=getMore;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return arrYoutobe.size();
    }

    @Override
    public ItemYoutube getItem(int position) {
        return arrYoutobe.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // On a new row, the two child views are stored in the tag so later binds of a recycled row
        // skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.itemvideo, null);
            mHolder = new ViewHolder();

            mHolder.mViewYoutube = (ImageView) convertView.findViewById(R.id.imgVideoAvatar);
            mHolder.txttitleVideo = (TextView) convertView.findViewById(R.id.txttitle);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on every bind, before the row is filled, so one position can be reported many times
        // as the user scrolls.
        getMore.getload(position);

        // Glide replaces any earlier load on the same ImageView, so a recycled row does not end up
        // with an older thumbnail.
        Glide.with(mContext).load(arrYoutobe.get(position).getUrl()).centerCrop().into(mHolder.mViewYoutube);
        mHolder.txttitleVideo.setText(arrYoutobe.get(position).getTitle());

        return convertView;
    }

    class ViewHolder {
        ImageView mViewYoutube;
        TextView txttitleVideo;
    }
}
