/*
 * Supplies rows to an AdapterView from a list of ItemModel objects. getView rebinds a recycled row
 * or inflates a new one, then writes the title and value, shows or hides the badge, and paints the
 * gradient background. Item ids are simply the positions, so an id follows its position and not
 * its item when the list changes.
 */
package nl.galralix.partnerapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import nl.galralix.partnerapp.databinding.HomePageListItemBinding;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.BackgroundGradient;
import nl.galralix.partnerapp.models.Badge;
import nl.galralix.partnerapp.models.ItemModel;
import nl.galralix.partnerapp.models.Offset;

/**
 * Dashboard rows of the home screen: title, value, an optional badge in a system colour and the
 * item's background gradient. The list is held by reference, so the caller notifies after
 * changing it.
 */
public class HomePageAdapter extends BaseAdapter {

    private Activity activity;
    private List<ItemModel> items;

    public HomePageAdapter(Activity activity, List<ItemModel> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so the item at index 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Binding to convertView instead of inflating reuses a row that has scrolled away. Because
        // a reused row keeps its old state, each property written below has to be set in both
        // cases, which is why the badge is hidden explicitly when an item has none.
        HomePageListItemBinding binding = convertView == null
                ? HomePageListItemBinding.inflate(LayoutInflater.from(activity), parent, false)
                : HomePageListItemBinding.bind(convertView);

        ItemModel item = items.get(position);
        binding.scannedSevenText.setText(item.getTitle());
        binding.txtValue.setText(item.getValue());

        // The _embedded wrapper is optional. A missing wrapper and a wrapper without a badge both
        // lead to the branch that hides the badge.
        Badge badge = item.get_embedded() != null ? item.get_embedded().getBadge() : null;
        if (badge != null) {
            binding.txtBadge.setText(badge.getValue());
            // The badge colour is a system colour name; without stored system colours the
            // layout's colour stays.
            Offset badgeColor = badge.getColor() != null ? Utils.getColorOffset(badge.getColor(), activity) : null;
            if (badgeColor != null) {
                binding.badgeLinear.setBackgroundColor(badgeColor.getColor());
            }
            binding.badgeLinear.setVisibility(View.VISIBLE);
        } else {
            binding.badgeLinear.setVisibility(View.GONE);
        }

        BackgroundGradient gradient = item.getBackground_gradient();
        // The gradient is drawn only when both the start colour (offset) and the end colour
        // (offset_100) are present. Otherwise this call leaves the layout's background untouched.
        if (gradient != null && gradient.getColors() != null
                && gradient.getColors().getOffset() != null && gradient.getColors().getOffset_100() != null) {
            Utils.gradientBgCreatorFromRGBA(binding.mainLayout, gradient.getColors().getOffset().getColor(),
                    gradient.getColors().getOffset_100().getColor(), activity);
        }

        return binding.getRoot();
    }
}
