/*
 * Lists ReservationVoucher rows, each with a 1-based number, the abbreviated code, the deal title
 * and a delete button. The list is supplied through setContent; until then the adapter reports
 * zero rows. Deleting is allowed only while more than one voucher is listed. In that case the
 * button is blue and a tap asks the listener to show a delete alert for that voucher; otherwise
 * the button is gray and the listener shows a cannot-delete alert. The adapter itself never
 * removes items.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.interfaces.OnDeleteVoucherListener;
import nl.galralix.partnerapp.models.ReservationVoucher;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

public class ReservationVoucherAdapter extends RecyclerView.Adapter<ReservationVoucherAdapter.VoucherViewHolder> {
    private Context context;
    private OnDeleteVoucherListener onDeleteVoucherListener;
    /**
     * Null until setContent is first called. getItemCount treats null as empty, so the adapter can
     * be attached before any data arrives.
     */
    private List<ReservationVoucher> voucherList;

    public ReservationVoucherAdapter(Context context,
                                     OnDeleteVoucherListener onDeleteVoucherListener) {
        this.context = context;
        this.onDeleteVoucherListener = onDeleteVoucherListener;
    }

    public void setContent(List<ReservationVoucher> vouchers) {
        this.voucherList = vouchers;
        // Every row is redrawn, not just the changed ones, because each button's color depends on
        // the total count. Going from 2 vouchers to 1 must turn the remaining button gray.
        notifyDataSetChanged();
    }

    @NonNull @Override public VoucherViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.two_line_list_item, parent, false);

        return new VoucherViewHolder(view);
    }

    @Override public void onBindViewHolder(@NonNull VoucherViewHolder holder, int position) {
        ReservationVoucher voucher = voucherList.get(position);
        // Position 0 shows "1. ", position 1 shows "2. ", and so on.
        holder.tvNumbering.setText(String.format("%s. ", position + 1));
        holder.tvPrimaryText.setText(voucher.getAbbrCode());
        holder.tvSecondaryText.setText(voucher.getDealTitle());

        // Strike-through is added for handed-in vouchers and cleared otherwise, since rows are
        // recycled.
        if (voucher.isHandedIn()) {
            holder.tvPrimaryText.setPaintFlags(
                    holder.tvPrimaryText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSecondaryText.setPaintFlags(
                    holder.tvSecondaryText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvPrimaryText.setPaintFlags(
                    holder.tvPrimaryText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvSecondaryText.setPaintFlags(
                    holder.tvSecondaryText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.deleteButton.setText(LocaleHandler.getInstance().getTranslation("15662.PartnerNative_VoucherDeleteButton"));
        // canDeleteVouchers runs at tap time, so the check reflects the count at that moment
        // rather than at bind time.
        holder.deleteButton.setOnClickListener(v -> {
            if (canDeleteVouchers()) {
                onDeleteVoucherListener.showDeleteVoucherAlert(voucher);
            } else {
                onDeleteVoucherListener.showCannotDeleteVoucherAlert();
            }
        });

        // Evaluated at bind time. With 3 vouchers every button is blue; after setContent with a
        // single voucher, that button is rebound gray.
        if (canDeleteVouchers()) {
            holder.deleteButton.setTextColor(ContextCompat.getColor(context, R.color.blue_text));
        } else {
            holder.deleteButton.setTextColor(ContextCompat.getColor(context, R.color.grey));
        }
    }

    @Override public int getItemViewType(int position) {
        // Returns the default, which is 0 for every position, so all rows share one view type.
        return super.getItemViewType(position);
    }

    public class VoucherViewHolder extends RecyclerView.ViewHolder {
        public TextView tvNumbering, tvPrimaryText, tvSecondaryText, deleteButton;

        public VoucherViewHolder(View v) {
            super(v);
            tvNumbering = v.findViewById(R.id.tv_numbering);
            tvPrimaryText = v.findViewById(R.id.tv_primary_text);
            tvSecondaryText = v.findViewById(R.id.tv_secondary_text);
            deleteButton = v.findViewById(R.id.delete_button);
        }
    }

    @Override public int getItemCount() {
        // A null list counts as zero rows.
        return voucherList != null ? voucherList.size() : 0;
    }

    private boolean canDeleteVouchers() {
        // Strictly more than one row: 1 voucher gives false and 2 give true. This keeps at least
        // one voucher on the reservation.
        return getItemCount() > 1;
    }
}
