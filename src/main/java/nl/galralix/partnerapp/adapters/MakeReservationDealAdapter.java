/*
 * Lists reservation deals in a RecyclerView, one title row per deal, and reports a tapped deal to
 * the DealSelectedCallback given at construction. The list is kept by reference and read both when
 * binding and when a click arrives.
 */
package nl.galralix.partnerapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.interfaces.DealSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationDeal;

public class MakeReservationDealAdapter extends RecyclerView.Adapter<MakeReservationDealAdapter.MakeReservationDealViewHolder> {

    private ArrayList<MakeReservationDeal> dealList;
    private DealSelectedCallback dealSelectedCallback;

    public MakeReservationDealAdapter(ArrayList<MakeReservationDeal> dealList, DealSelectedCallback dealSelectedCallback) {
        this.dealList = dealList;
        this.dealSelectedCallback = dealSelectedCallback;
    }

    public static class MakeReservationDealViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        private MakeReservationDealViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.title_textView);
        }
    }

    @Override
    public MakeReservationDealViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_cell_person_amount, parent, false);
        MakeReservationDealViewHolder holder = new MakeReservationDealViewHolder(view);

        // The listener is attached once per created view and looks up the position at click time,
        // so after recycling it reports the deal now shown in that row, not the one the view was
        // created for.
        view.setOnClickListener(v -> {
            // Get the position of the selected item
            int position = holder.getLayoutPosition();
            // Get the MakeReservationDeal object at the selected position
            MakeReservationDeal deal = dealList.get(position);
            // Notify the callback when a deal is clicked
            dealSelectedCallback.onDealSelected(deal);
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(MakeReservationDealViewHolder holder, int position) {
        MakeReservationDeal deal = dealList.get(position);

        // Only the title_textView of the custom_cell_person_amount layout is filled, using the
        // deal's string label.
        holder.titleTextView.setText(deal.getStringLabel());
    }

    @Override
    public int getItemCount() {
        return dealList.size();
    }
}
