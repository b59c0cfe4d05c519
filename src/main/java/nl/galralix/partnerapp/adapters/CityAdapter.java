/*
 * Binds rows of per-city figures: the name, the sold count, and a second column that shows either
 * the reserved or the submitted count followed by a percentage in parentheses. selected_tab picks
 * that second column, and setSelected_tab rebinds every row when it changes. Rows flagged as
 * totals are drawn bold in a darker colour, and their parenthesised part gets a dark blue span
 * instead of the normal blue. Row clicks are passed to an optional ItemClickListener as view and
 * adapter position.
 */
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
import nl.galralix.partnerapp.models.City;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.MyViewHolder> {

    private List<City> mDataset;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    /**
     * 0 shows reserved figures in num_sub; any other value shows submitted figures.
     */
    int selected_tab;
    Context context;

    public void setSelected_tab(int selected_tab) {
        this.selected_tab = selected_tab;
        // notifyDataSetChanged rebinds every visible row, so num_sub switches to the new tab's
        // figures.
        notifyDataSetChanged();
    }

    public CityAdapter(Context context, List<City> mDataset, int selected_tab) {
        this.mDataset = mDataset;
        mInflater = LayoutInflater.from(context);
        this.selected_tab = selected_tab;
        this.context = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View v = mInflater.inflate(R.layout.aantal_item, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        City city = mDataset.get(position);
        // Both branches set colour and typeface, because a recycled holder keeps the styling of
        // the row it showed before.
        if(city.getIsTotal()) {
            holder.city.setTextColor(ContextCompat.getColor(context, R.color.black_header));
            holder.num_sub.setTextColor(ContextCompat.getColor(context, R.color.black_header));
            holder.num_sold.setTextColor(ContextCompat.getColor(context, R.color.black_header));
            holder.city.setTypeface(null, Typeface.BOLD);
            holder.num_sub.setTypeface(null, Typeface.BOLD);
            holder.num_sold.setTypeface(null, Typeface.BOLD);
        }else{
            holder.city.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.num_sub.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.num_sold.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
            holder.city.setTypeface(null, Typeface.NORMAL);
            holder.num_sub.setTypeface(null, Typeface.NORMAL);
            holder.num_sold.setTypeface(null, Typeface.NORMAL);
        }
        // %s formats through String.valueOf, so a null name or sold count is shown as "null".
        holder.city.setText(String.format(Locale.getDefault(), "%s", city.getName()));
        holder.num_sold.setText(String.format(Locale.getDefault(), "%s", city.getNumSold()));
        // If the count for the active tab is null, num_sub is left empty.
        holder.num_sub.setText("");
        if(selected_tab == 0) {
            if (city.getNumReserved() != null) {
                if (city.getPercentageReserved() != null) {
                    holder.num_sub.setText(String.format(Locale.getDefault(), "%s (%s)", city.getNumReserved(), city.getPercentageReserved()));
                } else {
                    // A missing percentage is shown as 0; for 12 reserved with no percentage the
                    // text becomes "12 (0)".
                    holder.num_sub.setText(String.format(Locale.getDefault(), "%s (%s)", city.getNumReserved(), 0));
                }

                // The span runs from the first "(" up to and including the last ")"; for "12 (30)"
                // that is indices 3 to 7, which colours "(30)".
                String txt = holder.num_sub.getText().toString();
                Spannable span = new SpannableString(txt);
                if(city.getIsTotal()) {
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tab_dark_blue)),
                            txt.indexOf("("),
                            txt.lastIndexOf(")") + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tab_blue)),
                            txt.indexOf("("),
                            txt.lastIndexOf(")") + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // BufferType.SPANNABLE keeps the colour span on the text shown.
                holder.num_sub.setText(span, TextView.BufferType.SPANNABLE);

            }
        }else{
            // Same format, default and span rule as the reserved branch, applied to the submitted
            // count and percentage.
            if (city.getNumSubmitted() != null) {
                if (city.getPercentageSubmitted() != null) {
                    holder.num_sub.setText(String.format(Locale.getDefault(), "%s (%s)", city.getNumSubmitted(), city.getPercentageSubmitted()));
                } else {
                    holder.num_sub.setText(String.format(Locale.getDefault(),"%s (%s)", city.getNumSubmitted(), 0));
                }

                String txt = holder.num_sub.getText().toString();
                Spannable span = new SpannableString(txt);
                if(city.getIsTotal()) {
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tab_dark_blue)),
                            txt.indexOf("("),
                            txt.lastIndexOf(")") + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.tab_blue)),
                            txt.indexOf("("),
                            txt.lastIndexOf(")") + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                holder.num_sub.setText(span, TextView.BufferType.SPANNABLE);

            }
        }


    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView num_sub;
        public TextView city;
        public TextView num_sold;

        public MyViewHolder(View v) {
            super(v);
            city = (TextView) v.findViewById(R.id.city);
            num_sold = (TextView) v.findViewById(R.id.num_sold);
            num_sub = (TextView) v.findViewById(R.id.num_sub);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                // removed or before it is laid out.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
