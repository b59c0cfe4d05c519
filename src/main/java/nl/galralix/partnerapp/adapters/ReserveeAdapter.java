/*
 * Lists Reservation rows, each showing its time slot, party size, an optional module name in its
 * own color, an optional reservee name, a comment icon and a per-reservation background color. The
 * constructor sorts the given list in place with DateSorter. Row taps go to the listener set
 * through setClickListener, along with the adapter position. Until a listener is set, taps do
 * nothing.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.DateSorter;
import nl.galralix.partnerapp.models.Reservation;

public class ReserveeAdapter extends RecyclerView.Adapter<ReserveeAdapter.MyViewHolder> {

    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    List<Reservation> reservations;
    Context context;
    boolean show;
    /**
     * Shared across all binds, but each bind assigns it before reading it, so no value carries
     * over from one row to the next.
     */
    int color;


    public ReserveeAdapter(Context context, List<Reservation> reservations, boolean show) {
        this.reservations = reservations;
        this.context = context;
        this.show = show;

        // The sort reorders the caller's own list. Positions later reported to the click listener
        // therefore index the caller's list in its sorted order.
        if (reservations != null)
            Collections.sort(reservations, new DateSorter());

        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.reservation_comment_item, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        return vh;
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Reservation reservation = reservations.get(position);

        // INVISIBLE hides the icon but keeps its space, so the row layout does not shift. The
        // module name and reservee views below use GONE and collapse instead.
        if (reservation.isHasComment())
            holder.has_comment.setVisibility(View.VISIBLE);
        else
            holder.has_comment.setVisibility(View.INVISIBLE);

        holder.date.setText(reservation.getTimeSlot());
        // Converted with String.valueOf so that setText receives text. An int passed directly to
        // TextView.setText would be treated as a string resource id.
        holder.no_reservee.setText(String.valueOf(reservation.getParty_size()));

        // module name
        if (!reservation.getReservationmoduleName().isEmpty()){
            holder.modulename.setVisibility(View.VISIBLE);
            holder.modulename.setText(reservation.getReservationmoduleName());
            holder.modulename.setTextColor(reservation.getModuleNameColor());
        }else{
            holder.modulename.setVisibility(View.GONE);
        }

        //find the reservee
        if (!reservation.getReservee().getName().isEmpty()) {
            holder.person.setText(reservation.getReservee().getName());
            holder.person.setVisibility(View.VISIBLE);
        } else
            holder.person.setVisibility(View.GONE);

        // If getBackgroundColor throws IllegalArgumentException, the row falls back to white
        // (#FFFFFF). The local String named color shadows the field, which is why the fallback is
        // written to this.color.
        try {
            color = reservation.getBackgroundColor();
        } catch (IllegalArgumentException e) {
            String color = "#FFFFFF";
            int colorInt = Color.parseColor(color);
            this.color = colorInt;
        }

        if (reservation.areAllVouchersRedeemed())
            holder.item_linear.setBackgroundColor(color);
        else
            holder.item_linear.setBackgroundColor(color);
    }

    @Override
    public int getItemCount() {
        return reservations.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView date, person, no_reservee, modulename;
        ImageView has_comment;
        RelativeLayout item_linear;


        public MyViewHolder(View v) {
            super(v);
            date = (TextView) v.findViewById(R.id.date);
            no_reservee = (TextView) v.findViewById(R.id.no_reservee);
            person = (TextView) v.findViewById(R.id.person);
            has_comment = (ImageView) v.findViewById(R.id.has_comment);
            item_linear = (RelativeLayout) v.findViewById(R.id.item_linear);
            modulename = (TextView) v.findViewById(R.id.module_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is still
            // pending, and that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {
        public void onItemClick(View view, int position);
    }
}
