/*
 * Feeds a list of CountryCode items to a spinner and draws the closed view and every drop-down row
 * the same way, with a flag image and the code text. A recycled row is bound again with view
 * binding instead of being inflated anew.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import nl.galralix.partnerapp.databinding.ItemCountryCodeBinding;
import nl.galralix.partnerapp.models.CountryCode;

/**
 * Spinner adapter of dialling codes, each shown with its country's flag.
 */
public class CountryCodeArrayAdapter extends ArrayAdapter<CountryCode> {

    public CountryCodeArrayAdapter(Context context, ArrayList<CountryCode> countryCodes) {
        // Resource id 0, because createView supplies its own layout instead of ArrayAdapter's
        // default text view.
        super(context, 0, countryCodes);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    private View createView(int position, View convertView, ViewGroup parent) {
        // A recycled view must come from the same item layout, or bind cannot find its children.
        ItemCountryCodeBinding binding = convertView == null
                ? ItemCountryCodeBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ItemCountryCodeBinding.bind(convertView);

        CountryCode countryCode = getItem(position);
        // getFlagIcon is used as a drawable resource id.
        binding.imgFlag.setImageResource(countryCode.getFlagIcon());
        binding.txtCountryCode.setText(countryCode.getCode());
        return binding.getRoot();
    }
}
