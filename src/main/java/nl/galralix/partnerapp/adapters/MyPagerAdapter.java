package nl.galralix.partnerapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import nl.galralix.partnerapp.fragments.ContractYearFrament;
import nl.galralix.partnerapp.fragments.YearFragment;

/**
 * Pager adapter with one page per year for horizontal swiping.
 */

public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * NUM_ITEMS is never read. The page count comes from years.
     */
    private static int NUM_ITEMS;
    List<String> years;
    String type;

    public MyPagerAdapter(FragmentManager fragmentManager, List<String> years, String type) {
        super(fragmentManager);
        this.years = years;
        this.type = type;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return years.size();
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {

        //if data type is contracts then show a contracts page per year, otherwise a year page
        if (type.equalsIgnoreCase("contracts")) {
            return ContractYearFrament.newInstance(years.get(position));
        } else {
            return YearFragment.newInstance(years.get(position));
        }
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return this.years.get(position);
    }

}
