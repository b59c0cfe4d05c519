/*
 * RecyclerView adapter that lists companies by name and reports row clicks, with the clicked view
 * and adapter position, to an optional ItemClickListener. The inflater is built once from the
 * constructor's Context and reused for every row created in onCreateViewHolder.
 */
package nl.galralix.partnerapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.Company;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.MyViewHolder> {

    List<Company> companies ;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;


    public CompanyAdapter(Context context, List<Company> companies) {
        this.context = context;
        this.companies = companies;
        // The inflater is only created for a non-null context, and onCreateViewHolder needs it, so
        // rows can be created only when a context was given.
        if(context != null) {
            mInflater = LayoutInflater.from(context);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public CompanyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                       int viewType) {
        // create a new view
        View v = mInflater.inflate(R.layout.company_item, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Company company = companies.get(position);
        // Only the name is bound, so a recycled holder carries nothing else from its previous
        // company.
        holder.text_name.setText(company.getName());

    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_name;

        public MyViewHolder(View v) {
            super(v);
            text_name = v.findViewById(R.id.text_name);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // The position comes from the holder at click time, so it stays in step with
                // inserts and removals; it can be RecyclerView.NO_POSITION during a removal.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Passing null turns off click reporting, because onClick checks the listener first.
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
