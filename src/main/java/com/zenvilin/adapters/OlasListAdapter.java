/*
 * Feeds an Android list widget from a list of Olas beans, with one OlasListItem row per entry and
 * no striping. getView reuses the recycled row when one is offered and rebinds it to the wave at
 * that position. forceReload redraws after the caller changes the shared list.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Olas;
import com.zenvilin.views.OlasListItem;

import java.io.IOException;
import java.util.List;

public class OlasListAdapter extends BaseAdapter {
    private List<Olas> waves;
    private Context context;

    public OlasListAdapter(List<Olas> waves, Context context) {
        this.waves = waves;
        this.context = context;

    }

    public int getCount() {

        return waves.size();

    }

    public Olas getItem(int position) {
        return waves == null ? null : waves.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        OlasListItem oli;

        if (convertView == null) {
            // The olasitem layout's root must be an OlasListItem, or the cast throws
            // ClassCastException.
            oli = (OlasListItem) View.inflate(context, R.layout.olasitem, null);
        } else {
            oli = (OlasListItem) convertView;
        }
        try {
            // An IOException from setOlas is only printed, and the row is still returned to the
            // widget.
            oli.setOlas(waves.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return oli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
