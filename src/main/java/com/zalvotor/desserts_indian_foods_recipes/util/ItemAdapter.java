/*
 * Supplies list rows from two parallel lists. Each position shows the label part of its
 * "key#~~#label" item and an icon looked up by drawable name. A fresh row view is built for every
 * position.
 */
package com.zalvotor.desserts_indian_foods_recipes.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvotor.desserts_indian_foods_recipes.R;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {

    private final Context context;
    private ArrayList items = new ArrayList();
    private ArrayList iconNames = new ArrayList();

    public ItemAdapter(Context context, ArrayList items, ArrayList icNames) {

        this.context = context;
        // Both lists are held by reference, not copied. iconNames needs an entry at every index of
        // items, because getCount uses only items.size().
        this.items = items;
        this.iconNames = icNames;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if the list is reordered.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call; convertView is never reused.
        View rowView = inflater.inflate(R.layout.item_layout, parent, false);

        TextView textView = (TextView) rowView.findViewById(R.id.itemTitle);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.itemIcon);

        String icon = (String) iconNames.get(position);
        String item = (String) items.get(position);

        // items are stored as "key#~~#label"
        String[] spl = item.split("#~~#");
        // For "kheer#~~#Rice Kheer" the split gives ["kheer", "Rice Kheer"] and the row shows
        // "Rice Kheer". An item without the separator throws ArrayIndexOutOfBoundsException.
        textView.setText(spl[1]);

        String _path = "drawable/" + icon;
        // Looks up "drawable/<name>" in the app's package. An unknown name returns 0, and
        // getDrawable(0) then throws Resources.NotFoundException.
        int imageResource = context.getApplicationContext().getResources().getIdentifier(_path, null, context.getApplicationContext().getPackageName());
        imageView.setImageDrawable(context.getResources().getDrawable(imageResource));

        return rowView;

    }
}
