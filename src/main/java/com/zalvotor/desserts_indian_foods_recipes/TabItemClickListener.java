/*
 * Opens the videos for the grid item tapped in CustomTabs, passing the item's position in the
 * adapter rather than its row id.
 */
package com.zalvotor.desserts_indian_foods_recipes;

import android.view.View;
import android.widget.AdapterView;

class TabItemClickListener implements AdapterView.OnItemClickListener {
    final CustomTabs customTabs;

    TabItemClickListener(CustomTabs customTabs) {
        this.customTabs = customTabs;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        customTabs.openVideos(position);
    }
}
