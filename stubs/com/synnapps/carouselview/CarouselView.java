// Stand-in for the CarouselView widget library (not served by any registry): only the members this app calls.
package com.synnapps.carouselview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding a ViewPager. {@link #setPageCount(int)} (re)builds the pages, each one
 * made by the {@link ViewListener} given to {@link #setViewListener(ViewListener)}. No automatic
 * page flipping.
 */
public class CarouselView extends FrameLayout {

    private final ViewPager viewPager;
    private ViewListener viewListener;
    private int pageCount;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    /** Sets the number of pages (0 shows none) and builds them through the view listener. */
    public void setPageCount(int pageCount) {
        if (pageCount < 0) {
            throw new IllegalArgumentException("pageCount < 0: " + pageCount);
        }
        if (pageCount > 0 && viewListener == null) {
            throw new IllegalStateException("Call setViewListener before setPageCount");
        }
        this.pageCount = pageCount;
        // The CarouselView library flips pages on a timer by default and draws a page indicator;
        // this stub does neither.
        viewPager.setAdapter(new CarouselPagerAdapter());
    }

    private final class CarouselPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = viewListener.setViewForPosition(position);
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
