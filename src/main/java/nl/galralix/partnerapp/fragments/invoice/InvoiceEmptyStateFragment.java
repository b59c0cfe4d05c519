/*
 * Shows a fixed title and message for the state where there are no invoices, with the back button
 * hidden. ButterKnife binds the views in onCreateView, and the texts are filled in
 * onActivityCreated, after the views exist. The back handler closes the host InvoiceActivity only
 * in deep-link mode. The reloadTabs and updateData overrides do nothing, because there is no list
 * or tab to refresh.
 */
package nl.galralix.partnerapp.fragments.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.InvoiceActivity;
import nl.galralix.partnerapp.fragments.invoice.invoiceBase.InvoiceBaseFragment;

public class InvoiceEmptyStateFragment extends InvoiceBaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.back_button)
    Button backButton;

    /**
     * Defaults to false; it is a plain field, not saved in the arguments.
     */
    private boolean isDeepLink;

    /**
     * Returns this so the flag can be chained right after construction.
     */
    public InvoiceEmptyStateFragment setIsDeepLink(boolean isDeepLink) {
        this.isDeepLink = isDeepLink;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_empty_state, container, false);

        // The binding must come before initializeUIComponents, which writes to the bound views.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initializeUIComponents();

    }

    /**
     * Fills the texts through the base class's translation lookup and hides the back button, so
     * its click handler runs only if something shows the button again.
     */
    private void initializeUIComponents() {

        title.setText(getTranslation("8753.PartnerNative_EmptyStateInvoiceAllTitle"));
        message.setText(getTranslation("8754.PartnerNative_EmptyStateInvoiceAllMessage"));

        //back button visibility
        backButton.setVisibility(View.GONE);

    }

    /**
     * Does nothing unless the host is an InvoiceActivity and isDeepLink is set; in that case it
     * finishes the activity.
     */
    @OnClick(R.id.back_button)
    public void onBackButtonPressed() {
        if (getActivity() instanceof InvoiceActivity) {

            if (isDeepLink) {
                InvoiceActivity invoiceActivity = (InvoiceActivity) getActivity();
                invoiceActivity.finish();
            }
        }
    }

    @Override
    public void reloadTabs() {

    }

    @Override
    public void updateData() {

    }

}
