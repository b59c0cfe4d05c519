/*
 * Bottom sheet that lists deals in a RecyclerView; picking one dismisses the sheet and hands the
 * deal to the caller's callback. onCreateView inflates and binds the view, and onViewCreated adds
 * a vertical list layout and a close button. setDeals then installs a new adapter and resizes the
 * list container to fit the deals, up to a share of the screen height. For this reason setDeals
 * and setTitle must be called after the view exists.
 */
package nl.galralix.partnerapp.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.MakeReservationDealAdapter;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.DealSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationDeal;

public class DealBottomSheetDialogFragment extends CustomBottomSheetDialogFragment {

    @BindView(R.id.close_button) ImageButton closeButton;
    @BindView(R.id.title_text_view) TextView titleTextView;
    @BindView(R.id.item_bottom_sheet_ll_container) LinearLayout containerLayout;
    @BindView(R.id.deals_recyclerview) RecyclerView dealsRecyclerView;

    /**
     * Kept only so the height calculation can count the deals.
     */
    private ArrayList<MakeReservationDeal> deals;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.item_bottom_sheet_select_deal, container, false);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A RecyclerView shows nothing without a layout manager; this one gives a vertical list.
        dealsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        closeButton.setOnClickListener(v -> dismiss());
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setDeals(ArrayList<MakeReservationDeal> deals, DealSelectedCallback dealSelectedCallback) {
        this.deals = deals;

        // Each call replaces the adapter. The sheet is dismissed before the callback runs, and the
        // callback must be non-null.
        MakeReservationDealAdapter makeReservationDealAdapter = new MakeReservationDealAdapter(deals, deal -> {
            dismiss();
            dealSelectedCallback.onDealSelected(deal);
        });
        dealsRecyclerView.setAdapter(makeReservationDealAdapter);

        updateDealSelectBottomSheetHeight();
    }

    private void updateDealSelectBottomSheetHeight() {
        // Skipped when no deals were given or the fragment has no activity, which leaves the
        // container at its layout height.
        if(deals != null && getActivity() != null) {
            int dealCount = deals.size();
            int dealItemHeight = 56;
            int containerViewHeight = 64;
            // Values are in dp: one 56 dp row per deal plus 64 dp for the rest of the container.
            // Example: 5 deals give 5 * 56 + 64 = 344.
            int calculatedHeight = (dealCount * dealItemHeight) + containerViewHeight;


            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // Set maximum height to 70% of screen height
            int screenHeight = displayMetrics.heightPixels;
            // The screen height is converted to dp before taking 70 percent, so the cap is in the
            // same unit as calculatedHeight; the cast truncates. If the screen converts to 800,
            // the cap is 560.
            int maxHeight = (int) (0.7 * Utils.pxToDp(screenHeight));

            if(calculatedHeight > maxHeight) {
                // Example: 12 deals need 12 * 56 + 64 = 736, which is above 560, so 560 is used
                // and the list scrolls inside the shorter container.
                calculatedHeight = maxHeight;
            }

            // Layout params take pixels, so the dp value goes back through dpToPx.
            int realHeight = Utils.dpToPx(calculatedHeight);

            // The new params replace any margins or weight the layout gave the container.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    realHeight);

            containerLayout.setLayoutParams(layoutParams);
        }

    }
}
