/*
 * Feeds a RecyclerView from a list of Employee objects: onCreateViewHolder inflates an
 * employee_item row, onBindViewHolder copies the name and e-mail of the item at that position into
 * the holder's two text views, and each holder passes taps on to the adapter's listener. The
 * holders read the listener field on every click rather than when they are created, so the
 * listener can be set or replaced at any time, including after rows are on screen.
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
import nl.galralix.partnerapp.models.Employee;

/**
 * Lists a company's employees by name and e-mail address, and reports the tapped row's position to
 * an optional click listener.
 */
public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.MyViewHolder> {

    /**
     * The adapter keeps this list by reference and does not copy it, so after changing the list
     * the caller must notify the adapter before the rows update.
     */
    List<Employee> employees;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    public EmployeeAdapter(Context context, List<Employee> employees) {
        this.employees = employees;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.employee_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Employee employee = employees.get(position);
        holder.text_name.setText(employee.getName());
        holder.text_email.setText(employee.getEmail());
    }

    @Override
    public int getItemCount() {
        return employees.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_name;
        public TextView text_email;

        public MyViewHolder(View v) {
            super(v);
            text_name = v.findViewById(R.id.text_name);
            text_email = v.findViewById(R.id.text_email);
            // The holder is the click handler for its own row, so each row gets one listener
            // object when it is created, and rebinding reuses it.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null) {
                // getAdapterPosition returns the row's position at the moment of the tap, which
                // can differ from the position it was bound at if items were inserted or removed
                // since then.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
