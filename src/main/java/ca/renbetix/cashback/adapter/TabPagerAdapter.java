/*
 * Backs a ViewPager of tabs with fragments and titles added in order by addPage; page i shows
 * fragments.get(i) under titles.get(i).
 */
package ca.renbetix.cashback.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page whenever notifyDataSetChanged
        // is called, instead of keeping the fragments it has already placed.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitle(position);
    }

    public String getTitle(int position) {
        return  titles.get(position);
    }

    public void addPage(Fragment fragment, int titleId) {
        fragments.add(fragment);
        // The title is resolved from the string resource now, using the context given to the
        // constructor. Both lists grow together, so their indexes stay paired.
        titles.add(context.getString(titleId));
    }
}
