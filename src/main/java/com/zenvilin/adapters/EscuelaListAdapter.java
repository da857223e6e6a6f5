/*
 * Feeds an Android list widget from a list of Escuela beans, with one EscuelaListItem row per
 * entry on white and light gray stripes. getView recycles the row it is offered, picks that row's
 * colour from its position and binds the school to it. The list is stored by reference, so
 * forceReload must follow any change to it.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Escuela;
import com.zenvilin.views.EscuelaListItem;

import java.io.IOException;
import java.util.List;

public class EscuelaListAdapter extends BaseAdapter {
    private List<Escuela> schools;
    private Context context;
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY};

    public EscuelaListAdapter(List<Escuela> schools, Context context) {
        this.schools = schools;
        this.context = context;

    }

    public int getCount() {

        return schools.size();

    }

    public Escuela getItem(int position) {
        return schools == null ? null : schools.get(position);
    }

    /**
     * The id is just the index, so it shifts whenever entries are inserted or removed ahead of it.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        EscuelaListItem eli;

        if (convertView == null) {
            // A new row is inflated only when the widget offers none to recycle; the layout root
            // must be an EscuelaListItem.
            eli = (EscuelaListItem) View.inflate(context, R.layout.escuelaitem, null);

        } else {
            eli = (EscuelaListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        eli.setBackgroundColor(colors[colorPos]);
        try {
            // setEscuela can throw IOException; its trace is printed and the row, already striped,
            // is still returned.
            eli.setEscuela(schools.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }


        return eli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
