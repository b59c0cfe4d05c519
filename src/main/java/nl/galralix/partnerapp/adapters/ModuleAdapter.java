/*
 * Pages a FragmentManager through one ReservationFragment per ModuleModel, passing each model as a
 * Gson JSON string. A reservation deep link, when present, writes its day into the shared
 * ReservationConfig at construction, before any page is built. instantiateItem and destroyItem
 * keep a position-to-fragment map in step with the attached pages, which getFragment reads.
 */
package nl.galralix.partnerapp.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import nl.galralix.partnerapp.fragments.ReservationFragment;
import nl.galralix.partnerapp.models.ModuleModel;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.utils.ReservationConfig;

public class ModuleAdapter extends FragmentPagerAdapter {

    private final HashMap<Integer, Fragment> fragmentMap = new HashMap<>();

    private final String companyId;
    private final List<ModuleModel> moduleModels;
    private final String companyName;

    public ModuleAdapter(FragmentManager fm, List<ModuleModel> moduleModels, String companyId, String companyName, ReservationDetailsDeepLink reservationDetailsDeepLink) {
        // With this behavior only the current page's fragment is resumed; the other attached pages
        // stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.moduleModels = moduleModels;
        this.companyId = companyId;
        this.companyName = companyName;

        if (reservationDetailsDeepLink != null) {
            ReservationConfig.INSTANCE.setSelectedDate(reservationDetailsDeepLink.getReservationDay());
        }
    }

    public void didSelectPage(int position) {
    }

    @Override
    public int getCount() {
        return moduleModels.size();
    }

    @Override
    public Fragment getItem(int i) {
        // The model crosses into the fragment as a JSON string, so it must serialize with Gson's
        // defaults.
        String model = new Gson().toJson(moduleModels.get(i));

        // The last flag is true only when there is more than one module; for example, 3 modules
        // give true and 1 gives false.
        return ReservationFragment.newInstance(companyId, model, companyName, moduleModels.size() != 1);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so the pager destroys
        // and instantiates each page again.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return moduleModels.get(position).getName();
    }

    /**
     * fragmentMap tracks the fragments of the attached pages: those getItem makes and those that
     * the FragmentManager reattaches or restores without calling getItem.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentMap.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removing the entry here means getFragment returns null for pages that are no longer
        // attached.
        fragmentMap.remove(position);
    }

    public Fragment getFragment(int position) {
        return fragmentMap.get(position);
    }
}
