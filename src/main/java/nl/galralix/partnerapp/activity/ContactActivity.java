/*
 * Shows three contact cards for the partner's account manager, planning and customer service, and
 * offers a way to request a deal. onCreate binds the views, hides the card container and starts
 * getContactInfo. That call's callback stores the response in contactInfo, fills the cards through
 * updateUi and only then reveals the container. The card click handlers read contactInfo when
 * tapped, so a tap before the response arrives opens the contact sheet with only its type
 * argument. Requesting a deal runs the inherited selectCompany flow and hands the chosen company
 * to DealActivity as JSON, together with a static helper.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.fragments.ContactBottomSheetFragment;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.ContactInfo;
import nl.galralix.partnerapp.models.ContactResponse;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.request_deal_title)
    TextView request_deal_title;
    @BindView(R.id.deal_request)
    LinearLayout deal_request;
    @BindView(R.id.user_details)
    RelativeLayout user_details;
    @BindView(R.id.user_planning)
    RelativeLayout user_planning;
    @BindView(R.id.user_service)
    RelativeLayout user_service;
    @BindView(R.id.ll_contact_info_container)
    LinearLayout containerLinearLayout;

    @BindView(R.id.title_account)
    TextView title_account;
    @BindView(R.id.title_planning)
    TextView title_planning;
    @BindView(R.id.title_service)
    TextView title_service;

    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.plan_image)
    CircleImageView plan_image;
    @BindView(R.id.service_image)
    CircleImageView service_image;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.account_name)
    TextView account_name;
    @BindView(R.id.account_email)
    TextView account_email;
    @BindView(R.id.account_phone)
    TextView account_phone;
    @BindView(R.id.planing_more)
    TextView planing_more;
    @BindView(R.id.service_more)
    TextView service_more;

    @BindView(R.id.planning_name)
    TextView planning_name;
    @BindView(R.id.planning_email)
    TextView planning_email;
    @BindView(R.id.planning_phone)
    TextView planning_phone;

    @BindView(R.id.service_name)
    TextView service_name;
    @BindView(R.id.service_email)
    TextView service_email;
    @BindView(R.id.service_phone)
    TextView service_phone;

    /**
     * Set only by a successful getContactInfo response and null until then. The three card
     * handlers check it, so an early tap still opens the sheet, just without phone, email or
     * WhatsApp entries.
     */
    ContactInfo contactInfo = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Must follow setContentView, because binding looks up every @BindView id in the inflated
        // layout and fails on the first view it cannot find.
        ButterKnife.bind(this);

        // The title comes from the launching intent's "title" extra, passed to
        // Utils.getTranslation along with a translation key; without the extra the layout's own
        // text stays.
        if(getIntent() != null && getIntent().hasExtra("title")) title.setText(Utils.getTranslation("6209.PartnerNative_menu_SupportSubMenu_Contact",getIntent().getStringExtra("title")));
        // A drawable click on the title goes back, the same as the system back action; returning
        // true reports the click as handled.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        // Hidden so that empty cards are never shown; only a successful response makes it visible
        // again.
        containerLinearLayout.setVisibility(View.GONE);

        // Retrofit delivers the response later on the main thread, so the listeners below are
        // already attached before updateUi runs.
        getContactInfo();
        request_deal_title.setText(getTranslation("6023.PartnerNative_home_request_deal"));
        deal_request.setOnClickListener(v ->{
            // The helper is stored in DealActivity's static field before startActivity, so it is
            // set by the time DealActivity is created. The company itself travels as a Gson JSON
            // string under "company_string".
            selectCompany(CompanySelectKey.REQUEST_DAEL, companySelectResult -> {
                DealActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                Intent intent = new Intent(ContactActivity.this, DealActivity.class);
                Gson gson = new Gson();
                String jsonCompany =gson.toJson(companySelectResult.getCompanyEstablishment().getCompany());
                intent.putExtra("company_string",jsonCompany);
                startActivity(intent);
            });

        });

        // Each card handler builds a fresh bottom sheet with type "contract". It adds phone
        // (international form), email and whatsapp only when present, so missing values are simply
        // absent keys in the bundle.
        user_details.setOnClickListener(v ->{

            ContactBottomSheetFragment orderBottomDialog = new ContactBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "contract");
            if(contactInfo != null){
                if(contactInfo.getAccountManager().getPhoneNumber() != null)
                    bundle.putString("phone", contactInfo.getAccountManager().getPhoneNumber().getInternational());

                if(contactInfo.getAccountManager().getEmailAddress() != null)
                    bundle.putString("email", contactInfo.getAccountManager().getEmailAddress());

                if(contactInfo.getAccountManager().getWhatsapp() != null)
                    bundle.putString("whatsapp", contactInfo.getAccountManager().getWhatsapp().getInternational());
            }
            orderBottomDialog.setArguments(bundle);
            orderBottomDialog.show(getSupportFragmentManager(), "Dialog");

                                  });

        // Same as the account manager card, but reading the planning contact.
        user_planning.setOnClickListener(v ->{

            ContactBottomSheetFragment orderBottomDialog = new ContactBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "contract");
            if(contactInfo != null){
                if(contactInfo.getPlanning().getPhoneNumber() != null)
                    bundle.putString("phone", contactInfo.getPlanning().getPhoneNumber().getInternational());

                if(contactInfo.getPlanning().getEmailAddress() != null)
                    bundle.putString("email", contactInfo.getPlanning().getEmailAddress());

                if(contactInfo.getPlanning().getWhatsapp() != null)
                    bundle.putString("whatsapp", contactInfo.getPlanning().getWhatsapp().getInternational());
            }
            orderBottomDialog.setArguments(bundle);
            orderBottomDialog.show(getSupportFragmentManager(), "Dialog");
                                  });

        // Same again, reading the customer service contact.
        user_service.setOnClickListener(v ->{

            ContactBottomSheetFragment orderBottomDialog = new ContactBottomSheetFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "contract");
            if(contactInfo != null){
                if(contactInfo.getCustomerService().getPhoneNumber()!= null)
                    bundle.putString("phone", contactInfo.getCustomerService().getPhoneNumber().getInternational());

                if(contactInfo.getCustomerService().getEmailAddress() != null)
                    bundle.putString("email", contactInfo.getCustomerService().getEmailAddress());

                if(contactInfo.getCustomerService().getWhatsapp() != null)
                    bundle.putString("whatsapp", contactInfo.getCustomerService().getWhatsapp().getInternational());
            }
            orderBottomDialog.setArguments(bundle);
            orderBottomDialog.show(getSupportFragmentManager(), "Dialog");
                                   });

    }

    public void getContactInfo(){

        // The loader is shown before the request and hidden in both callbacks, so every outcome
        // ends with it dismissed.
        Loader.getInstance().show(this);
        PartnerEndPoint apiService = RestService.buildAPIService(this);
        Call<ContactResponse> call = apiService.getContactInfo();
        call.enqueue(new Callback<ContactResponse>() {
            @Override
            public void onResponse(Call<ContactResponse> call, Response<ContactResponse> response) {
                // An error status, an empty body or a screen already closed leaves contactInfo null
                // and the container hidden; no message is shown.
                if(response.isSuccessful() && response.body() != null && !isDestroyed()){
                    // Stored before updateUi, so the click handlers later read the same object the
                    // cards display.
                    contactInfo = response.body().get_embedded();
                    updateUi(contactInfo);
                    // Revealed only after updateUi has filled every field.
                    containerLinearLayout.setVisibility(View.VISIBLE);
                }
                Loader.getInstance().hide(ContactActivity.this);
            }

            @Override
            public void onFailure(Call<ContactResponse> call, Throwable t) {
                // A network or conversion failure is only logged; contactInfo stays null and the
                // container stays hidden.
                t.printStackTrace();
                Loader.getInstance().hide(ContactActivity.this);
            }
        });
    }

    /**
     * Copies the three contacts into their cards and starts their avatar loads. Only the account
     * manager is treated as optional: when it is null, its title, card and avatar load are
     * skipped. The planning and customer service sections, including their phone numbers, are
     * expected in every response.
     */
    public void updateUi(ContactInfo contactInfo){

        title_planning.setText(contactInfo.getPlanning().getHeading());
        title_service.setText(contactInfo.getCustomerService().getHeading());
        planing_more.setText(contactInfo.getPlanning().getAdditionalInformation());
        service_more.setText(contactInfo.getCustomerService().getAdditionalInformation());
        if (contactInfo.getAccountManager() != null){
            title_account.setText(contactInfo.getAccountManager().getHeading());
            account_name.setText(contactInfo.getAccountManager().getName());
            account_email.setText(contactInfo.getAccountManager().getEmailAddress());
            // An absent phone shows an empty string. The cards show the localized form, while the
            // contact sheet receives the international one.
            account_phone.setText( contactInfo.getAccountManager().getPhoneNumber() != null ? contactInfo.getAccountManager().getPhoneNumber().getLocalized() : "");
            title_account.setVisibility(View.VISIBLE);
            user_details.setVisibility(View.VISIBLE);

        }
        else{
            title_account.setVisibility(View.GONE);
            user_details.setVisibility(View.GONE);
        }


        planning_name.setText(contactInfo.getPlanning().getName());
        planning_email.setText(contactInfo.getPlanning().getEmailAddress());
        planning_phone.setText(contactInfo.getPlanning().getPhoneNumber().getLocalized());

        service_name.setText(contactInfo.getCustomerService().getName());
        service_email.setText(contactInfo.getCustomerService().getEmailAddress());
        service_phone.setText(contactInfo.getCustomerService().getPhoneNumber().getLocalized());

        // Shows the person icon while the account manager's avatar loads; it is set as default
        // options on that request.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_person_black_24px);

        if (contactInfo.getAccountManager() != null) {
            Glide.with(this)
                    .setDefaultRequestOptions(options)
                    .load(contactInfo.getAccountManager().getAvatar())
                    .into(profile_image);
        }

        // Glide.with(this) ties these loads to this activity's lifecycle, so they stop when it is
        // destroyed.
        Glide.with(this)
                .load(contactInfo.getPlanning().getAvatar())
                .into(plan_image);

        Glide.with(this)
                .load(contactInfo.getCustomerService().getAvatar())
                .into(service_image);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on every view this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }


}
