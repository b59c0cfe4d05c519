/*
 * Shows a company's reservation modules as pages and tabs in a view pager. onViewCreated reads the
 * company from a JSON argument and sets texts, listeners and the exit and back behaviour. Each
 * onResume reloads the module list from the API and then chooses a page: a pending deep link's
 * module if it matches, otherwise an index saved under the company name. The selected page is
 * tracked in pagerIndex, saved on pause, and reset to 0 on back or destroy. A static flag lets one
 * resume skip the reload, and a shared task state triggers a refresh and a check-mark animation
 * after a successful reservation.
 */
package nl.galralix.partnerapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.MainActivity;
import nl.galralix.partnerapp.activity.MakeReservationActivity;
import nl.galralix.partnerapp.adapters.ModuleAdapter;
import nl.galralix.partnerapp.fragments.makereservation.ReservationTaskState;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.ModuleModel;
import nl.galralix.partnerapp.models.ReservationResponse;
import nl.galralix.partnerapp.models.deeplink.ReservationDetailsDeepLink;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.viewmodels.ReservationsViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReservationMainFragment extends Fragment {

    /**
     * Parsed from the company_string argument. onResume and the make-reservation button
     * dereference it, so this fragment expects that argument.
     */
    Company company;
    /**
     * Set in both onAttach and onViewCreated, and used to build the API service.
     */
    Context context;
    FragmentManager childFragMang;
    private ReservationsViewModel viewModel;
    /**
     * Refilled in place on each successful load. Page i of the pager corresponds to index i here,
     * and the make-reservation button relies on that.
     */
    List<ModuleModel> moduleList = new ArrayList<>();
    /**
     * Copies the show_exit argument, and decides whether the sub header appears once modules load.
     */
    boolean show = false;
    ModuleAdapter adapterViewPager;
    @BindView(R.id.viewpager_years)
    ViewPager moduleViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.empty_linear)
    LinearLayout empty_linear;
    @BindView(R.id.floating_icon_button_root)
    RelativeLayout make_reservation_button_layout;
    @BindView(R.id.textview_floating_icon_button)
    TextView make_reservation_button_text;
    @BindView(R.id.reservation_check)
    ImageView reservationSucceedCheck;
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.sub_header)
    RelativeLayout sub_header;
    @BindView(R.id.shadow)
    View shadow;
    /**
     * The preference key gets the company name appended, so each company keeps its own last page;
     * for a company named Cafe the key is view_pager_index_key_Cafe.
     */
    private static final String VIEW_PAGER_INDEX_KEY = "view_pager_index_key";
    /**
     * The last page the user selected. Only the page listener updates it, and that listener is
     * installed only when a company argument is present.
     */
    private int pagerIndex = 0;
    OnChooseReasonListener listener;
    /**
     * Static, so it is shared by all instances. When true, the next onResume skips the reload and
     * the page restore, and clears the flag.
     */
    public static boolean isPlacingPartnerNote = false;

    public ReservationMainFragment() {
        // Required empty public constructor
    }

    public interface OnChooseReasonListener {
        void onItemClick(String reason);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the host is MainActivity, since the cast throws otherwise. The view model comes
        // from that activity, so its LiveData is shared with it.
        viewModel = ((MainActivity) getActivity()).viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Any RuntimeException while hiding the action bar is recorded, and the view is still
        // inflated.
        try {
            if(getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
        } catch (RuntimeException runtimeException) {
            FirebaseCrashlytics.getInstance().recordException(runtimeException);
        }

        // Inflated without a parent. ButterKnife then fills the @BindView fields, which
        // onViewCreated needs before it can use them.
        View v = View.inflate(getContext(), R.layout.activity_reservation, null);
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        context = getActivity();
        childFragMang = getChildFragmentManager();

        // Without company_string, company stays null and the page-selection listener is never
        // installed.
        if (getArguments() != null){
            if(getArguments().containsKey("company_string")) {
                company = new Gson().fromJson(getArguments().getString("company_string"), Company.class);
                company_name.setText(company.getName());
                setupModuleViewPagerListener();
            }
        }

        // Keeps one page on each side of the current page alive.
        moduleViewPager.setOffscreenPageLimit(1);
        title.setText(Utils.getTranslation("6159.PartnerNative_reservations_Title"));
        exit.setText(Utils.getTranslation("6024.PartnerNative_scan_change_company"));
        empty_text.setText(Utils.getTranslation("6707.PartnerNative_reservations_No_Modules"));
        make_reservation_button_text.setText(Utils.getTranslation("8335.PartnerNative_ButtonAddReservation"));
        // Stays hidden until a load returns at least one module.
        make_reservation_button_layout.setVisibility(View.GONE);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the activity to show the company list, then leaves through this fragment's
                // back handling.
                viewModel.showCompanyList().setValue(true);
                onBackPressed();
            }
        });

        // When show_exit is absent, the exit link keeps its layout visibility and the title gets
        // no touch listener.
        if (getArguments() != null){
            if(getArguments().containsKey("show_exit")) {
                if (getArguments().getBoolean("show_exit")) {
                    exit.setVisibility(View.VISIBLE);
                    show = true;

                    // With the exit link shown, a back tap uses this fragment's onBackPressed,
                    // which also clears the back stack and saves page 0.
                    title.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                // Only a release over the left compound drawable counts as a back
                                // tap, and this throws if the title has no left compound
                                // drawable.
                                if (event.getX() <= (title.getPaddingLeft() + title.getCompoundDrawables()[0].getBounds().width())) {
                                    resetPagerIndex();
                                    onBackPressed();
                                }
                            }
                            // Returns true, so every touch on the title is consumed, including
                            // touches outside the drawable.
                            return true;
                        }
                    });
                } else {
                    exit.setVisibility(View.GONE);
                    show = false;

                    // Without the exit link, a back tap goes to the activity's own back handling
                    // instead.
                    title.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                if (event.getX() <= (title.getPaddingLeft() + title.getCompoundDrawables()[0].getBounds().width())) {
                                    if (getActivity() != null) {
                                        resetPagerIndex();
                                        getActivity().onBackPressed();
                                    }
                                }
                            }
                            return true;
                        }
                    });
                }
            }
        }

        // Opens the reservation form for the module on the current page; with three modules and
        // page 1 showing, module_id is moduleList.get(1).getId().
        make_reservation_button_layout.setOnClickListener(__ -> {
            Activity activity = getActivity();
            if (activity != null) activity.startActivity(new Intent(activity, MakeReservationActivity.class).putExtra("company_id", company.getId()).putExtra("module_id", moduleList.get(moduleViewPager.getCurrentItem()).getId()));
        });

    }

    /**
     * Fetches the company's modules asynchronously and shows the loader until the call ends either
     * way. On a usable response it refills moduleList, builds a new adapter that receives the
     * current deep link, and restores the page. It then sets visibility by count: none shows the
     * empty view, one hides the tabs, and more shows tabs and shadow, with the sub header shown
     * only when show is set.
     */
    public void getCompanyReservationModule(String companyUUID){
        Loader.getInstance().show(getActivity());
        PartnerEndPoint api = RestService.buildAPIService(context);

        Call<ReservationResponse> call = api.getCompanyReservationModule(companyUUID);
        call.enqueue(new Callback<ReservationResponse>() {
            @Override
            public void onResponse(Call<ReservationResponse> call, Response<ReservationResponse> response) {
                Loader.getInstance().hide(getActivity());
                // An error status, or any missing level of the body, leaves the current pages and
                // visibility unchanged.
                if(response.isSuccessful() && response.body() != null && response.body().getEmbedded() != null && response.body().getEmbedded().getReservationModule() != null) {
                    // The list is refilled on every resume; drop the previous modules first
                    moduleList.clear();
                    moduleList.addAll(response.body().getEmbedded().getReservationModule());

                    // The adapter is rebuilt only while attached to an activity, but the tabs and
                    // visibility are updated regardless.
                    if (getActivity() != null) {
                        ReservationDetailsDeepLink reservationDetailsDeepLink = ReservationDetailsDeepLink.Companion.getCurrent();
                        adapterViewPager = new ModuleAdapter(childFragMang, moduleList, company.getId(), company.getName(), reservationDetailsDeepLink);
                        moduleViewPager.setAdapter(adapterViewPager);
                        pagerToIndex();
                    }
                    // Passing false means the tabs do not refresh themselves when the adapter's
                    // data changes; each load sets a new adapter instead.
                    tabLayout.setupWithViewPager(moduleViewPager, false);
                    if (moduleList.size() == 0) {
                        empty_linear.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.GONE);
                        sub_header.setVisibility(View.GONE);
                        shadow.setVisibility(View.GONE);
                    } else {
                        make_reservation_button_layout.setVisibility(View.VISIBLE);
                        if (moduleList.size() == 1) {
                            if (show) {
                                tabLayout.setVisibility(View.GONE);
                                sub_header.setVisibility(View.VISIBLE);
                                shadow.setVisibility(View.GONE);
                            } else {
                                tabLayout.setVisibility(View.GONE);
                                sub_header.setVisibility(View.GONE);
                                shadow.setVisibility(View.GONE);
                            }
                        } else {
                            if (show) {
                                tabLayout.setVisibility(View.VISIBLE);
                                sub_header.setVisibility(View.VISIBLE);
                                shadow.setVisibility(View.VISIBLE);
                            } else {
                                tabLayout.setVisibility(View.VISIBLE);
                                sub_header.setVisibility(View.GONE);
                                shadow.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            // A failure only hides the loader, and the previous pages stay as they were.
            @Override
            public void onFailure(Call<ReservationResponse> call, Throwable t) {
                Loader.getInstance().hide(getActivity());
            }
        });
    }

    /**
     * Only page selection changes state; the other two callbacks just log.
     */
    private void setupModuleViewPagerListener() {
        moduleViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.i("MVP", "On page scrolled");
            }

            @Override
            public void onPageSelected(int position) {
                pagerIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.i("MVP", "On page scroll state changed");
            }
        });
    }

    /**
     * popBackStack with a null name and the inclusive flag pops every back stack entry. Saving
     * page 0 makes the next visit to this company start on its first module.
     */
    public void onBackPressed(){
        viewModel.showCompanyList().setValue(true);

        if (getFragmentManager() !=  null) {
            getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        savePagerIndex(0);
    }

    private void resetPagerIndex() {
        pagerIndex = 0;
    }

    /**
     * The index is stored as text. Nothing is saved without a company, because the key needs its
     * name.
     */
    private void savePagerIndex(int pagerIndex) {
        if (company != null) {
            Utils.save(VIEW_PAGER_INDEX_KEY + "_" + company.getName(), String.valueOf(pagerIndex), getActivity());
        }
    }

    /**
     * A deep link whose module id matches a loaded module selects that page, and the link stays
     * set for the adapter. Otherwise the link is cleared and the saved index is used if it is an
     * integer below the module count; a saved "2" selects page 2 with three modules and is ignored
     * with two.
     */
    private void pagerToIndex() {
        if (company == null || moduleList.isEmpty()) {
            return;
        }
        ReservationDetailsDeepLink reservationDetailsDeepLink = ReservationDetailsDeepLink.Companion.getCurrent();
        if (reservationDetailsDeepLink != null) {
            String moduleId = reservationDetailsDeepLink.getReservationModuleId();
            if (!moduleId.isEmpty()) {
                for (ModuleModel module : moduleList) {
                    if (module.getId().equals(moduleId)) {
                        int index = moduleList.indexOf(module);
                        if (index < moduleList.size()) {
                            moduleViewPager.setCurrentItem(index);
                            // Returning here skips the clearing below, so a matched deep link
                            // stays current.
                            return;
                        }
                    }
                }
            }
        }
        // Reached when no loaded module matches, so a deep link to an unknown module is dropped.
        ReservationDetailsDeepLink.Companion.setCurrent(null);

        String saved = Utils.getSaved(VIEW_PAGER_INDEX_KEY + "_" + company.getName(), getActivity());

        // A non-numeric or out-of-range saved value leaves the current page as it is.
        if (saved.length() > 0){
            if (Utils.isInteger(saved)){
                if (Integer.parseInt(saved) < moduleList.size()) {
                    moduleViewPager.setCurrentItem(Integer.parseInt(saved));
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onPause(){
        super.onPause();
        Loader.getInstance().hide(getActivity());
        savePagerIndex(pagerIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The partner note flag is consumed by exactly one resume.
        if (!isPlacingPartnerNote) {
            // The reload runs on every such resume. pagerToIndex below runs right away on the
            // current modules and runs again when the reload returns.
            getCompanyReservationModule(company.getId());

            // After a successful reservation, the reservations on the visible module are refreshed
            // and the flag is reset, so this block runs once. The check mark fades in after 300
            // ms, starts fading out 1500 ms after posting, and is hidden 200 ms after that.
            if (ReservationTaskState.isTaskSucceed()) {
                if (adapterViewPager != null && moduleViewPager != null) {
                    final int pagerIndex = moduleViewPager.getCurrentItem();
                    // Only a page that is a ReservationFragment can be refreshed; other page types
                    // are skipped.
                    final Fragment fragment = adapterViewPager.getFragment(pagerIndex);
                    if (fragment instanceof ReservationFragment) {
                        ReservationFragment reservationFragment = (ReservationFragment) fragment;
                        reservationFragment.fetchReservations();
                    }
                }
                ReservationTaskState.setTaskSucceed(false);
                reservationSucceedCheck.setVisibility(View.VISIBLE);
                final Animation animationFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                final Animation animationFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
                animationFadeIn.setStartOffset(300);
                reservationSucceedCheck.startAnimation(animationFadeIn);
                new Handler().postDelayed(() -> {
                    reservationSucceedCheck.startAnimation(animationFadeOut);
                    new Handler().postDelayed(() -> reservationSucceedCheck.setVisibility(View.GONE), 200);
                }, 1500);
            }
            pagerToIndex();
        } else {
            isPlacingPartnerNote = false;
        }
    }

    @Override
    public void onDestroy() {
        // Overwrites the index saved in onPause with 0, so a destroyed fragment starts on the
        // first module while a merely paused one keeps its page.
        super.onDestroy();
        savePagerIndex(0);
    }

    public void setOnChooseReasonListener(OnChooseReasonListener onChooseReasonListener) {
        listener = onChooseReasonListener;
    }

    /**
     * Returns null when the fragment is detached or when reaching the action bar throws, such as a
     * failed cast for a host that is not an AppCompatActivity. That exception is recorded, not
     * rethrown.
     */
    public ActionBar getSupportActionBar() {
        try {
            if (getActivity() != null) {
                return ((AppCompatActivity) getActivity()).getSupportActionBar();
            }
        } catch (RuntimeException runtimeException) {
            FirebaseCrashlytics.getInstance().recordException(runtimeException);
        }
        return null;
    }

}
