/*
 * Feeds an Android list widget from a list of Tab beans, with one TabListItem row per entry.
 * getView reuses the row the widget offers or inflates the tabitem layout, then stripes it and
 * binds the tab at that position. The list is kept by reference, so callers that modify it call
 * forceReload to have the rows rebuilt.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Tab;
import com.zenvilin.views.TabListItem;

import java.io.IOException;
import java.util.List;

public class TabListAdapter extends BaseAdapter {
    private List<Tab> tabs;
    private Context context;
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY};

    public TabListAdapter(List<Tab> tabs, Context context) {
        this.tabs = tabs;
        this.context = context;

    }

    public int getCount() {

        return tabs.size();

    }

    public Tab getItem(int position) {
        return tabs == null ? null : tabs.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TabListItem tbli;

        if (convertView == null) {
            // The tabitem layout's root must be a TabListItem, or the cast throws
            // ClassCastException.
            tbli = (TabListItem) View.inflate(context, R.layout.tabitem, null);

        } else {
            tbli = (TabListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        // Position 7 gives 7 % 2 = 1, so that row is light gray.
        tbli.setBackgroundColor(colors[colorPos]);
        try {
            // setTabs may throw IOException; it is printed and the row is returned anyway.
            tbli.setTabs(tabs.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }


        return tbli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
