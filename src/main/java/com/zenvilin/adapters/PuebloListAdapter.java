/*
 * Feeds an Android list widget from a list of Pueblo beans, with one PuebloListItem row per entry
 * and no background striping. getView reuses the recycled row when one is offered and binds the
 * town at that position. forceReload redraws after the caller edits the list, which is held by
 * reference.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Pueblo;
import com.zenvilin.views.PuebloListItem;

import java.util.List;

public class PuebloListAdapter extends BaseAdapter {
    private List<Pueblo> towns;
    private Context context;

    public PuebloListAdapter(List<Pueblo> towns, Context context) {
        this.towns = towns;
        this.context = context;

    }

    public int getCount() {

        return towns.size();

    }

    public Pueblo getItem(int position) {
        return towns == null ? null : towns.get(position);
    }

    /**
     * The id equals the index, so it does not stay with an entry across inserts or removals.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PuebloListItem puli;

        if (convertView == null) {
            // The puebloitem layout's root must be a PuebloListItem, or the cast throws.
            puli = (PuebloListItem) View.inflate(context, R.layout.puebloitem, null);
        } else {
            puli = (PuebloListItem) convertView;
        }
        puli.setPueblo(towns.get(position));

        return puli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
