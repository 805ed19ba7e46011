package com.pelvoro.widgets;

import com.app.repository.Repository;

/**
 * Large button widget for menu
 */
public final class LargeWidget extends RegionWidget {

    public LargeWidget(Repository context, String icon) {
        // Large cells are 6.6 units square.
        super(context, icon, 6.6f);
    }
}
