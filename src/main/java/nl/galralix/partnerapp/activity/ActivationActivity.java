/*
 * Shows a screen of translated texts with four actions. One button offers to open a separate app
 * from a link taken from the system colors, and another leads to the scanner after a dialog. A
 * third opens a bottom sheet with customer-service contact details, and the fourth logs out.
 * onCreate binds the views, builds the API service and starts the asynchronous contact-info
 * request, then fills the texts before attaching the click handlers. The contact fields read by
 * the partner button are filled only when that request succeeds.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.fragments.CustomBottomSheetDialogFragment;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ContactInfo;
import nl.galralix.partnerapp.models.ContactResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;

import retrofit2.Call;
import retrofit2.Response;

public class ActivationActivity extends BaseActivity {
    @BindView(R.id.megabutton)
    TextView megabutton;
    @BindView(R.id.login_button_medewerker)
    TextView login_button_medewerker;
    @BindView(R.id.login_button_partner)
    TextView login_button_partner;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.message)
    TextView message;

    /**
     * Customer-service contact values, set asynchronously by getContactInfo. Until its response
     * arrives, or if it fails, they stay null and are passed on to the bottom sheet as null.
     */
    String email;
    String phone;
    String whatsapp;

    PartnerEndPoint apiService;
    ContactInfo contactInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate);
        ButterKnife.bind(this);

        // The service must exist before getContactInfo runs, because that call enqueues through
        // it.
        apiService = RestService.buildAPIService(this);

        getContactInfo();

        setUpUI();

        megabutton.setOnClickListener(v -> {
            String message = this.getTranslation("6116.PartnerNative_notYetPartner_consumerModal_message");
            String activateText = this.getTranslation("6114.PartnerNative_notYetPartner_consumerModal_buttonOpenApp");
            String cancelText = this.getTranslation("6113.PartnerNative_notYetPartner_consumerModal_buttonBack");
            String title = this.getTranslation("6112.PartnerNative_notYetPartner_consumerModal_title");
            // The link is read at click time; when it is null, the button shows no dialog and does
            // nothing.
            String appLink = Utils.getSystemColors(this).getApp_links().getSd_android();
            if (appLink != null) {
                final CustomDialog dialog = new CustomDialog(this, title, message);
                dialog.setOnPostiveClick(activateText,
                        view -> {
                            dialog.dismiss();
                            try {
                                // Prefers the store's market scheme: a link whose id query
                                // parameter is abc opens the market details URI built from abc. A
                                // link without an id opens as given.
                                String id = Uri.parse(appLink).getQueryParameter("id");
                                if (id != null) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                                } else {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                                }
                            } catch (Exception e) {
                                // If parsing or starting the view fails, the error is recorded and
                                // the raw link is started once more, outside any catch.
                                FirebaseCrashlytics.getInstance().recordException(e);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLink)));
                            }
                        }
                );
                dialog.setOnNegativeClick(cancelText,
                        view -> dialog.dismiss()
                );
                dialog.show();
            }
        });

        login_button_medewerker.setOnClickListener(v -> {
            String message = this.getTranslation("6115.PartnerNative_notYetPartner_employeeModal_message");
            String scanText = this.getTranslation("6119.PartnerNative_notYetPartner_employeeModal_buttonScan");
            String cancelText = this.getTranslation("6118.PartnerNative_notYetPartner_employeeModal_buttonBack");
            String title = this.getTranslation("6117.PartnerNative_notYetPartner_employeeModal_title");
            final CustomDialog dialog = new CustomDialog(this, title, message);
            dialog.setOnPostiveClick(scanText,
                    view -> {
                        dialog.dismiss();
                        Intent intent = new Intent(this, ScannerActivity.class);
                        // The scanner opens after the dialog is dismissed; this activity is not
                        // finished, so it stays below the scanner.
                        startActivity(intent);
                    }
            );
            dialog.setOnNegativeClick(cancelText,
                    view -> dialog.dismiss()
            );
            dialog.show();
        });

        login_button_partner.setOnClickListener(v -> {
            // The sheet receives the contact values as they are at click time, plus type set to
            // activation.
            CustomBottomSheetDialogFragment customBottomSheetDialogFragment = new CustomBottomSheetDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("phone", phone);
            bundle.putString("email", email);
            bundle.putString("whatsapp", whatsapp);
            bundle.putString("type", "activation");
            customBottomSheetDialogFragment.setArguments(bundle);
            customBottomSheetDialogFragment.show(getSupportFragmentManager(), "Dialog");
        });

        logout.setOnClickListener(v -> Utils.logout(this));
    }

    /**
     * Back runs the default handling and then the same logout as the logout button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.logout(this);
    }

    public void setUpUI() {
        logout.setText(getTranslation("7144.PartnerNative_logout"));
        // Header and message pass through Html.fromHtml, so their translations may carry HTML
        // markup; the button labels are set as plain text.
        header.setText(Html.fromHtml(getTranslation("6108.PartnerNative_notYetPartner_title")));
        message.setText(Html.fromHtml(getTranslation("6107.PartnerNative_notYetPartner_message")));
        megabutton.setText(getTranslation("6109.PartnerNative_notYetPartner_buttonConsumer"));
        login_button_medewerker.setText(getTranslation("6110.PartnerNative_notYetPartner_buttonEmployee"));
        login_button_partner.setText(getTranslation("6120.PartnerNative_notYetPartner_buttonPartner"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Fills email, phone and whatsapp from the embedded contact info. Phone and WhatsApp use the
     * international number form and are set only when present. A failed call only prints the stack
     * trace and leaves the fields as they were.
     */
    public void getContactInfo() {
        apiService.getContactInfo().enqueue(new retrofit2.Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    contactInfo = response.body().get_embedded();
                    if (contactInfo != null) {
                        email = contactInfo.getCustomerService().getEmailAddress();
                        if (contactInfo.getCustomerService().getPhoneNumber() != null) {
                            phone = contactInfo.getCustomerService().getPhoneNumber().getInternational();
                        }
                        if (contactInfo.getCustomerService().getWhatsapp() != null) {
                            whatsapp = contactInfo.getCustomerService().getWhatsapp().getInternational();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
