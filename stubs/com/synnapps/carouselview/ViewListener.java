// Stand-in for the CarouselView widget library (not served by any registry): only the members this app calls.
package com.synnapps.carouselview;

import android.view.View;

/** Builds the page view for one carousel position. */
public interface ViewListener {
    View setViewForPosition(int position);
}
