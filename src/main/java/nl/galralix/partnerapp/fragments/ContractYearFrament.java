package nl.galralix.partnerapp.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Page of MyPagerAdapter's "contracts" variant, one per year (argument "year"). Nothing in the
 * app opens that variant, so the page holds only its year.
 */
public class ContractYearFrament extends Fragment {

    /**
     * The year goes into the arguments rather than a field, because the fragment manager restores
     * arguments when it recreates the page.
     */
    public static ContractYearFrament newInstance(String year) {
        ContractYearFrament fragment = new ContractYearFrament();
        final Bundle arguments = new Bundle();
        arguments.putString("year", year);
        fragment.setArguments(arguments);
        return fragment;
    }
}
