/*
 * A fragment whose time picker row is visible only when it was created with id 0. Any other id
 * hides the row but keeps its space in the layout.
 */
package nl.galralix.partnerapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.galralix.partnerapp.R;

public class OpenTimesFragment extends Fragment {


    @BindView(R.id.time_picker)
    LinearLayout time_picker;

    /**
     * The id goes into the arguments bundle, so it survives when the system recreates the
     * fragment.
     */
    public static OpenTimesFragment newInstance(int id) {
        OpenTimesFragment fragment = new OpenTimesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id" , id);
        fragment.setArguments(bundle);
        return  fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getContext() , R.layout.open_time_fragment, null);
        ButterKnife.bind(this , view);
        if(getArguments() != null)
        {
            int id = getArguments().getInt("id");
            // Id 1 and every other non-zero id both use INVISIBLE, which keeps the picker's space,
            // unlike GONE. Without arguments, the layout's own visibility stays.
            if(id == 0)
            {
                time_picker.setVisibility(View.VISIBLE);
            }
            else if(id == 1 )
            {
                time_picker.setVisibility(View.INVISIBLE);
            }else{
                time_picker.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }
}
