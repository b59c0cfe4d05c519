/*
 * Feeds a list of Salutations to an AdapterView, one row per entry showing its label, and
 * translates between a salutation's key and its label in either direction, using that same list as
 * the lookup table.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.Salutations;

public class SalutationsAdapter extends BaseAdapter {

    Context context;
    ArrayList<Salutations> salutations;

    public SalutationsAdapter(Context context, ArrayList<Salutations> salutations) {
        this.context = context;
        this.salutations = salutations;
    }



    @Override
    public int getCount() {
        return salutations.size();
    }

    @Override
    public Salutations getItem(int position) {
        return salutations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh salutation_item row; convertView is not reused.
        View V = View.inflate(context, R.layout.salutation_item, null);
        TextView textView = V.findViewById(R.id.text);
        textView.setText(salutations.get(position).getLabel());
        return V;
    }


    /**
     * Case-insensitive scan that returns the first matching label; with key "MR" and label
     * "Mister" in the list, getValue("mr") gives "Mister", and an unknown key comes back
     * unchanged.
     */
    public String getValue(String key){
        for (Salutations salutation : salutations) {
            if(salutation.getKey().equalsIgnoreCase(key)){
                return salutation.getLabel();
            }
        }
        return key;
    }

    /**
     * Inverse of getValue, matching on label and falling back to the argument itself when nothing
     * matches.
     */
    public String getKey(String value){
        for (Salutations salutation : salutations) {
            if(salutation.getLabel().equalsIgnoreCase(value)){
                return salutation.getKey();
            }
        }
        return value;
    }


}
