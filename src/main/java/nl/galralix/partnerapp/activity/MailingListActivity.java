/*
 * Fetches a company's send list link with Retrofit and builds the screen from the answer.
 * showSendList chooses the texts and the button action depending on whether usable text came back.
 * The company id and name come from static fields, which the change button overwrites before it
 * fetches again. The shared Loader is shown for each request and hidden in both callbacks.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.helpers.CompanySelectHelper;
import nl.galralix.partnerapp.models.MailingListResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.TranslationKey;
import nl.galralix.partnerapp.utils.launchers.BrowserLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the send list link of the company the menu handed over (static fields). With a link the
 * button opens it in the browser; without one the empty state is shown and the button goes back.
 */
public class MailingListActivity extends BaseActivity {

    /**
     * Cleared on a final finish in onDestroy, so a recreated instance keeps it.
     */
    public static CompanySelectHelper companySelectHelper;
    public static String companyName;
    public static String companyId;

    TextView title, companyNameTextView, sendListTitle, sendListMessage;
    LinearLayout companySectionView;
    Button changeCompanyButton, sendListButton;
    PartnerEndPoint apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mailing_list);

        title = findViewById(R.id.title);
        companySectionView = findViewById(R.id.company_name_section);
        companyNameTextView = findViewById(R.id.company_name_textView);
        changeCompanyButton = findViewById(R.id.change_button);
        sendListTitle = findViewById(R.id.send_list_title);
        sendListMessage = findViewById(R.id.send_list_message);
        sendListButton = findViewById(R.id.send_list_button);

        // Built once per activity; every send list request of this screen goes through it.
        apiService = RestService.buildAPIService(this);

        title.setText(getTranslation(TranslationKey.TRANSLATE_APP_VERZENDLIJST_TITLE));
        companyNameTextView.setText(companyName);
        // The company section is hidden when there is no helper or the helper refuses changing the
        // company.
        companySectionView.setVisibility(companySelectHelper != null && companySelectHelper.canEditCompany() ? View.VISIBLE : View.GONE);
        changeCompanyButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_SCAN_CHANGE_COMPANY));
        // The static id is updated before getSendList runs, so the new company's list is
        // requested.
        changeCompanyButton.setOnClickListener(v -> changeSelectedCompany(companySelectHelper, result -> {
            companyId = result.getCompanyEstablishment().getCompany().getId();
            companyName = result.getCompanyEstablishment().getCompany().getName();
            companyNameTextView.setText(companyName);
            getSendList();
        }));

        getSendList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) companySelectHelper = null;
    }

    /**
     * Any failure shows the empty state.
     */
    private void getSendList() {
        Loader.getInstance().show(this);
        // enqueue runs the call off the main thread. Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch the views directly.
        apiService.retrieveSendList(companyId).enqueue(new Callback<MailingListResponse>() {
            @Override
            public void onResponse(Call<MailingListResponse> call, Response<MailingListResponse> response) {
                Loader.getInstance().hide(MailingListActivity.this);
                // A non-2xx status or a missing body counts as no link, and null is passed on.
                showSendList(response.isSuccessful() && response.body() != null ? response.body().getExternal_link() : null);
            }

            @Override
            public void onFailure(Call<MailingListResponse> call, Throwable t) {
                Loader.getInstance().hide(MailingListActivity.this);
                showSendList(null);
            }
        });
    }

    private void showSendList(String link) {
        // Null and the empty string both count as no link. For example, a body whose external_link
        // is "" shows the empty state just as a failed request does.
        if (link == null || link.equals("")) {
            sendListTitle.setText(getTranslation(TranslationKey.TRANSLATE_APP_SEND_LIST_EMPTY_STATE_TITLE));
            sendListMessage.setText(getTranslation(TranslationKey.TRANSLATE_APP_SEND_LIST_EMPTY_STATE_MESSAGE));
            sendListButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_SEND_LIST_EMPTY_STATE_BUTTON));
            // In the empty state, the button only leaves the screen.
            sendListButton.setOnClickListener(v -> onBackPressed());
        } else {
            sendListTitle.setText(getTranslation(TranslationKey.TRANSLATE_APP_SEND_LIST_TITLE));
            sendListMessage.setText(getTranslation(TranslationKey.TRANSLATE_APP_SEND_LIST_MESSAGE));
            sendListButton.setText(getTranslation(TranslationKey.TRANSLATE_APP_SEND_LIST_BUTTON));
            // The lambda captures this answer's link, so a later reload sets a new listener rather
            // than changing this one.
            sendListButton.setOnClickListener(v -> BrowserLauncher.launch(this, link));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
