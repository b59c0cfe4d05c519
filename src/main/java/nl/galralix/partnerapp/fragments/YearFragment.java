/*
 * Shows the deals for one year as a vertical list fetched asynchronously from the partner API.
 * newInstance stores the year in the fragment arguments, and onCreateView reads it back, sets up
 * the RecyclerView, shows the shared Loader and starts getDeals. The Retrofit callback refills the
 * shared data list, attaches a new adapter and switches between the list and the empty view. A tap
 * serializes the chosen Deal to JSON and opens SelectedStatisticalActivity. The loader is hidden
 * on both the success and the failure path.
 */
package nl.galralix.partnerapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.SelectedStatisticalActivity;
import nl.galralix.partnerapp.adapters.OfferAdapter;
import nl.galralix.partnerapp.helpers.GridSpacingItemDecoration;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Deal;
import nl.galralix.partnerapp.models.DealsResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YearFragment extends Fragment implements OfferAdapter.ItemClickListener {

    /**
     * Built in onCreateView, so getDeals must not run before the view has been created.
     */
    PartnerEndPoint apiService;
    OfferAdapter mAdapter;
    Context context;
    /**
     * The adapter holds this same list by reference; each response clears and refills it, and
     * onItemClick indexes into it.
     */
    List<Deal> data = new ArrayList<>();
    /**
     * Stays null when the arguments carry no "year", and is then passed as null to
     * getStatisticsDeals.
     */
    String year;
    RecyclerView mRecyclerView;
    TextView emptyView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * The year is stored in the arguments Bundle rather than a field, so the framework keeps it
     * when it recreates the fragment.
     */
    public static YearFragment newInstance(String year) {
        YearFragment fragment = new YearFragment();
        final Bundle arguments = new Bundle();
        arguments.putString("year", year);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View mView = inflater.inflate(R.layout.fragment_year, container, false);

        //initialize list and empty view
        mRecyclerView = mView.findViewById(R.id.list);
        emptyView = mView.findViewById(R.id.empty_view);
        apiService = RestService.buildAPIService(getActivity());
        // Both checks are needed: the arguments may be missing, or may lack the key.
        if (getArguments() != null && getArguments().getString("year") != null) {
            year = getArguments().getString("year");
        }
        context = getActivity();


        // Only the text is set here; which of the list and the empty view is visible is decided
        // later, in the response callback.
        emptyView.setText(Utils.getTranslation("6147.PartnerNative_statistics_NoDeals", "Je hebt nog geen deals"));
        //initialize recycler view
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(0));

        // The loader shown here is hidden only inside getDeals' callback, on both the success and
        // the failure path.
        Loader.getInstance().show(getActivity());
        getDeals();

        return mView;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(context, SelectedStatisticalActivity.class);
        // With an empty list the activity still starts, but without the "deal" extra; otherwise
        // position is assumed to be in range.
        if (data.size() > 0) {
            String myJson = new Gson().toJson(data.get(position));
            i.putExtra("deal", myJson);
        }
        startActivity(i);
    }

    public void getDeals() {
        // Retrofit delivers the callbacks on the Android main thread, so they may touch the views
        // directly.
        Call<DealsResponse> statement = apiService.getStatisticsDeals("", year);
        statement.enqueue(new Callback<DealsResponse>() {
            @Override
            public void onResponse(Call<DealsResponse> call, Response<DealsResponse> response) {
                // A failed status or an empty body leaves the previous list and visibility
                // untouched; only the loader is hidden.
                if (response.isSuccessful() && response.body() != null) {
                    data.clear();
                    data.addAll(response.body().getEmbedded().getDeals());
                    // A new adapter is created on every response, and the click listener must be
                    // set again each time.
                    mAdapter = new OfferAdapter(context, data);
                    mAdapter.setClickListener(YearFragment.this);
                    mRecyclerView.setAdapter(mAdapter);

                    // Example: zero deals hides the list and shows the empty view, and any other
                    // count does the reverse.
                    if (data.isEmpty()) {
                        mRecyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }
                Loader.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<DealsResponse> call, Throwable t) {
                // Failure only logs the error; the list keeps whatever it showed before.
                t.printStackTrace();
                Loader.getInstance().hide(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on resume because onItemClick and new adapters use this context.
        context = getActivity();
    }
}
