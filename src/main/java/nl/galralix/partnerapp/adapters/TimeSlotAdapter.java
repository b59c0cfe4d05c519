/*
 * Renders time slots as clickable cells in an AdapterView. Each cell shows its time and, for an
 * active slot with free space, a badge with the count in the slot's badge colour. getView reuses
 * rows through a Holder cached in the view tag. It restyles every row fully on each call, so a
 * recycled row keeps no state from an earlier slot, and it forwards taps to a
 * TimeSlotSelectedCallback. The cell's horizontal padding is chosen by API level, and
 * updateTimeSlots replaces the backing list and asks the view to refresh.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.TimeSlotSelectedCallback;
import nl.galralix.partnerapp.models.TimeSlot;

public class TimeSlotAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private List<TimeSlot> timeSlots;
    private TimeSlotSelectedCallback callback;


    public TimeSlotAdapter(Context context, List<TimeSlot> timeSlots, TimeSlotSelectedCallback callback){
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.timeSlots = timeSlots;
        this.callback = callback;
    }

    /**
     * The list is stored by reference, not copied; later changes to it show only after another
     * notifyDataSetChanged.
     */
    public void updateTimeSlots(List<TimeSlot> timeSlots){
        this.timeSlots = timeSlots;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return timeSlots.size();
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
        // Only a new row pays for inflation and the three findViewById lookups; a recycled row
        // gets its Holder back from the tag.
        if(view == null) {
            holder = new Holder();

            rowView = mInflater.inflate(R.layout.time_slot_item_big,viewGroup, false);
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
            // The trimmed badge colour goes through Utils.getColorValue, and the result must be a
            // string that Color.parseColor accepts, or it throws IllegalArgumentException.
            String color = Utils.getColorValue(timeSlot.getBadge_color().trim(), context);
            int badgeColor = Color.parseColor(color);

            // With 3 free spaces the badge reads "3"; with 0 it is hidden, and INVISIBLE, unlike
            // GONE, still keeps the badge's space in the layout.
            if (timeSlot.getFree_spaces() > 0) {
                holder.notifications_badge.setText(String.valueOf(timeSlot.getFree_spaces()));
                holder.notifications_badge.setVisibility(View.VISIBLE);
            } else {
                holder.notifications_badge.setVisibility(View.INVISIBLE);
            }

            Drawable unwrappedDrawable = holder.notifications_badge.getBackground();
            // mutate() gives this view its own drawable state, so recolouring the badge does not
            // change other views that loaded the same background resource.
            if (unwrappedDrawable != null) unwrappedDrawable = unwrappedDrawable.mutate();
            // Only these three drawable types are recoloured; any other background keeps its own
            // colour.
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
            // Inactive slots get the outlined style and the badge is hidden explicitly, because a
            // recycled row may still show the badge from an active slot.
            holder.time_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.round_background_line_blue));
            holder.time.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.notifications_badge.setVisibility(View.INVISIBLE);
        }


        // The listener is replaced on every call, so it captures the slot at this position.
        holder.time_layout.setOnClickListener(v -> callback.onTimeSlotSelected(timeSlot));


        // Vertical padding is 0 dp in every branch; horizontal padding is 8 dp from API 28, 10 dp
        // on API 27 and 8 dp below that. applyDimension scales dp by screen density and the cast
        // truncates, so 10 dp at density 2.625 gives 26.25, stored as 26 px.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            final int verticalPadding = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

            final int horizontalPadding = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

            holder.time_layout.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        }
        else
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            final int verticalPadding = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

            final int horizontalPadding = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());

            holder.time_layout.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        }
        else {
            final int verticalPadding = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, context.getResources().getDisplayMetrics());

            final int horizontalPadding = (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());

            holder.time_layout.setPadding(horizontalPadding,verticalPadding,horizontalPadding,verticalPadding);
        }



        return rowView;
    }

    /**
     * Views of one row, looked up once at inflation and kept in the row's tag.
     */
    class Holder{
        TextView time;
        TextView notifications_badge;
        FrameLayout time_layout;
    }
}
