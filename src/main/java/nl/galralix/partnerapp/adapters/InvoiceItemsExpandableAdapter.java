package nl.galralix.partnerapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.interfaces.OnItemSelectedCallback;
import nl.galralix.partnerapp.models.CompanyInvoice;
import nl.galralix.partnerapp.models.CompanyInvoiceDisplayLineItem;

/* <summary&gt;
        Name: InvoiceItemsExpandableAdapter
        Functionality: This class serves as an adapter for displaying company invoice line items.
        </summary&gt; */
public class InvoiceItemsExpandableAdapter extends RecyclerView.Adapter<InvoiceItemsExpandableAdapter.DisplayLineItemViewHolder> {

    // Data and interface for the expandable list
    private ArrayList<CompanyInvoiceDisplayLineItem> displayLineData;
    private CompanyInvoice companyInvoice;
    private OnItemSelectedCallback<CompanyInvoice> callback;

    // Constructor for the InvoiceItemsExpandableAdapter class
    InvoiceItemsExpandableAdapter(CompanyInvoice companyInvoice, ArrayList<CompanyInvoiceDisplayLineItem> displayLineData, OnItemSelectedCallback<CompanyInvoice> callback) {
        this.displayLineData = displayLineData;
        this.companyInvoice = companyInvoice;
        this.callback = callback;
        // Has no effect here because no RecyclerView observes the adapter until setAdapter is
        // called after construction.
        notifyDataSetChanged();
    }

    @Override
    /* <summary&gt;
        Function: onCreateViewHolder
        Input: ViewGroup, int
        Functionality: This function is called when the RecyclerView needs a new ViewHolder of the given type to represent an item.
        Return Type: DisplayLineItemViewHolder
        </summary&gt; */
    public DisplayLineItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_detail_custom_cell, parent, false);
        return new DisplayLineItemViewHolder(view);
    }

    @Override
    /* <summary&gt;
        Function: onBindViewHolder
        Input: DisplayLineItemViewHolder, int
        Functionality: This function is called to display the data at the specified position.
        Return Type: void
        </summary&gt; */
    public void onBindViewHolder(InvoiceItemsExpandableAdapter.DisplayLineItemViewHolder holder, int position) {
        // Each bind replaces the click listener, so a recycled holder always reports the invoice
        // this adapter was built with.
        holder.bind(displayLineData.get(position));
        holder.main_view.setOnClickListener(view -> {
            // A null callback makes the lines inert instead of crashing.
            if (callback != null) {
                callback.onItemClick(companyInvoice);
            }
        });
    }

    @Override
    /* <summary&gt;
        Function: getItemCount
        Input: -
        Functionality: This function returns the total number of items in the data set held by the adapter.
        Return Type: int
        </summary&gt; */
    public int getItemCount() {
        // The display lines list must not be null, or the nested RecyclerView throws when it
        // measures.
        return displayLineData.size();
    }

    // Static inner class representing the item ViewHolder
    static class DisplayLineItemViewHolder extends RecyclerView.ViewHolder {
        // Views in the item layout
        LinearLayout main_view;
        TextView label;
        TextView value;

        // Constructor for the DisplayLineItemViewHolder class
        private DisplayLineItemViewHolder(View itemView) {
            super(itemView);
            main_view = itemView.findViewById(R.id.company_main_cell_view);
            label = itemView.findViewById(R.id.company_label_textView);
            value = itemView.findViewById(R.id.company_value_textView);
        }

        /* <summary&gt;
        Function: bind
        Input: CompanyInvoiceDisplayLineItem
        Functionality: This function binds the data from a CompanyInvoiceDisplayLineItem to the views in the ViewHolder.
        Return Type: void
        </summary&gt; */
        private void bind(CompanyInvoiceDisplayLineItem item) {
            label.setText(item.getLabel());
            value.setText(item.getValue());
        }
    }
}
