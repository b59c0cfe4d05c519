/*
 * Backs an expandable list with a list of Company objects as groups and takes each group's
 * children from its embedded establishments. Every child count and child lookup goes through
 * getEstablishments, so a company whose embedded data or establishment list is null shows no
 * children instead of failing. Ids are plain positions and are declared unstable, so they follow
 * list order and do not identify a company or an establishment.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.databinding.LayoutChildBinding;
import nl.galralix.partnerapp.databinding.ListGroupBinding;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.Establishments;

/**
 * Companies as groups, each with its establishments as children.
 */
public class CustomExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Company> companies;

    public CustomExpandableListAdapter(Context context, List<Company> companies) {
        this.context = context;
        this.companies = companies;
    }

    /**
     * Called for each count and child lookup; it reads the company again each time instead of
     * caching.
     */
    private List<Establishments> getEstablishments(int groupPosition) {
        Company company = companies.get(groupPosition);
        // A company without an establishment list has no children.
        if (company.get_embedded() == null || company.get_embedded().getEstablishments() == null) {
            return new ArrayList<>();
        }
        return company.get_embedded().getEstablishments();
    }

    @Override
    public int getGroupCount() {
        return companies.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getEstablishments(groupPosition).size();
    }

    @Override
    public Company getGroup(int groupPosition) {
        return companies.get(groupPosition);
    }

    @Override
    public Establishments getChild(int groupPosition, int childPosition) {
        return getEstablishments(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are positions; hasStableIds returns false because they shift when the list
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first establishment of every company has id 0, so
        // only the pair of positions identifies a child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ListGroupBinding binding = convertView == null
                ? ListGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : ListGroupBinding.bind(convertView);
        binding.listTitle.setText(getGroup(groupPosition).getName());
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutChildBinding binding = convertView == null
                ? LayoutChildBinding.inflate(LayoutInflater.from(context), parent, false)
                : LayoutChildBinding.bind(convertView);
        // getChild goes through getEstablishments, so a position outside that list throws.
        binding.text.setText(getChild(groupPosition, childPosition).getName());
        return binding.getRoot();
    }

    /**
     * Children must be selectable, or the list does not report child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
