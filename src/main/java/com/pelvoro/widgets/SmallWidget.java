package com.pelvoro.widgets;

import com.app.repository.Repository;

/**
 * Small button widget for menu
 */
public class SmallWidget extends RegionWidget {

    public SmallWidget(Repository context, String icon) {
        // Small cells are 4.2 units square.
        super(context, icon, 4.2f);
    }
}
