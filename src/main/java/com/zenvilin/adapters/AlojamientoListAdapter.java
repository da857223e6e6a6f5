/*
 * Feeds an Android list widget from a list of Alojamiento beans, with one AlojamientoListItem row
 * per entry. The widget calls getCount, then getView for each visible position. getView reuses a
 * recycled row when one is offered, stripes it by position and binds the bean to it. The list is
 * kept by reference, so a caller that changes it calls forceReload to redraw.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Alojamiento;
import com.zenvilin.views.AlojamientoListItem;

import java.util.List;

public class AlojamientoListAdapter extends BaseAdapter {
    private List<Alojamiento> alojamientos;
    private Context context;
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY};

    public AlojamientoListAdapter(List<Alojamiento> alojamientos, Context context) {
        this.alojamientos = alojamientos;
        this.context = context;

    }

    public int getCount() {

        return alojamientos.size();

    }

    public Alojamiento getItem(int position) {
        return alojamientos == null ? null : alojamientos.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        AlojamientoListItem ali;

        if (convertView == null) {
            // The alojamientoitem layout's root element must be an AlojamientoListItem, or this
            // cast throws ClassCastException.
            ali = (AlojamientoListItem) View.inflate(context, R.layout.alojamientoitem, null);

        } else {
            ali = (AlojamientoListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        // With two colours, position 5 gives 5 % 2 = 1, which is light gray.
        ali.setBackgroundColor(colors[colorPos]);
        ali.setAlojamiento(alojamientos.get(position));

        return ali;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
