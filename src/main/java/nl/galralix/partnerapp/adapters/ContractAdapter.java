/*
 * Binds each Contract in the list to a row with its title and status label and colours the status
 * through Utils.getColorOffset. The list is held by reference, so changes the caller makes appear
 * after the usual RecyclerView notify call. Each holder registers itself as its row's click
 * listener and passes the adapter position to the listener set through setClickListener, if there
 * is one.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Contract;
import nl.galralix.partnerapp.models.Offset;

/**
 * Lists contracts with their title and status, and reports the tapped row's position to an
 * optional click listener.
 */
public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.MyViewHolder> {

    /**
     * The caller's own list; getItemCount and onBindViewHolder read it directly.
     */
    List<Contract> contracts;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;

    public ContractAdapter(Context context, List<Contract> contracts) {
        this.context = context;
        this.contracts = contracts;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.contract_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position comes from RecyclerView and is always within contracts.size().
        Contract contract = contracts.get(position);
        holder.text_title.setText(contract.getTitle());
        holder.text_status.setText(contract.getStatus_label());

        // The status colour is a system colour name; without stored system colours the layout's
        // text colour stays.
        Offset statusColor = contract.getStatus_color() != null ? Utils.getColorOffset(contract.getStatus_color(), context) : null;
        // A null colour name also skips the lookup and keeps the layout's text colour.
        if (statusColor != null) {
            holder.text_status.setTextColor(statusColor.getColor());
        }
    }

    @Override
    public int getItemCount() {
        return contracts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_title;
        public TextView text_status;

        public MyViewHolder(View v) {
            super(v);
            text_title = v.findViewById(R.id.text_title);
            text_status = v.findViewById(R.id.text_status);
            // The holder handles its own row's clicks, so each row has one listener object for the
            // holder's lifetime.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while the item is being removed or
                // the data is changing, so the listener must allow for it.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null switches row clicks off.
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
