/*
 * Feeds an Android list widget from a list of Salida beans, with one SalidaListItem row per entry.
 * getView either reuses the row the widget offers or inflates a new one, then sets an alternating
 * background and binds the outing for that position. The list stays shared with the caller, and
 * forceReload tells the widget to redraw after it changes.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Salida;
import com.zenvilin.views.SalidaListItem;

import java.io.IOException;
import java.util.List;

public class SalidaListAdapter extends BaseAdapter {
    private List<Salida> outs;
    private Context context;
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY};

    public SalidaListAdapter(List<Salida> outs, Context context) {
        this.outs = outs;
        this.context = context;

    }

    public int getCount() {

        return outs.size();

    }

    public Salida getItem(int position) {
        return outs == null ? null : outs.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SalidaListItem sali;

        if (convertView == null) {
            // A row is inflated only when no recycled one is offered; the root of salidaitem must
            // be a SalidaListItem.
            sali = (SalidaListItem) View.inflate(context, R.layout.salidaitem, null);

        } else {
            sali = (SalidaListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        sali.setBackgroundColor(colors[colorPos]);
        try {
            // If setSalida throws IOException, the trace is printed and the striped row is
            // returned anyway.
            sali.setSalida(outs.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }


        return sali;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
