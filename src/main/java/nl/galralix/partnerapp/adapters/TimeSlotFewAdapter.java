/*
 * Shows time slots as cells with no click handling of their own, optionally capped to the first
 * eight. The limitVisibleSlots flag decides how many rows getCount reports and whether a
 * free-space count of zero still appears in the badge. Rows are reused through a Holder kept in
 * the view tag. Every call restyles the cell fully from the slot's active state, and the padding
 * is picked by API level.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.TimeSlot;

public class TimeSlotFewAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater mInflater;
    private List<TimeSlot> timeSlots;
    /**
     * A boxed Boolean that getCount and getView unbox, so it must not be null or those calls throw
     * NullPointerException.
     */
    private Boolean limitVisibleSlots;


    public TimeSlotFewAdapter(Context context, List<TimeSlot> timeSlots, Boolean limitVisibleSlots){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.timeSlots = timeSlots;
        this.limitVisibleSlots = limitVisibleSlots;
    }

    @Override
    public int getCount() {
        // With the limit on, 12 slots report 8 rows and 5 slots report 5; the list still holds
        // every slot, and getView is only asked for positions below this count.
        if(limitVisibleSlots){
            return Math.min(timeSlots.size(), 8);
        }else{
            return timeSlots.size();
        }
    }

    @Override
    public TimeSlot getItem(int i) {
        return timeSlots.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        Holder holder;
        View rowView;
        if(view == null) {
            holder = new Holder();

            rowView = mInflater.inflate(R.layout.time_slot_item,viewGroup, false);
            holder.time = rowView.findViewById(R.id.time);
            holder.time_layout = rowView.findViewById(R.id.time_layout);
            holder.notifications_badge = rowView.findViewById(R.id.notifications_badge);

            rowView.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
            rowView = view;
        }

        TimeSlot timeSlot = timeSlots.get(i);

        holder.time.setText(timeSlot.getTime());
        if(timeSlot.isActive()) {
            // The colour string must parse with Color.parseColor, which throws
            // IllegalArgumentException otherwise.
            String color = Utils.getColorValue(timeSlot.getBadge_color().trim(), context);
            int badgeColor = Color.parseColor(color);

            // Unlimited mode shows the badge even with 0 free spaces, so a full slot reads "0";
            // limited mode hides it in that case, and INVISIBLE keeps its space.
            if (timeSlot.getFree_spaces() > 0 || !limitVisibleSlots) {
                holder.notifications_badge.setText(String.valueOf(timeSlot.getFree_spaces()));
                holder.notifications_badge.setVisibility(View.VISIBLE);
            } else {
                holder.notifications_badge.setVisibility(View.INVISIBLE);
            }

            Drawable unwrappedDrawable = holder.notifications_badge.getBackground();
            // Only ShapeDrawable, GradientDrawable and ColorDrawable backgrounds take the badge
            // colour; other types keep their own.
            if (unwrappedDrawable instanceof ShapeDrawable) {
                ShapeDrawable shapeDrawable = (ShapeDrawable) unwrappedDrawable;
                shapeDrawable.getPaint().setColor(badgeColor);
            } else if (unwrappedDrawable instanceof GradientDrawable) {
                ((GradientDrawable) unwrappedDrawable).setColor(badgeColor);
            } else if (unwrappedDrawable instanceof ColorDrawable) {
                ((ColorDrawable) unwrappedDrawable).setColor(badgeColor);
            }

            holder.time_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_background_blue));
            holder.time.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        else {
            // Resetting the background, the text colour and the badge here matters because a row
            // can be recycled from an active slot to an inactive one.
            holder.time_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_background_line_blue));
            holder.time.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.notifications_badge.setVisibility(View.INVISIBLE);
        }



        // Padding is 14 dp at the sides and 12 dp at top and bottom from API 28 and below API 26,
        // and 16 dp at the sides on API 26 and 27; each value is converted with pxFromDp and
        // truncated to int.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            holder.time_layout.setPadding((int) SimpleTooltipUtils.pxFromDp(14), (int) SimpleTooltipUtils.pxFromDp(12), (int) SimpleTooltipUtils.pxFromDp(14), (int) SimpleTooltipUtils.pxFromDp(12));
        }
        else
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            holder.time_layout.setPadding((int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(12), (int) SimpleTooltipUtils.pxFromDp(16), (int) SimpleTooltipUtils.pxFromDp(12));
        }
        else {
            holder.time_layout.setPadding((int) SimpleTooltipUtils.pxFromDp(14), (int) SimpleTooltipUtils.pxFromDp(12), (int) SimpleTooltipUtils.pxFromDp(14), (int) SimpleTooltipUtils.pxFromDp(12));
        }



        return rowView;
    }


    /**
     * Row views found once at inflation and stored in the row's tag.
     */
    class Holder{
        TextView time;
        TextView notifications_badge;
        FrameLayout time_layout;
    }
}
