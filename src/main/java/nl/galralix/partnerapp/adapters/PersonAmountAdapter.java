/*
 * Lists MakeReservationArrangement choices as label rows, black when the item is active and gray
 * when it is not. Tapping an active row passes that item to callback.onPersonSelected. Tapping an
 * inactive row opens a ReservationCustomDialog, but only when an Activity was given to the
 * constructor. The Context is taken from the parent in onCreateViewHolder. Each holder receives
 * the context, the callback and the optional activity when it is created, and it installs its own
 * click handler on every bind.
 */
package nl.galralix.partnerapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.PersonAmountSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.view.customDialog.ReservationCustomDialog;

public class PersonAmountAdapter extends RecyclerView.Adapter<PersonAmountAdapter.ViewHolder> {

    private List<MakeReservationArrangement> personAmountList;
    private LayoutInflater layoutInflater;
    private PersonAmountSelectedCallback callback;
    private Context context;

    private Activity activity;

    /**
     * Without an Activity, taps on inactive rows do nothing, because bind shows the dialog only
     * when activity is non-null.
     */
    public PersonAmountAdapter(List<MakeReservationArrangement> personAmountList, PersonAmountSelectedCallback callback) {
        this.personAmountList = personAmountList;
        this.callback = callback;
    }

    public PersonAmountAdapter(Activity activity, List<MakeReservationArrangement> personAmountList, PersonAmountSelectedCallback callback) {
        this.activity = activity;
        this.personAmountList = personAmountList;
        this.callback = callback;
    }

    @Override
    public PersonAmountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context and inflater are reassigned from the parent on every create. This is why
        // neither constructor needs a Context.
        context = parent.getContext();
        layoutInflater = LayoutInflater.from(context);
        View personAmountCell = layoutInflater.inflate(R.layout.custom_cell_person_amount,parent,false);
        // The holder constructor is chosen by whether an Activity was supplied. The three-argument
        // holder leaves its activity null.
        if (activity != null){
            return new PersonAmountAdapter.ViewHolder(personAmountCell, activity, context,callback);
        } else {
            return new PersonAmountAdapter.ViewHolder(personAmountCell, context,callback);
        }
    }

    @Override
    public void onBindViewHolder(PersonAmountAdapter.ViewHolder holder, int position) {
        MakeReservationArrangement personAmountItem = personAmountList.get(position);
        holder.bind(personAmountItem);
    }

    @Override
    public int getItemCount() {
        return personAmountList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView indicator;
        public TextView title;
        private LinearLayout main_view;
        private Context context;

        private PersonAmountSelectedCallback callback;

        private Activity activity;

        public ViewHolder(View view, Context context, PersonAmountSelectedCallback callback) {
            super(view);
            this.title = view.findViewById(R.id.title_textView);
            this.indicator = view.findViewById(R.id.indicator);
            this.main_view = view.findViewById(R.id.main_view);

            this.callback = callback;
            this.context = context;
        }

        public ViewHolder(View view, Activity activity, Context context, PersonAmountSelectedCallback callback) {
            super(view);
            this.title = view.findViewById(R.id.title_textView);
            this.indicator = view.findViewById(R.id.indicator);
            this.main_view = view.findViewById(R.id.main_view);

            this.callback = callback;
            this.context = context;
            this.activity = activity;
        }

        /**
         * The click listener is replaced on each bind so that it captures the current item.
         * Otherwise a recycled row would report the item it showed before.
         */
        public void bind (final MakeReservationArrangement item){
            title.setText(item.getStringLabel());
            title.setTextColor(getColor(item.isActive()));

            main_view.setOnClickListener(view -> {
                if(!item.isActive()){
                    if(activity != null){
                        // The dialog title and message each come from Utils.getTranslation, called
                        // with a key and a literal text.
                        ReservationCustomDialog dialog = new ReservationCustomDialog(activity,Utils.getTranslation("8474.PartnerNative_AlertNoVouchersLeftTitle","Vouchers tekort") , Utils.getTranslation("8475.PartnerNative_AlertNoVouchersLeftMessage","Consument heeft niet genoeg vouchers laat de consument meer vouchers kopen of plaats een reservering voor minder personen"));
                        dialog.show();
                    }
                } else {
                    // With a null callback, taps on active rows are ignored.
                    if(callback != null){
                        callback.onPersonSelected(item);
                    }
                }
            });
        }

        protected int getColor(boolean isActive) {
            // Resolves the color through the holder's context: R.color.black for active items and
            // R.color.text_gray otherwise.
            return context.getResources().getColor(isActive ? R.color.black: R.color.text_gray);
        }
    }
}
