/*
 * Shows the company's order-list screen. If the CompanyOrderListResponse supplied through
 * setCompanyOrderListURL carries a non-empty external link, a button opens it in a browser;
 * otherwise an empty-state message with a back button is shown. The response must be set before
 * the view is created, because onCreateView reads it once to pick the state, and updateData
 * ignores later data. Clicks from both buttons go through onClick.
 */
package nl.galralix.partnerapp.fragments.orderlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.models.CompanyOrderListResponse;
import nl.galralix.partnerapp.utils.launchers.BrowserLauncher;

public class OrderListFragment extends OrderListBaseFragment<CompanyOrderListResponse> implements View.OnClickListener {

    @BindView(R.id.message)
    TextView mainViewMessage;

    @BindView(R.id.title)
    TextView mainViewMessageTitle;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.back_button)
    Button mainViewBackButton;

    @BindView(R.id.view_order_list_btn)
    RelativeLayout view_order_list_button;

    @BindView(R.id.order_list_btn)
    CapitalizedTextView textViewOpenOrderList;

    private CompanyOrderListResponse companyOrderListURL;

    /**
     * Returns this so the call can be chained; the value is read only in onCreateView.
     */
    public OrderListFragment setCompanyOrderListURL(CompanyOrderListResponse companyOrderListURL) {
        this.companyOrderListURL = companyOrderListURL;

        return this;
    }

    @Override
    public void updateData(CompanyOrderListResponse data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, view);

        if (companyOrderListURL != null) {
            // true is passed when the link is null or empty, selecting the empty state; a missing
            // response is treated the same way.
            initializeUIComponents(companyOrderListURL.getExternal_link() == null || companyOrderListURL.getExternal_link().equals(""));
        } else {
            initializeUIComponents(true);
        }

        return view;
    }

    /**
     * Both branches set the same four texts; they differ in which title and message are shown and
     * which of the two buttons is visible and gets the click listener.
     */
    private void initializeUIComponents(boolean hasOrderList) {
        setTitle(getTranslation("8976.PartnerNative_OrderListTitle"));

        if (hasOrderList) {
            // No order list
            mainViewMessageTitle.setText(getTranslation("8977.PartnerNative_OrderListEmptyStateTitle"));
            mainViewMessage.setText(getTranslation("8978.PartnerNative_OrderListEmptyStateMessage"));
            mainViewBackButton.setText(getTranslation("8991.PartnerNative_OrderListEmptyStateBackButton"));
            textViewOpenOrderList.setText(getTranslation("8981.PartnerNative_OrderListButton"));


            mainViewBackButton.setOnClickListener(this);
            mainViewBackButton.setVisibility(View.VISIBLE);

            view_order_list_button.setVisibility(View.GONE);
        } else {
            mainViewMessageTitle.setText(getTranslation("8979.PartnerNative_OrderListViewTitle"));
            mainViewMessage.setText(getTranslation("8980.PartnerNative_OrderListViewMessage"));
            mainViewBackButton.setText(getTranslation("8991.PartnerNative_OrderListEmptyStateBackButton"));
            textViewOpenOrderList.setText(getTranslation("8981.PartnerNative_OrderListButton"));

            mainViewBackButton.setVisibility(View.GONE);

            view_order_list_button.setVisibility(View.VISIBLE);
            view_order_list_button.setOnClickListener(this);
        }
    }

    /**
     * Only reachable through view_order_list_btn, whose listener is set only when
     * companyOrderListURL is non-null and has a non-empty link.
     */
    private void viewOrderList() {
        BrowserLauncher.launch(getParentActivity(), companyOrderListURL.getExternal_link());
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id passes through without action.
        switch (view.getId()) {
            case R.id.view_order_list_btn:
                viewOrderList();
                break;
            case R.id.back_button:
                onBackPressed();
                break;
        }
    }
}
