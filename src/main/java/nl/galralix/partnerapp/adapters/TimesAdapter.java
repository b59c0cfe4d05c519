/*
 * Lists days with their opening times in a RecyclerView, colours each day name, and replaces any
 * time that contains "null" with a translated state text. The three state texts are resolved when
 * the adapter is constructed. Holders forward taps, with the tapped position, to an
 * ItemClickListener if one is set.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.TimeModel;

public class TimesAdapter extends RecyclerView.Adapter<TimesAdapter.MyViewHolder> {
    Context context;
    List<TimeModel> times;

    private ItemClickListener mClickListener;
    private LayoutInflater mInflater;

    /**
     * Field initialisers run once per adapter instance, so these strings stay fixed for its
     * lifetime.
     */
    String open = Utils.getTranslation("6090.PartnerNative_openingHours_stateOpen","Open");
    String closed = Utils.getTranslation("6092.PartnerNative_openingHours_stateClosed","Gesloten");
    String request = Utils.getTranslation("6091.PartnerNative_openingHours_stateRequest","Op aanvraag");


    public TimesAdapter(Context context, List<TimeModel> items) {
        this.context = context;
        this.times = items;
        this.mInflater = LayoutInflater.from(context);

    }

    /**
     * Non-static, so onClick reads the adapter's current listener; a listener set after the
     * holders exist still receives taps.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView day, time;

        public MyViewHolder(View view) {
            super(view);

            day = view.findViewById(R.id.day);
            time = view.findViewById(R.id.time);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was removed
                // before layout caught up.
                mClickListener.onItemClick(view, getAdapterPosition());

            }
        }

    }


    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.days_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        TimeModel itemDay = times.get(position);

        holder.day.setText(itemDay.getName());

        // An unparseable colour is reported to Crashlytics and the text keeps its previous colour,
        // which on a recycled holder is another day's colour.
        try {
            int dayColor = Color.parseColor(itemDay.getColor().trim());
            holder.day.setTextColor(dayColor);
        }catch (IllegalArgumentException ile){
            FirebaseCrashlytics.getInstance().recordException(ile);
        }

        // Any time string containing "null", such as "null - null", is replaced by a state text:
        // "open" and "request" in any case map to their own texts, and every other status maps to
        // closed.
        if (itemDay.getTime().contains("null")) {
            if (itemDay.getStatus().equalsIgnoreCase("open")) {
                holder.time.setText(open);
            } else if(itemDay.getStatus().equalsIgnoreCase("request")){
                holder.time.setText(request);
            }else{
                holder.time.setText(closed);
            }
        } else {
            holder.time.setText(itemDay.getTime());
        }

    }

    @Override
    public int getItemCount() {
        return times.size();
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
