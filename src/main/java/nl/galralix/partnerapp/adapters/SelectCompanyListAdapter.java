/*
 * Lists companies in a RecyclerView and reports the tapped company through an
 * OnItemSelectedCallback. The adapter holds the list, which updateData swaps as a whole. It
 * creates holders that each keep the callback and the parent's context. bind then fills in the
 * name, tints the indicator and wires a click to the company now at that position.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.interfaces.OnItemSelectedCallback;
import nl.galralix.partnerapp.models.Company;

public class SelectCompanyListAdapter extends RecyclerView.Adapter<SelectCompanyListAdapter.CompanyItemViewHolder> {

    private List<Company> companyList;
    private OnItemSelectedCallback<Company> callback;
    private Context context;

    public SelectCompanyListAdapter(List<Company> companyList, OnItemSelectedCallback<Company> callback) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null;
        // updateData follows the same rule.
        this.companyList = companyList == null ? new ArrayList<>() : companyList;
        this.callback = callback;
    }

    public void updateData(List<Company> companyList) {
        this.companyList = companyList == null ? new ArrayList<>() : companyList;
        // notifyDataSetChanged redraws every row, because the new list is never compared with the
        // old one.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SelectCompanyListAdapter.CompanyItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_cell_company_item, parent, false);
        // The context comes from the parent when a holder is created and is handed to that holder
        // for its colour lookup.
        context = parent.getContext();
        return new CompanyItemViewHolder(view, callback, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectCompanyListAdapter.CompanyItemViewHolder holder, int position) {
        holder.bind(companyList.get(position));
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    static class CompanyItemViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        private ImageView indicator;
        private LinearLayout main_view;

        private OnItemSelectedCallback<Company> callback;
        private Context context;

        private CompanyItemViewHolder(@NonNull View itemView, OnItemSelectedCallback<Company> callback, Context context) {
            super(itemView);
            title = itemView.findViewById(R.id.title_textView);
            indicator = itemView.findViewById(R.id.indicator);
            main_view = itemView.findViewById(R.id.main_view);
            this.callback = callback;
            this.context = context;
        }

        private void bind(Company company) {

            title.setText(company.getName());
            indicator.setColorFilter(ContextCompat.getColor(context, R.color.grey_invoice_empty_state_message));
            // The listener is set again on every bind and captures this company, so a recycled row
            // reports the company it shows now, not an earlier one; with a null callback, taps do
            // nothing.
            main_view.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onItemClick(company);
                }
            });
        }
    }
}
