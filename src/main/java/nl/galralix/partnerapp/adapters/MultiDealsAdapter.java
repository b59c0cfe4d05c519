package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.DealItem;

/**
 * Lists deal rows with counts. Rows flagged as totals are drawn bold in the header colour.
 */
public class MultiDealsAdapter extends RecyclerView.Adapter<MultiDealsAdapter.MyViewHolder> {

    private List<DealItem> mDataset;
    Context context;
    private LayoutInflater mInflater;
    int selected_tab;

    public MultiDealsAdapter(Context context, List<DealItem> myDataset, int selected_tab) {
        mDataset = myDataset;
        mInflater = LayoutInflater.from(context);
        this.selected_tab = selected_tab;
        this.context = context;
    }

    // create new views (invoked by the layout manager)
    @Override
    public MultiDealsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
        // create a new view
        View v = mInflater.inflate(R.layout.aantal_item, parent, false);
        return new MyViewHolder(v);
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MultiDealsAdapter.MyViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        DealItem dealItem = mDataset.get(position);

        // Both branches set colour and typeface, so a recycled holder never keeps styling from a
        // total row.
        if (dealItem.getIsTotal()) {
            holder.city.setTextColor(ContextCompat.getColor(context, R.color.black_header));
            holder.num_sub.setTextColor(ContextCompat.getColor(context, R.color.black_header));
            holder.num_sold.setTextColor(ContextCompat.getColor(context, R.color.black_header));
            holder.city.setTypeface(null, Typeface.BOLD);
            holder.num_sub.setTypeface(null, Typeface.BOLD);
            holder.num_sold.setTypeface(null, Typeface.BOLD);
        } else {
            holder.city.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.num_sub.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.num_sold.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.city.setTypeface(null, Typeface.NORMAL);
            holder.num_sub.setTypeface(null, Typeface.NORMAL);
            holder.num_sold.setTypeface(null, Typeface.NORMAL);
        }

        holder.city.setText(String.format(Locale.getDefault(), "%s", dealItem.getName()));
        holder.num_sold.setText(String.format(Locale.getDefault(), "%s", dealItem.getNumSold()));

        // Tab 0 shows reserved counts and any other tab shows submitted counts. If the count is
        // null, num_sub is left empty.
        holder.num_sub.setText("");
        if (selected_tab == 0) {
            if (dealItem.getNumReserved() != null) {
                holder.num_sub.setText(String.format(Locale.getDefault(), "%s (%s)", dealItem.getNumReserved(), dealItem.getPercentageReserved()));
                String text = holder.num_sub.getText().toString();
                Spannable spannable = new SpannableString(text);
                // Only the bracketed percentage is coloured, for example "12 (40%)" colours
                // "(40%)". This relies on the format above always containing the brackets.
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), text.indexOf("("), text.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.num_sub.setText(spannable, TextView.BufferType.SPANNABLE);
            }
        } else {
            if (dealItem.getNumSubmitted() != null) {
                holder.num_sub.setText(String.format(Locale.getDefault(), "%s (%s)", dealItem.getNumSubmitted(), dealItem.getPercentageSubmitted()));
                String text = holder.num_sub.getText().toString();
                Spannable spannable = new SpannableString(text);
                spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), text.indexOf("("), text.lastIndexOf(")") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.num_sub.setText(spannable, TextView.BufferType.SPANNABLE);
            }
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // provide a reference to the views for each data item
    // complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView city, num_sold, num_sub;

        public MyViewHolder(View v) {
            super(v);
            city = v.findViewById(R.id.city);
            num_sold = v.findViewById(R.id.num_sold);
            num_sub = v.findViewById(R.id.num_sub);

            v.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION while a layout is pending, and it is passed on
            // as is.
            if (mClickListener != null) mClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private MultiDealsAdapter.ItemClickListener mClickListener;

    public void setClickListener(MultiDealsAdapter.ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * Changing the tab does not refresh the rows by itself. The caller has to notify the adapter.
     */
    public void setSelected_tab(int selected_tab) {
        this.selected_tab = selected_tab;
    }
}
