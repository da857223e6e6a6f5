/*
 * Feeds an Android list widget from a list of Surfshop beans, with one SurfshopListItem row per
 * entry on alternating white and light gray backgrounds. The widget sizes the list with getCount
 * and fills visible rows through getView, which recycles offered rows and binds the shop at each
 * position. The list is held by reference, so forceReload follows any change.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Surfshop;
import com.zenvilin.views.SurfshopListItem;

import java.io.IOException;
import java.util.List;

public class SurfshopListAdapter extends BaseAdapter {
    private List<Surfshop> shops;
    private Context context;
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY };

    public SurfshopListAdapter(List<Surfshop> shops, Context context) {
        this.shops = shops;
        this.context = context;

    }

    public int getCount() {

        return shops.size();

    }

    /**
     * Returns null only when the list itself is null; an index outside 0 to size-1 makes List.get
     * throw.
     */
    public Surfshop getItem(int position) {
        return shops == null ? null : shops.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SurfshopListItem sli;

        if (convertView == null) {
            sli = (SurfshopListItem) View.inflate(context, R.layout.surfshopitem, null);

        } else {
            sli = (SurfshopListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        // Position 4 gives 4 % 2 = 0, so that row is white.
        sli.setBackgroundColor(colors[colorPos]);
        try {
            // An IOException from setSurfshop is printed and the row is still returned.
            sli.setSurfshop(shops.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return sli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
