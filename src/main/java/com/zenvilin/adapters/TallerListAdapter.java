/*
 * Feeds an Android list widget from a list of Taller beans, with one TallerListItem row per entry.
 * The widget asks getCount for the size and calls getView for each visible position. getView takes
 * a recycled row or inflates one, gives it a white or light gray background by position parity and
 * binds the workshop. forceReload triggers the redraw.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Taller;
import com.zenvilin.views.TallerListItem;

import java.io.IOException;
import java.util.List;

public class TallerListAdapter extends BaseAdapter {
    private List<Taller> workshops;
    private Context context;
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY};

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it reach getCount and
     * getView once forceReload runs.
     */
    public TallerListAdapter(List<Taller> workshops, Context context) {
        this.workshops = workshops;
        this.context = context;

    }

    public int getCount() {

        return workshops.size();

    }

    public Taller getItem(int position) {
        return workshops == null ? null : workshops.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TallerListItem tli;

        if (convertView == null) {
            // The talleritem layout's root must be a TallerListItem, or this cast throws.
            tli = (TallerListItem) View.inflate(context, R.layout.talleritem, null);

        } else {
            tli = (TallerListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        tli.setBackgroundColor(colors[colorPos]);
        try {
            // If setTaller throws IOException, the trace is printed and the striped row is still
            // returned.
            tli.setTaller(workshops.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }





        return tli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
