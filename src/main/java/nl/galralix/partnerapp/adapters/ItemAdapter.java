package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import nl.galralix.partnerapp.R;

/**
 * An extension of {@link ArrayAdapter} which supports multiple view types.  Subclasses
 * of {@link Item} encapsulate the type-specific logic that is required to create and fill the
 * view associated with the item.
 */
public class ItemAdapter extends ArrayAdapter<ItemAdapter.Item> {
    private final List<Class<?>> viewTypes;
    Context context;

    /**
     * Creates a new {@link ItemAdapter} backed by the specified list of items.
     *
     * @param items    The items to display.
     * @param context  The context (used as a parameter to the super class).
     */
    public ItemAdapter(List<Item> items, Context context) {
        // The resource id 0 is never used because getView is overridden to let each item build its
        // own view.
        super(context, 0 /* textViewResId */, items);
        this.context = context;
        // Nulls are rejected because getViewTypes and getItemViewType call getClass on every item.
        if (items.contains(null)) {
            throw new IllegalArgumentException("null item");
        }
        // View types are fixed at construction, so items of a new subclass added later give index
        // -1 from getItemViewType and break recycling.
        viewTypes = getViewTypes(items);
    }

    @Override
    public int getViewTypeCount() {
        // Must be at least 1; an empty item list has no view types, so 1 is reported because
        // ArrayAdapter's list view does not accept 0.
        return Math.max(1, viewTypes.size());
    }

    @Override
    public int getItemViewType(int position) {
        Item item = getItem(position);
        return viewTypes.indexOf(item.getClass());
    }

    /**
     * Returns the distinct view types of all items in the list.  The list is immutable.
     */
    private List<Class<?>> getViewTypes(List<Item> items) {
        Set<Class<?>> types = new HashSet<Class<?>>();
        for (Item item : items) {
            types.add(item.getClass());
        }
        // HashSet order is arbitrary, so the index of each class can differ between instances but
        // stays stable within one.
        return Collections.unmodifiableList(new ArrayList<Class<?>>(types));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return getItem(position).getView(inflater, convertView);
    }

    /**
     * A list item that may be displayed by {@link ItemAdapter}.
     */
    public abstract class Item {
        private final String text;

        /**
         * Creates a new item with the specified text.
         *
         * @param text the text of the list item.
         */
        Item(String text) {
            this.text = text;
        }

        /**
         * Returns the text associated with the list item.
         */
        String text() {
            return text;
        }

        /**
         * Creates, populates, and returns a new view for this item.
         *
         * @param inflater    the {@link LayoutInflater} used to layout the view.
         * @param convertView the old view to overwrite, if one is passed.
         * @return the new view.
         */
        abstract View getView(LayoutInflater inflater, View convertView);
    }

    /**
     * A regular row that may be displayed by {@link ItemAdapter}.
     */
    private class RowItem extends Item {
        RowItem(String text) {
            super(text);
        }

        @Override
        View getView(LayoutInflater inflater, View convertView) {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with no parent, so the root layout parameters from the layout file are
                // dropped.
                convertView = inflater.inflate(R.layout.row, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                // Safe to cast only because view types keep RowItem views apart from HeaderItem
                // views.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.option.setText(text());
            return convertView;
        }

        private class ViewHolder {
            final TextView option;

            ViewHolder(View view) {
                this.option = (TextView) view.findViewById(R.id.option);
            }
        }
    }

    /**
     * A header row that may be displayed by {@link ItemAdapter}.
     */
    private class HeaderItem extends Item {
        HeaderItem(String text) {
            super(text);
        }

        @Override
        View getView(LayoutInflater inflater, View convertView) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.category.setText(text());
            return convertView;
        }

        private class ViewHolder {
            final TextView category;

            ViewHolder(View view) {
                this.category = (TextView) view.findViewById(R.id.category);
            }
        }
    }
}
