package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.interfaces.LanguageSelectedCallBack;
import nl.galralix.partnerapp.models.Locales;
import nl.galralix.partnerapp.utils.localeHandler.LocaleHandler;

/* <summary&gt;
        Name: LanguageSelectAdapter
        Functionality: This class serves as an adapter for a RecyclerView displaying language options for selection.
        </summary&gt; */
public class LanguageSelectAdapter extends RecyclerView.Adapter<LanguageSelectAdapter.LanguageSelectHolder> {

    // Data and callback objects
    private List<Locales> locales;
    private LanguageSelectedCallBack callBack;
    private Context context;

    // Constructor for the LanguageSelectAdapter class
    public LanguageSelectAdapter(List<Locales> locales, Context context, LanguageSelectedCallBack callBack) {
        this.locales = locales;
        this.callBack = callBack;
        this.context = context;
    }

    /* <summary&gt;
        Function: getFlagResource
        Input: String (locale)
        Functionality: This function returns the resource ID of the flag drawable based on the provided locale.
        Return Type: int (Resource ID)
        </summary&gt; */
    private int getFlagResource(String locale) {
        switch (locale) {
            case "nl-BE":
                return R.drawable.ic_flag_nl_be;
            case "de-DE":
                return R.drawable.ic_flag_de;
            case "en-US":
                return R.drawable.ic_flag_en;
            case "fr-BE":
                return R.drawable.ic_flag_fr;
            default:
                return R.drawable.ic_flag_nl_nl;
        }
    }

    // ViewHolder for each language option
    public static class LanguageSelectHolder extends RecyclerView.ViewHolder {
        public TextView languageTextView;
        public ImageView flagImageView;
        public ImageView checkmarkImageView;

        // Constructor for the LanguageSelectHolder class
        private LanguageSelectHolder(View view) {
            super(view);
            languageTextView = view.findViewById(R.id.language_textview);
            flagImageView = view.findViewById(R.id.flag_imageview);
            checkmarkImageView = view.findViewById(R.id.checkmark_imageview);
        }
    }

    // Creates new LanguageSelectHolder objects
    @Override
    public LanguageSelectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_language_select_cell, parent, false);
        LanguageSelectHolder holder = new LanguageSelectHolder(view);

        // Clicks are wired once per holder, and the position is read at click time, so recycled
        // holders report their current item.
        view.setOnClickListener(v -> {
            // Get the position of the selected item
            int position = holder.getLayoutPosition();
            // Get the Locale object at the selected position
            Locales locale = locales.get(position);
            // Notify the callback when a language is clicked
            callBack.onLanguageSelect(locale);
        });

        return holder;
    }

    // Populates the LanguageSelectHolder objects with data
    @Override
    public void onBindViewHolder(LanguageSelectHolder holder, int position) {
        Locales locale = locales.get(position);
        // Read on every bind, so after the selection changes the caller must rebind rows to move
        // the checkmark.
        String lang = LocaleHandler.getInstance().getSelectedLocale().getLocale();

        // Set the language label and flag image
        holder.languageTextView.setText(locale.getLabel());
        holder.flagImageView.setImageResource(getFlagResource(locale.getLocale()));
        // Hidden first so a recycled row that was checked does not keep its checkmark.
        holder.checkmarkImageView.setVisibility(View.GONE);
        // Display the checkmark for the selected language
        if (locale.getLocale().equals(lang)) {
            holder.checkmarkImageView.setVisibility(View.VISIBLE);
        }
    }

    // Returns the total number of items in the data set
    @Override
    public int getItemCount() {
        return locales.size();
    }
}
