/*
 * Displays vouchers as list rows that show a code, a title and scan information, with the code
 * tinted by the voucher's colour. Rows are reused through a ViewHolder kept in the view tag, so
 * only a newly inflated row performs the view lookups.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Voucher;

public class VoucherAdapter extends BaseAdapter {
    Context context;
    private List<Voucher> voucherList;


    public VoucherAdapter(Context context, List<Voucher> voucherList) {
        this.context = context;
        this.voucherList = voucherList;
    }

    @Override
    public int getCount() {
        return voucherList.size();
    }

    @Override
    public Voucher getItem(int i) {
        return voucherList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when items are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.voucher_list_item, viewGroup, false);
            holder.txtTitle = view.findViewById(R.id.title);
            holder.txt_date = view.findViewById(R.id.time_scan);
            holder.txt_num = view.findViewById(R.id.num_scan);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Voucher item = voucherList.get(i);

        // The view with id title shows the voucher code, and the num_scan view shows the voucher's
        // title.
        holder.txtTitle.setText(item.getCode());
        holder.txt_num.setText(item.getTitle());

        try {
            // The result of Utils.getColorValue is trimmed and parsed; on IllegalArgumentException
            // the failure goes to Crashlytics and the code keeps its earlier colour, which on a
            // recycled row may be another voucher's.
            int color_title = Color.parseColor(Utils.getColorValue(item.getColor(), context).trim());
            holder.txtTitle.setTextColor(color_title);
        } catch (IllegalArgumentException ile) {
            FirebaseCrashlytics.getInstance().recordException(ile);
        }

        holder.txt_date.setText(item.getScanInfo());

        return view;
    }

    private static class ViewHolder {
        TextView txtTitle;
        TextView txt_date;
        TextView txt_num;

    }
}
