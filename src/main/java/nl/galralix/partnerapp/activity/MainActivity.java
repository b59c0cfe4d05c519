package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.databinding.ActivityBinding;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.fragments.CompanyFragment;
import nl.galralix.partnerapp.fragments.HomeFragment;
import nl.galralix.partnerapp.fragments.MoreFragment;
import nl.galralix.partnerapp.fragments.ReviewFragment;
import nl.galralix.partnerapp.fragments.scanner.ScannerFragment;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.services.NetworkChangedReceiver;
import nl.galralix.partnerapp.services.PushNotificationService;
import nl.galralix.partnerapp.utils.handlers.ChatMessagingHandler;
import nl.galralix.partnerapp.utils.handlers.DeepLinkHandler;
import nl.galralix.partnerapp.viewmodels.ReservationsViewModel;
import nl.galralix.partnerapp.viewmodels.ScanViewModel;

/**
 * The main screen: a bottom navigation with five tabs (Home, Reservations, Scanner, Reviews, Menu).
 * The tab's fragment is put in R.id.content, where the tabs put their own screens too, and is told
 * when such a screen covers it.
 */
public class MainActivity extends BaseActivity {

    // Shared with the fragments, which read them as fields.
    public ReservationsViewModel viewModel;
    public ScanViewModel scanViewModel;

    ActivityBinding binding;
    NetworkChangedReceiver networkChangedReceiver;
    Fragment tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this activity, so the fragments share these instances and their data across
        // tab changes.
        viewModel = ViewModelProviders.of(this).get(ReservationsViewModel.class);
        scanViewModel = ViewModelProviders.of(this).get(ScanViewModel.class);

        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        binding.navigationView.inflateMenu(R.menu.navigation);
        binding.navigationView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        setTabTitles();
        binding.navigationView.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });

        // ReviewFragment records under "pending_review" that pending reviews exist.
        if ("true".equals(Utils.getSaved("pending_review", this))) {
            // A badge created without a number shows as a plain dot.
            binding.navigationView.getOrCreateBadge(R.id.navigation_reviews);
        }

        // Shows the dialog on each report of a lost connection. It reports only between onResume
        // and onPause.
        networkChangedReceiver = new NetworkChangedReceiver(isNetworkAvailable -> {
            if (!isNetworkAvailable) {
                CustomDialog dialog = new CustomDialog(MainActivity.this, getTranslation("8543.PartnerNative_noNetwerkConnectionTitle"),
                        getTranslation("8544.PartnerNative_noInternetConnectionMessage"));
                dialog.setOnPostiveClick(getTranslation("8545.PartnerNative_NoInternetButtonTryAgain"), v -> dialog.dismiss());
                dialog.show();
            }
        });

        // A screen that the tab puts over itself on the back stack covers it: the tab is told that
        // it is no longer what the user sees (CompanyFragment then stops reopening its company).
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0 && tab != null) tab.setUserVisibleHint(false);
        });

        // On recreation the FragmentManager restores the tab. showTab isn't called and the push
        // isn't handled a second time.
        if (savedInstanceState == null) {
            // Home is put in place first, so a chat or link opens on top of it.
            showTab(R.id.navigation_home);
            // A push names a chat or a link to open; without one, the first unread chat opens.
            String target = getIntent().getStringExtra(PushNotificationService.TARGET_KEY);
            String value = getIntent().getStringExtra(PushNotificationService.VALUE_KEY);
            if (PushNotificationService.CHAT.equals(target)) {
                ChatMessagingHandler.launchChatView(this, value, true);
            } else if (PushNotificationService.DEEP_LINK.equals(target)) {
                DeepLinkHandler.open(this, value);
            } else {
                ChatMessagingHandler.checkUnReadMessageAndLaunchChatView(this);
            }
        } else {
            // "main_tab" is the tag showTab gives each tab.
            tab = getSupportFragmentManager().findFragmentByTag("main_tab");
        }

        // An employee who just linked a company arrives from the scanner with the notification to show.
        Intent intent = getIntent();
        if (intent != null && "scanner".equals(intent.getStringExtra("from"))) {
            // The scanner passes the dialog's texts in the extras "title" and "description".
            CustomDialog dialog = new CustomDialog(this, intent.getStringExtra("title"), intent.getStringExtra("description"));
            dialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"), v -> dialog.dismiss());
            dialog.show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every register is matched in onPause. unregisterReceiver throws for a receiver that
        // isn't registered.
        registerReceiver(networkChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        unregisterReceiver(networkChangedReceiver);
        super.onPause();
    }

    /**
     * Replaces whatever stands in R.id.content (a tab, or a screen a tab opened there) with a new
     * fragment of the chosen tab, and underlines the tab.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        View line;
        if (itemId == R.id.navigation_reservations) {
            fragment = new CompanyFragment();
            line = binding.calendarLine;
        } else if (itemId == R.id.navigation_scanner) {
            fragment = new ScannerFragment();
            line = binding.scannerLine;
        } else if (itemId == R.id.navigation_reviews) {
            fragment = new ReviewFragment();
            line = binding.reviewLine;
        } else if (itemId == R.id.navigation_more) {
            fragment = new MoreFragment();
            line = binding.moreLine;
        } else {
            fragment = new HomeFragment();
            line = binding.homeLine;
        }

        View[] lines = {binding.homeLine, binding.calendarLine, binding.scannerLine, binding.reviewLine, binding.moreLine};
        for (View tabLine : lines) {
            // Only the chosen tab's line is coloured; the other four become transparent.
            tabLine.setBackgroundColor(ContextCompat.getColor(this, tabLine == line ? R.color.tab_blue : R.color.transparent));
        }

        // The reservations and scanner screens hide the bar; every tab starts with it shown.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        // With a null name and POP_BACK_STACK_INCLUSIVE, every entry is popped, so screens opened
        // over the old tab are dropped before it is replaced.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // A tab's fragment is made anew each time its tab shows, so it starts visible to the user
        // (getUserVisibleHint() is true) and loads once in onResume; a setUserVisibleHint(true) on
        // top would load again, and CompanyFragment would open the company twice.
        fragmentManager.beginTransaction().replace(R.id.content, fragment, "main_tab").commitNowAllowingStateLoss();
        // commitNow puts the fragment in place before tab is assigned. Allowing state loss keeps a
        // tab switch after the state was saved from throwing.
        tab = fragment;
    }

    private void setTabTitles() {
        Menu menu = binding.navigationView.getMenu();
        menu.findItem(R.id.navigation_home).setTitle(getTranslation("9654.PartnerNative_BottomMenuHome"));
        menu.findItem(R.id.navigation_reservations).setTitle(getTranslation("9655.PartnerNative_BottomMenuReservations"));
        menu.findItem(R.id.navigation_scanner).setTitle(getTranslation("9656.PartnerNative_BottomMenuScanning"));
        menu.findItem(R.id.navigation_reviews).setTitle(getTranslation("9657.PartnerNative_BottomMenuReviews"));
        menu.findItem(R.id.navigation_more).setTitle(getTranslation("9658.PartnerNative_BottomMenuMenu"));
    }

    public void removeReviewsTabBadge() {
        binding.navigationView.removeBadge(R.id.navigation_reviews);
        // Saved as the string "false", which the check in onCreate doesn't match, so the badge
        // stays off.
        Utils.save("pending_review", "false", this);
    }

    /**
     * Called by the language list in the menu once the new translations are stored.
     */
    public void onLanguageUpdated() {
        // Only the tab titles are set again here.
        setTabTitles();
    }
}
