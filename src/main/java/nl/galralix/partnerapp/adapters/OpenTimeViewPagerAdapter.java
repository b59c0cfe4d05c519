/*
 * Pages one OpenTimesFragment per string in the given list. Each string becomes that page's title,
 * and the page count follows the list size.
 */
package nl.galralix.partnerapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import nl.galralix.partnerapp.fragments.OpenTimesFragment;

public class OpenTimeViewPagerAdapter extends FragmentPagerAdapter {
    private static int NUM_ITEMS;


    List<String> opentimes;
    String type;

    public OpenTimeViewPagerAdapter(FragmentManager fragmentManager, List<String> days, String type) {
        super(fragmentManager);
        opentimes = days;
        this.type= type;
    }

    @Override
    public int getCount() {
        return opentimes.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment receives only the page index. The list entries are used solely as page
        // titles.
        return OpenTimesFragment.newInstance(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return opentimes.get(position);
    }
}
