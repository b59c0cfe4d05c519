/*
 * Fills a RecyclerView with one row per Deal, showing its title, company name, start–end dates, a
 * sold count against a total, a percentage and a tinted badge. A single flag, getHasReservations,
 * decides whether the reserved or the submitted figures drive the badge color, the total and the
 * percentage. Taps on a row go to the listener given to setClickListener, along with the row's
 * adapter position. Until a listener is set, taps do nothing.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Deal;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {

    /**
     * Held by reference as passed in. Rows follow this list by index, and getItemCount reads its
     * size on each call.
     */
    private List<Deal> mDataset;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;

    public OfferAdapter(Context context, List<Deal> mDataset) {
        this.mDataset = mDataset;
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.offer_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The local is named invoice, but it holds the Deal for this row.
        Deal invoice = mDataset.get(position);
        holder.tvOffer.setText(invoice.getTitle());
        holder.tvName.setText(invoice.getEmbedded().getCompany().getName());
        holder.tvdate.setText(String.format("%s - %s", Utils.getDateStats(invoice.getStart()), Utils.getDateStats(invoice.getEnd())));
        // The color string comes from Utils.getColorValue, given the reserved color when the deal
        // has reservations and the submitted color otherwise. Color.parseColor throws
        // IllegalArgumentException if that string is not a color it can read.
        int colorValue = Color.parseColor(Utils.getColorValue(invoice.getHasReservations() ? invoice.getPercentageReservedColor() : invoice.getPercentageSubmittedColor(), context));
        // MULTIPLY combines colorValue with the badge background's own pixels, so a white badge
        // shape takes on exactly colorValue.
        holder.badge_linear.getBackground().setColorFilter(colorValue, PorterDuff.Mode.MULTIPLY);
        holder.tvValue.setText(invoice.getTotalSold());
        // Both branches set tvMaxValue and txt_percentage, so a recycled row never keeps figures
        // left over from an earlier deal.
        if (invoice.getHasReservations()) {
            // The leading slash joins the total to the sold count in tvValue: for example 12 sold
            // and 40 reserved reads as "12" then "/40".
            holder.tvMaxValue.setText(String.format(Locale.getDefault(), "/%s", invoice.getTotalReserved()));
            holder.txt_percentage.setText(String.format(Locale.getDefault(),"%s", invoice.getPercentageReserved()));
        }else {
            holder.tvMaxValue.setText(String.format(Locale.getDefault(), "/%s", invoice.getTotalSubmitted()));
            holder.txt_percentage.setText(String.format(Locale.getDefault(),"%s", invoice.getPercentageSubmitted()));
        }
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tvOffer, tvName, tvdate, tvValue, tvMaxValue, txt_percentage;
        LinearLayout badge_linear;

        public MyViewHolder(View v) {
            super(v);
            tvOffer = (TextView) v.findViewById(R.id.tvOffer);
            tvName = (TextView) v.findViewById(R.id.tvName);
            tvdate = (TextView) v.findViewById(R.id.tvdate);
            tvValue = (TextView) v.findViewById(R.id.tvValue);
            tvMaxValue = (TextView) v.findViewById(R.id.tvMaxValue);
            txt_percentage = (TextView) v.findViewById(R.id.txt_percentage);
            badge_linear = (LinearLayout) v.findViewById(R.id.badge_linear);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a change to the data
            // is still pending, and that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
