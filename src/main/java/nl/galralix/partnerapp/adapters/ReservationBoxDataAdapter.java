/*
 * Shows ReservationBoxData items as label/value rows inflated from item_reservation_box_data, one
 * row per list element in list order. All rows share a single view type.
 */
package nl.galralix.partnerapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.ReservationBoxData;

public class ReservationBoxDataAdapter extends RecyclerView.Adapter<ReservationBoxDataAdapter.ReservationBoxDataAdapterViewHolder> {
    /**
     * Kept by reference from the constructor. Nothing in this adapter replaces the list or
     * notifies RecyclerView of changes.
     */
    private ArrayList<ReservationBoxData> boxDataList;

    public ReservationBoxDataAdapter(ArrayList<ReservationBoxData> items){
        this.boxDataList = items;
    }
    @NonNull
    @Override
    public ReservationBoxDataAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservation_box_data, parent, false);
        return new ReservationBoxDataAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReservationBoxDataAdapterViewHolder holder, int position) {
        ReservationBoxData item = boxDataList.get(position);

        holder.labelTextView.setText(item.getLabel());
        holder.valueTextView.setText(item.getValue());
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default implementation, which returns 0 for every position. All rows
        // therefore share one view type and one recycle pool.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return boxDataList.size();
    }

    class ReservationBoxDataAdapterViewHolder extends RecyclerView.ViewHolder {
        TextView labelTextView;
        TextView valueTextView;

        ReservationBoxDataAdapterViewHolder(View itemView) {
            super(itemView);

            labelTextView = itemView.findViewById(R.id.txt_label);
            valueTextView = itemView.findViewById(R.id.txt_value);
        }
    }
}
