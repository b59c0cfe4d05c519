/*
 * Shows statistics for one deal: a list of its cities, an optional list of the deal's items, and a
 * map with circles for each city's reserved and submitted target areas. newInstance stores a
 * position, an identifier and the deal as JSON in the arguments. onCreateView decodes that deal to
 * fill both lists at once, then requests a fresh copy from the API and refills the same lists in
 * place when it arrives. The embedded MapView needs the fragment's lifecycle events, which the
 * overridden lifecycle methods forward.
 */
package nl.galralix.partnerapp.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.CityAdapter;
import nl.galralix.partnerapp.adapters.MultiDealsAdapter;
import nl.galralix.partnerapp.helpers.NonscrollRecylerview;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.City;
import nl.galralix.partnerapp.models.Deal;
import nl.galralix.partnerapp.models.DealItem;
import nl.galralix.partnerapp.models.MapTarget;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AantalFragment extends Fragment implements OnMapReadyCallback {
    CityAdapter aantalAdapter;
    PartnerEndPoint apiService;
    NonscrollRecylerview mRecyclerView;
    List<City> mDataset = new ArrayList<>();
    private RecyclerView.LayoutManager mLayoutManager;
    private static final String MAP_VIEW_BUNDLE_KEY="MapViewBundleKey";
    /**
     * Identifier passed to getStatisticsDeal; it is named a slug or an id depending on position,
     * but both reach the same call.
     */
    String selected;
    /**
     * Passed to both adapters, and it chooses between getDeal (position 0) and getDeal2 (any other
     * value).
     */
    int position;

    TextView emptyView;
    private MapView mapView;
    private GoogleMap gmap;
    Deal deal;
    NonscrollRecylerview list_multi;
    private RecyclerView.LayoutManager mLayoutManager_multi;
    LinearLayout linear_multi;

    List<DealItem> multiDeals = new ArrayList<>();
    MultiDealsAdapter multiDealsAdapter;

    /**
     * The deal travels as a JSON string so it fits in the argument Bundle; onCreateView turns it
     * back into a Deal with Gson.
     */
    public static AantalFragment newInstance(int position,String selected,
                                             String deal){
        AantalFragment fragment =  new AantalFragment();
        Bundle args = new Bundle();
        args.putString("selected",selected);
        args.putInt("position",position);
        args.putString("deal",deal);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_aantal, container, false);

        apiService = RestService.buildAPIService(getActivity());
        mRecyclerView = rootView.findViewById(R.id.list);
        list_multi = rootView.findViewById(R.id.list_multi);
        emptyView = rootView.findViewById(R.id.empty_view);
        mapView = rootView.findViewById(R.id.map_view);
        linear_multi = rootView.findViewById(R.id.linear_multi);

        Bundle mapViewBundle = null;
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAP_VIEW_BUNDLE_KEY);
        }

        // Nothing is loaded unless the arguments carry a non-null "selected" value; otherwise the
        // lists stay empty and the map draws no circles.
        if (getArguments() != null) {

            if (getArguments().getString("selected") != null
            ) {
                selected = getArguments().getString("selected");
                position = getArguments().getInt("position");
                Gson gson = new Gson();
                String json = getArguments().getString("deal");
                deal = gson.fromJson(json, Deal.class);


                // The response handlers clear and refill this same list and then notify
                // aantalAdapter, so the adapter is created once here and is not rebuilt.
                mDataset.clear();
                mDataset.addAll(deal.getCities());
                aantalAdapter = new CityAdapter(getActivity(), mDataset, position);
                mRecyclerView.setAdapter(aantalAdapter);

                mRecyclerView.setHasFixedSize(true);
                mLayoutManager = new LinearLayoutManager(getActivity());
                mRecyclerView.setLayoutManager(mLayoutManager);

                mRecyclerView.setNestedScrollingEnabled(false);
                list_multi.setNestedScrollingEnabled(false);
                // multiDealsAdapter is created even when the passed deal has no items, because the
                // response handlers notify it unconditionally.
                multiDealsAdapter = new MultiDealsAdapter(getActivity(), multiDeals, position);
                // A null item list hides the multi-deal section, while an empty but non-null list
                // still shows it.
                if (deal.getDealItems() != null) {
                    linear_multi.setVisibility(View.VISIBLE);
                    multiDeals.addAll(deal.getDealItems());
                    list_multi.setAdapter(multiDealsAdapter);

                    list_multi.setHasFixedSize(true);
                    mLayoutManager_multi = new LinearLayoutManager(getActivity());
                    list_multi.setLayoutManager(mLayoutManager_multi);

                    ViewCompat.setNestedScrollingEnabled(list_multi, false);
                } else {
                    linear_multi.setVisibility(View.GONE);
                }

                if (position == 0) {
                    getDeal(selected);
                } else {
                    getDeal2(selected);
                }
            }

        }
        mapView = rootView.findViewById(R.id.map_view);
        // onCreate must reach the MapView before getMapAsync. mapViewBundle is null on first
        // creation, and onMapReady is called back on this fragment later.
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onPause() {
        // Pause reaches the MapView before the fragment's own super call, as destroy does below;
        // start, resume, stop and low-memory are forwarded after it.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.gmap = googleMap;
        gmap.getUiSettings().setZoomControlsEnabled(false);
        // Zoom 12 is both the lowest level the user can reach and the level every drawCircle
        // animates to.
        gmap.setMinZoomPreference(12f);

        // Circles come from mDataset as it stands when the map becomes ready: the cities decoded
        // from the arguments, or those from a response that arrived earlier. The response handlers
        // themselves draw nothing.
        if (mDataset != null) {
            for (City city : mDataset) {
                if (city.getReserved_map_target() != null) {
                    drawCircle(city.getReserved_map_target());
                }
                if (city.getSubmitted_map_target() != null) {
                    drawCircle(city.getSubmitted_map_target());
                }
            }
        }
    }

    /**
     * Requests the deal with an empty first argument and the slug. On a successful non-null body
     * it replaces deal and refills the city list, then either refills and shows the item list or
     * empties and hides it. The views found in onCreateView must still be present when the
     * response arrives.
     */
    public void getDeal(String slug){
        Call<Deal> call = apiService.getStatisticsDeal("", slug);
        call.enqueue(new Callback<Deal>() {
            @Override
            public void onResponse(Call<Deal> call, Response<Deal> response) {
                Log.e("here size...",""+String.valueOf(response.body()));
                // An error status or an empty body leaves the current lists and visibility as they
                // were.
                if (response.isSuccessful() && response.body() != null) {
                    deal = response.body();

                    mDataset.clear();
                    mDataset.addAll(response.body().getCities());
                    aantalAdapter.notifyDataSetChanged();

                    if (deal.getDealItems() != null) {
                        multiDeals.clear();
                        multiDeals.addAll(deal.getDealItems());
                        multiDealsAdapter.notifyDataSetChanged();
                        linear_multi.setVisibility(View.VISIBLE);
                    } else {
                        multiDeals.clear();
                        multiDealsAdapter.notifyDataSetChanged();
                        linear_multi.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Deal> call, Throwable t) {
                t.printStackTrace();
                Log.e("here error...",""+mDataset.size());
            }
        });
    }

    /**
     * Sends the same getStatisticsDeal request as getDeal and applies the result the same way; it
     * only skips logging the body and the list size.
     */
    public void getDeal2(String id){
        Call<Deal> call = apiService.getStatisticsDeal("", id);
        call.enqueue(new Callback<Deal>() {
            @Override
            public void onResponse(Call<Deal> call, Response<Deal> response) {
                if (response.isSuccessful() && response.body() != null) {
                    deal = response.body();

                    mDataset.clear();
                    mDataset.addAll(response.body().getCities());
                    aantalAdapter.notifyDataSetChanged();

                    if (deal.getDealItems() != null) {
                        multiDeals.clear();
                        multiDeals.addAll(deal.getDealItems());
                        multiDealsAdapter.notifyDataSetChanged();
                        linear_multi.setVisibility(View.VISIBLE);
                    } else {
                        multiDeals.clear();
                        multiDealsAdapter.notifyDataSetChanged();
                        linear_multi.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<Deal> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Adds one circle for a map target and moves the camera to it, so with several targets the
     * camera ends on the last one drawn. A null radius leaves the CircleOptions default in place.
     * The center and stroke weight must be present, because their getters are dereferenced or
     * unboxed without a check.
     */
    private void drawCircle(MapTarget mt) {
        CircleOptions circleOptions = new CircleOptions();
        LatLng latLng = new LatLng(mt.getCenter().getLat(), mt.getCenter().getLng());
        circleOptions.center(latLng);
        if (mt.getRadius() != null) {
            circleOptions.radius(mt.getRadius().intValue());
        }
        // Whatever string Utils.getColorValue returns is given a fully opaque alpha, so "#1a2b3c"
        // becomes "#ff1a2b3c", the #AARRGGBB form that Color.parseColor accepts.
        circleOptions.strokeColor(Color.parseColor(addAlpha(Utils.getColorValue(mt.getStrokeColor(), getActivity()), 1.0)));
        circleOptions.fillColor(Color.parseColor(addAlpha(Utils.getColorValue(mt.getFillColor(), getActivity()), 1.0)));

        circleOptions.strokeWidth(mt.getStrokeWeight().intValue());
        gmap.addCircle(circleOptions);
        gmap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
    }

    /**
     * Inserts an alpha byte after the '#' of a hex colour. alpha is scaled to 0-255 and rounded:
     * 1.0 gives 255, hex "ff"; 0.05 gives 12.75, rounded to 13, hex "d", padded to "0d". A string
     * without '#' comes back unchanged.
     */
    public static String addAlpha(String hexColor, double alpha) {
        long alphaFixed = Math.round(alpha * 255);
        String alphaHex = Long.toHexString(alphaFixed);
        // Values below 16 give a single hex digit, and the pad keeps the alpha two digits wide so
        // the colour stays eight digits long.
        if (alphaHex.length() == 1) {
            alphaHex = "0" + alphaHex;
        }

        hexColor = hexColor.replace("#", "#" + alphaHex);
        return hexColor;

    }

}
