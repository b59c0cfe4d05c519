/*
 * Shows the partner's home dashboard: a list of items fetched from the partner API and a
 * request-deal entry. Whenever the fragment resumes while online, it reloads the dashboard into
 * the items list handed to the adapter. The loaded items are also cached in Realm and sorted by
 * order, and the list view is then stretched to fit all rows. Tapping a row switches the host's
 * bottom navigation tab, and tapping the deal entry runs company selection and then opens
 * DealActivity. The push notification prompt opens until a stored flag records that it was shown.
 */
package nl.galralix.partnerapp.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.DealActivity;
import nl.galralix.partnerapp.activity.PushNotificationsActivity;
import nl.galralix.partnerapp.adapters.HomePageAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.AccountModel;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectRole;
import nl.galralix.partnerapp.models.CompanySelectType;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.ItemModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends MainFragmentBase {

    HomePageAdapter adapter;
    PartnerEndPoint apiService;

    /**
     * The same list instance is given to the adapter and is cleared and refilled in place on each
     * successful load, so the adapter keeps one reference.
     */
    List<ItemModel> items = new ArrayList<>();

    ListView listView;
    LinearLayout deal_linear;
    TextView deal_label;
    /**
     * Set in onAttach and set again to the activity in onCreateView; used for the error dialog and
     * for starting the push prompt.
     */
    Context context;


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = View.inflate(getContext(), R.layout.fragment_home, null);
        listView = view.findViewById(R.id.list);
        deal_linear = view.findViewById(R.id.deal_linear);
        context = getActivity();
        deal_label = view.findViewById(R.id.deal_label);
        // The label is set here and again after every successful load, so it reflects the
        // translations available at that moment.
        String deal_label_after = getTranslation("6023.PartnerNative_home_request_deal");
        deal_label.setText(deal_label_after);

        adapter = new HomePageAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        // A row's action names the main screen's tab it opens ("scanner", "reservations", "reviews").
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // getIdentifier returns 0 when no id resource matches, so a row whose action has no
            // "navigation_" id does nothing. For example, action "reviews" looks up
            // R.id.navigation_reviews.
            int tab = getResources().getIdentifier("navigation_" + items.get(position).getAction(), "id", context.getPackageName());
            if (tab != 0) ((BottomNavigationView) requireActivity().findViewById(R.id.navigationView)).setSelectedItemId(tab);
        });

        deal_linear.setOnClickListener(v -> {
            // selectCompany comes from the base class and calls this lambda with the chosen
            // company. The deal screen is only started from inside that callback.
            selectCompany(CompanySelectRole.NONE, CompanySelectType.COMPANY, CompanySelectKey.REQUEST_DAEL, (result -> {
                // The select helper is handed over through a static field on DealActivity, while
                // the company travels as JSON in the "company_string" extra.
                DealActivity.companySelectHelper = result.getCompanySelectHelper();
                Intent intent = new Intent(getActivity(), DealActivity.class);
                intent.putExtra("company_string", new Gson().toJson(result.getCompanyEstablishment().getCompany()));
                startActivity(intent);

            }));
        });

        // Runs on every view creation, but the stored flag limits the prompt to the first time.
        askForPushNotificationsIfNeeded();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() == null) return;

        // Offline resumes skip the request and keep whatever the list already shows.
        if (Utils.isOnline(getActivity())) {
            getDashboard();
        }
    }

    public void getDashboard() {
        // The service is rebuilt on every call with the current activity.
        apiService = RestService.buildAPIService(getActivity());

        Call<AccountModel> call = apiService.getDashboard();
        if (getActivity() != null) {
            // The loader is shown only when attached. Every path of onResponse and onFailure tries
            // to hide it.
            Loader.getInstance().show(getActivity());
        }
        call.enqueue(new Callback<AccountModel>() {
            @Override
            public void onResponse(Call<AccountModel> call, Response<AccountModel> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // The old rows are replaced, not merged, so items missing from the new
                        // response disappear.
                        items.clear();
                        items.addAll(response.body().get_embedded().getItem());
                        adapter.notifyDataSetChanged();

                        Realm realm = Realm.getDefaultInstance();
                        // The same items are written to Realm on a background transaction, and
                        // insertOrUpdate overwrites stored rows that have matching primary keys.
                        realm.executeTransactionAsync(
                                r -> r.insertOrUpdate(response.body().get_embedded().getItem())
                        );

                        // The rows are sorted ascending by their numeric order, so orders "10",
                        // "2" and "1" end up as 1, 2, 10 and not in text order.
                        Collections.sort(items, (item1, item2) -> {
                            Integer order1 = Integer.valueOf(item1.getOrder());
                            Integer order2 = Integer.valueOf(item2.getOrder());
                            return order1.compareTo(order2);
                        });
                        // The list is stretched to its full content height, so all rows show
                        // without the list scrolling by itself.
                        HomeFragment.setListViewHeightBasedOnChildren(listView);
                        if (getActivity() != null) {
                            String deal_label_after = getTranslation("6023.PartnerNative_home_request_deal");
                            deal_label.setText(deal_label_after);
                        }

                    }
                } else if(response.code() == 401 || response.code() == 403){
                    // A 401 or 403 response ends the session instead of showing an error dialog.
                    if(getActivity() != null) {
                        Utils.logout(getActivity());
                    }
                }else {
                    if (response.errorBody() != null) {
                        try {
                            // The error body is parsed as an ErrorModel whose title and detail
                            // fill the dialog. A read or parse failure is reported to Crashlytics,
                            // and no dialog is shown.
                            ErrorModel model = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            if (model != null && context != null) {
                                CustomDialog dialog = new CustomDialog(context, model.getTitle(), model.getDetail());
                                dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), view -> dialog.dismiss());
                                dialog.show();
                            }
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                    }
                }
                // This runs after every response branch, whether it succeeded, triggered a logout
                // or showed an error.
                Loader.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<AccountModel> call, Throwable t) {
                // A network failure only hides the loader; no error is shown to the user.
                if (getActivity() != null) {
                    Loader.getInstance().hide(getActivity());
                }
            }
        });
    }


    /**
     * This sums the measured height of every adapter row plus the dividers between them and fixes
     * the list to that height. For example, three rows of 100 px with a 2 px divider give 300 + 2
     * × 2 = 304 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
            return;

        // Rows are measured at most as wide as the list and with unbounded height, so each row
        // reports its natural height.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A fresh row view is created for each position, because no recycled view is passed
            // in.
            view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }


    private void askForPushNotificationsIfNeeded() {
        // Once the flag is true, the prompt screen is never opened again.
        if (SharedPreferencesHelper.getBoolean(SharedPreferencesHelper.DID_ASK_FOR_PUSH_NOTIFICATIONS_KEY, getContext())) {
            return;
        }
        Intent intent = new Intent(context, PushNotificationsActivity.class);
        context.startActivity(intent);
        // The flag is set right after the activity is launched, so the prompt counts as shown
        // whatever the user picks there.
        SharedPreferencesHelper.set(SharedPreferencesHelper.DID_ASK_FOR_PUSH_NOTIFICATIONS_KEY, true, getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

}
