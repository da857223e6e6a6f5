/*
 * Feeds an Android list widget from a list of Restaurante beans, with one RestauranteListItem row
 * per entry. For each visible position, getView takes a recycled row or inflates one, colours it
 * from the stripe array and binds the restaurant. The caller's list is shared, not copied, so
 * forceReload is needed after it changes.
 */
package com.zenvilin.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvilin.R;
import com.zenvilin.beans.Restaurante;
import com.zenvilin.views.RestauranteListItem;

import java.io.IOException;
import java.util.List;

public class RestauranteListAdapter extends BaseAdapter {
    private List<Restaurante> restaurants;
    private Context context;
    /**
     * There are two entries, so even positions are white and odd ones light gray; the modulus
     * follows colors.length, so adding a colour lengthens the cycle.
     */
    private int colors[] = new int[] { Color.WHITE, Color.LTGRAY};

    public RestauranteListAdapter(List<Restaurante> restaurants, Context context) {
        this.restaurants = restaurants;
        this.context = context;

    }

    public int getCount() {

        return restaurants.size();

    }

    public Restaurante getItem(int position) {
        return restaurants == null ? null : restaurants.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RestauranteListItem rli;

        if (convertView == null) {
            // The restauranteitem layout's root must be a RestauranteListItem, or this cast
            // throws.
            rli = (RestauranteListItem) View.inflate(context, R.layout.restauranteitem, null);

        } else {
            rli = (RestauranteListItem) convertView;
        }
        // Alternate row colours; recycled views must be recoloured for their new position
        int colorPos = position % colors.length;
        rli.setBackgroundColor(colors[colorPos]);
        try {
            // If setRestaurante throws IOException, the trace is printed and the striped row is
            // returned anyway.
            rli.setRestaurante(restaurants.get(position));
        } catch (IOException e) {
            e.printStackTrace();
        }



        return rli;
    }

    public void forceReload() {
        notifyDataSetChanged();
    }
}
