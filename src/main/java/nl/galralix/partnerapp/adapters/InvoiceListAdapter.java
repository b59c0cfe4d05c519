package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.NonscrollRecylerview;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.OnItemSelectedCallback;
import nl.galralix.partnerapp.models.CompanyInvoice;
import nl.galralix.partnerapp.utils.handlers.currencyHandler.CurrencyHandler;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

/* <summary&gt;
        Name: InvoiceListAdapter
        Functionality: This class serves as an adapter for displaying a list of company invoices.
        </summary&gt; */
public class InvoiceListAdapter extends RecyclerView.Adapter<InvoiceListAdapter.InVoiceItemViewHolder> {

    // Data and context for the adapter
    private ArrayList<CompanyInvoice> data;
    /**
     * Filled from the parent in onCreateViewHolder, so it stays null until the first holder is
     * created.
     */
    private Context context;
    private OnItemSelectedCallback<CompanyInvoice> callback;

    // Constructor for the InvoiceListAdapter class
    public InvoiceListAdapter(ArrayList<CompanyInvoice> data, OnItemSelectedCallback<CompanyInvoice> callback) {
        this.data = data;
        this.callback = callback;
    }

    /* <summary&gt;
        Function: updateList
        Input: ArrayList&lt;CompanyInvoice&gt;
        Functionality: This function updates the adapter's data with the provided list of invoices.
        Return Type: void
        </summary&gt; */
    public void updateList(ArrayList<CompanyInvoice> list) {
        // Copies the incoming list first, so it still works when list is the same object as data.
        ArrayList<CompanyInvoice> copy = new ArrayList<>(list);
        data.clear();
        data.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    /* <summary&gt;
        Function: onCreateViewHolder
        Input: ViewGroup, int
        Functionality: This function is called when the RecyclerView needs a new ViewHolder of the given type to represent an item.
        Return Type: InVoiceItemViewHolder
        </summary&gt; */
    public InvoiceListAdapter.InVoiceItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invoice_custom_cell, parent, false);
        // The context is taken from the parent here because the constructor receives none.
        context = parent.getContext();
        return new InVoiceItemViewHolder(view);
    }

    @Override
    /* <summary&gt;
        Function: onBindViewHolder
        Input: InVoiceItemViewHolder, int
        Functionality: This function is called to display the data at the specified position.
        Return Type: void
        </summary&gt; */
    public void onBindViewHolder(InvoiceListAdapter.InVoiceItemViewHolder holder, int position) {
        holder.bind(data.get(position), context, callback);
        holder.mainView.setOnClickListener(view -> {
            if (callback != null) {
                // The captured position is fixed at bind time, so after inserts or removals
                // without a rebind the click can report the wrong invoice.
                callback.onItemClick(data.get(position));
            }
        });
    }

    @Override
    /* <summary&gt;
        Function: getItemCount
        Input: -
        Functionality: This function returns the total number of items in the data set held by the adapter.
        Return Type: int
        </summary&gt; */
    public int getItemCount() {
        return data.size();
    }

    // Static inner class representing the item ViewHolder
    static class InVoiceItemViewHolder extends RecyclerView.ViewHolder {
        // Views in the item layout
        LinearLayout mainView;
        TextView amountTextView;
        TextView payoutTextView;
        NonscrollRecylerview expandableRecylerView;

        // Constructor for the InVoiceItemViewHolder class
        private InVoiceItemViewHolder(View itemView) {
            super(itemView);
            mainView = itemView.findViewById(R.id.main_view);
            amountTextView = itemView.findViewById(R.id.amount_textView);
            payoutTextView = itemView.findViewById(R.id.payout_date_textView);
            expandableRecylerView = itemView.findViewById(R.id.expand_list);
        }

        /* <summary&gt;
        Function: bind
        Input: CompanyInvoice, Context, OnItemSelectedCallback&lt;CompanyInvoice&gt;
        Functionality: This function binds the data from a CompanyInvoice to the views in the ViewHolder.
        Return Type: void
        </summary&gt; */
        private void bind(CompanyInvoice item, Context context, OnItemSelectedCallback<CompanyInvoice> callback) {
            amountTextView.setText(CurrencyHandler.format(item.getAmount()));
            payoutTextView.setText(getPayoutDate(item));
            // A new nested adapter and layout manager are made on every bind, so a recycled row
            // never shows the line items of its previous invoice.
            InvoiceItemsExpandableAdapter adapter = new InvoiceItemsExpandableAdapter(item, item.getDisplay_lines(), callback);
            expandableRecylerView.setLayoutManager(new LinearLayoutManager(context));
            expandableRecylerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        /* <summary&gt;
        Function: getPayoutDate
        Input: CompanyInvoice
        Functionality: This function formats the payout date for display.
        Return Type: String
        </summary&gt; */
        private String getPayoutDate(CompanyInvoice item) {
            try {
                // The pattern uses the default locale, which is fine for digit-only ISO dates.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Payout dates are expected as "yyyy-MM-dd", for example "2023-04-05", which shows
                // as "5 april 2023" once the month is translated and lowercased.
                Date date = sdf.parse(item.getPayoutDateProperty().getPayout_date());
                String day = (String) DateFormat.format("d", date);
                String monthName = LocaleHandler.getInstance().getTranslatedMonth(date);
                String year = (String) DateFormat.format("yyyy", date);
                // The translated template must hold the ":paymentdate" marker, or the date is
                // silently dropped.
                return Utils.getTranslation("8759.PartnerNative_InvoicePaymentDate", "8759.PartnerNative_InvoicePaymentDate").replace(":paymentdate", String.format("%s %s %s", day, monthName.toLowerCase(), year));
            } catch (ParseException error) {
                FirebaseCrashlytics.getInstance().recordException(error);
                return Utils.getTranslation("8759.PartnerNative_InvoicePaymentDate", "8759.PartnerNative_InvoicePaymentDate").replace(":paymentdate", item.getPayoutDateProperty().getPayout_date());
            }
        }
    }
}
