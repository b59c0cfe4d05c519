/*
 * Shows a tab with the stored user's name, email and avatar above an expandable menu, whose
 * entries are fetched as localized strings through localeHandler. A tap on an entry reaches
 * clickedItem, which maps the entry id to a screen. Most company-specific screens first run the
 * base class's selectCompany and then receive the chosen company through static fields on the
 * target activity or as a Gson JSON extra. Screens started for a result report back through
 * onActivityResult, which picks a dialog by the returned result code. One boolean guards against
 * double launches; it is cleared on resume, after a language pick or the admin dialog, and when
 * loading the menu fails.
 */
package nl.galralix.partnerapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.activity.AboutActivity;
import nl.galralix.partnerapp.activity.ActivationPollingActivity;
import nl.galralix.partnerapp.activity.ChangePasswordActivity;
import nl.galralix.partnerapp.activity.CompanyQrcodeActivity;
import nl.galralix.partnerapp.activity.ContactActivity;
import nl.galralix.partnerapp.activity.ContractActivity;
import nl.galralix.partnerapp.activity.DealActivity;
import nl.galralix.partnerapp.activity.InvoiceActivity;
import nl.galralix.partnerapp.activity.MailingListActivity;
import nl.galralix.partnerapp.activity.OpeningTimesActivity;
import nl.galralix.partnerapp.activity.OrderListActivity;
import nl.galralix.partnerapp.activity.PhotoActivity;
import nl.galralix.partnerapp.activity.ProfileActivity;
import nl.galralix.partnerapp.activity.StaffActivity;
import nl.galralix.partnerapp.activity.StatisticalActivity;
import nl.galralix.partnerapp.adapters.MenuExpandableAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialog;
import nl.galralix.partnerapp.dialog.CustomInputDialogHandler;
import nl.galralix.partnerapp.fragments.mainBaseClass.MainFragmentBase;
import nl.galralix.partnerapp.helpers.NonScrollExpandableListView;
import nl.galralix.partnerapp.helpers.SharedPreferencesHelper;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.OnResponseCallback;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanySelectKey;
import nl.galralix.partnerapp.models.CompanySelectRole;
import nl.galralix.partnerapp.models.CompanySelectType;
import nl.galralix.partnerapp.models.ConnectionModel;
import nl.galralix.partnerapp.models.EmbeddedModel;
import nl.galralix.partnerapp.models.EmployeeResponse;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.Locales;
import nl.galralix.partnerapp.models.Menu;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnMenuStringRetrievalCallback;
import nl.galralix.partnerapp.utils.localeHandler.interfaces.OnUserUpdateTaskCallback;
import nl.galralix.partnerapp.view.genericDialog.GlobalErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's OnChooseReasonListener so that a language picked inside the menu comes
 * back to this fragment through onItemClick.
 */
public class MoreFragment extends MainFragmentBase implements MenuExpandableAdapter.OnChooseReasonListener {

    /**
     * Menu ids that clickedItem compares with the id of each Menu entry or child entry; an id not
     * listed here matches no case, so the tap only sets the launch guard.
     */
    private static final String PERSONAL_DETAILS = "personal_details";
    private static final String CHANGE_PASSWORD = "change_password";
    private static final String LANGUAGE = "language";
    private static final String LOGOUT = "logout";

    private static final String ORDERS = "orders";
    private static final String SEND_LIST = "send_list";
    private static final String STATISTICS = "statistics";
    private static final String REQUEST_DEAL = "request_deal";
    private static final String CONTACT = "contact";

    private static final String OPENING_HOURS = "opening_hours";

    private static final String CONTRACTS = "contracts";
    private static final String INVOICES = "invoices";
    private static final String EMPLOYEE_MANAGEMENT = "employee_management";
    private static final String ABOUT_COMPANY = "about_company";
    private static final String ADD_PHOTOS = "add_photos";
    private static final String ADD_EMPLOYEES = "add_employees";
    private static final String ADMIN = "admin";

    /**
     * The views below are bound by ButterKnife in onCreateView, so they are null until that call
     * has run.
     */
    @BindView(R.id.expand_list)
    NonScrollExpandableListView expand_list;

    @BindView(R.id.profile_image)
    ImageView profile_image;

    @BindView(R.id.user_name)
    TextView tvUserName;

    @BindView(R.id.txt_app_version)
    TextView appVersionTextView;

    @BindView(R.id.user_email)
    TextView tvUserEmail;

    /**
     * Replaced together with a new adapter on every successful getMenuStrings; the click listeners
     * index menuList by group and child position, so it must stay the list the adapter was built
     * from.
     */
    MenuExpandableAdapter menuExpandableAdapter;
    List<Menu> menuList;

    /**
     * Kept from onAttach so getMenuStrings can still post its UI work when getActivity() returns
     * null; cleared in onDetach so no detached activity is held.
     */
    private Activity targetActive;
    /**
     * True from the moment clickedItem accepts a tap until one of the reset points clears it;
     * while true, every further tap is dropped.
     */
    private boolean isLaunchSelectedMenuItem;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // onAttach receives a Context, so the cast is only done when that context really is an
        // Activity; otherwise targetActive keeps its previous value.
        if (activity instanceof Activity) {
            targetActive = (Activity) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        targetActive = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container's layout parameters are not
        // applied to the root view.
        View view = View.inflate(getContext(), R.layout.fragment_more, null);
        ButterKnife.bind(this, view);

        // The version label is a fixed string rather than a value read from the package info.
        setupAppVersion();
        // Starts the asynchronous menu load; the adapter and click listeners are only set once
        // localeHandler answers.
        getMenuStrings();
        if (getActivity() != null) {
            User user = Utils.getUser(getActivity());
            if (user != null) {
                // The header is filled only when both name and email are present; an empty name
                // falls back to the email, so a user with name "" and some email shows that email
                // twice.
                if (user.getName() != null && user.getEmail() != null) {

                    tvUserEmail.setText(user.getEmail());
                    tvUserName.setText(user.getName().isEmpty() ? user.getEmail() : user.getName());
                }

                if (user.getAvatar() != null) {
                    Glide.with(this).load(user.getAvatar()).into(profile_image);
                }
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides a loader that may still be showing from a company flow and clears the launch
        // guard, so returning from any launched screen makes the menu tappable again.
        Loader.getInstance().hide(getActivity());
        setLaunchSelectedMenuItemState(false);
    }

    private void setupAppVersion() {
        appVersionTextView.setText("App version 2.0.8 (258)");
    }

    /**
     * Sets the guard before dispatching; screens that are launched clear it again through onResume
     * on return, while actions that stay on this fragment (language, admin) clear it themselves.
     */
    public void clickedItem(String id, String label) {

        // Prevents the user from launching an item twice or more on a double tap.
        if (isLaunchSelectedMenuItem) {
            return;
        }

        setLaunchSelectedMenuItemState(true);

        // For the screens started directly, code is both the request code and, for profile and
        // contact, an extra, so the started screen can hand it back as its result code.
        int code;
        switch(id) {
            case PERSONAL_DETAILS:
                code = 120;
                Intent edit_profile_intent = new Intent(getActivity(), ProfileActivity.class);
                edit_profile_intent.putExtra("title", label);
                edit_profile_intent.putExtra("request_code", code);
                startActivityForResult(edit_profile_intent, code);
                break;

            case CHANGE_PASSWORD:
                code = 200;
                Intent change_password_intent = new Intent(getActivity(), ChangePasswordActivity.class);
                change_password_intent.putExtra("title", label);
                startActivityForResult(change_password_intent, code);
                break;

            case LANGUAGE:
                // Choosing the language entry only reloads the menu strings; the actual pick
                // arrives later through onItemClick, which also clears the guard.
                getMenuStrings();
                break;

            case LOGOUT:
                logout();
                break;

            case ORDERS:
                // The one-argument selectCompany passes only a key, while CONTRACTS, INVOICES and
                // both employee cases also pass role PARTNER and type COMPANY.
                selectCompany(CompanySelectKey.ORDER_LIST, companySelectResult -> {
                    // The selection is handed over through static fields on the target activity,
                    // which are assigned before startActivity is called.
                    OrderListActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    OrderListActivity.companyName = companySelectResult.getCompanyEstablishment().getCompany().getName();
                    OrderListActivity.companyId = companySelectResult.getCompanyEstablishment().getCompany().getId();
                    Intent order_intent = new Intent(getActivity(), OrderListActivity.class);
                    startActivity(order_intent);
                });
                break;

            case SEND_LIST:
                selectCompany(CompanySelectKey.SEND_LIST, companySelectResult -> {
                    MailingListActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    MailingListActivity.companyName = companySelectResult.getCompanyEstablishment().getCompany().getName();
                    MailingListActivity.companyId = companySelectResult.getCompanyEstablishment().getCompany().getId();
                    Intent send_list_intent = new Intent(getActivity(), MailingListActivity.class);
                    startActivity(send_list_intent);
                });
                break;

            case CONTRACTS:
                selectCompany(CompanySelectRole.PARTNER, CompanySelectType.COMPANY, CompanySelectKey.CONTRACTS, companySelectResult -> {
                    ContractActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    Intent contract_intent = new Intent(getActivity(), ContractActivity.class);
                    // Here the company goes along as a Gson JSON string under "selected_company",
                    // whereas most other screens use the "company_string" extra.
                    String selected_company = new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany());
                    contract_intent.putExtra("selected_company", selected_company);
                    startActivity(contract_intent);
                });
                break;

            case INVOICES:
                selectCompany(CompanySelectRole.PARTNER, CompanySelectType.COMPANY, CompanySelectKey.INVOICES, companySelectResult -> {
                    InvoiceActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    InvoiceActivity.companyName = companySelectResult.getCompanyEstablishment().getCompany().getName();
                    InvoiceActivity.companyId = companySelectResult.getCompanyEstablishment().getCompany().getId();
                    Intent invoice_intent = new Intent(getActivity(), InvoiceActivity.class);
                    startActivity(invoice_intent);
                });
                break;

            case EMPLOYEE_MANAGEMENT:
                selectCompany(CompanySelectRole.PARTNER, CompanySelectType.COMPANY, CompanySelectKey.MANAGE_EMPLOYEES, companySelectResult -> {
                    Intent employee_intent = new Intent(getActivity(), StaffActivity.class);
                    employee_intent.putExtra("company_string", new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany()));
                    // "from" 1 marks the management entry; the first-employee path in addEmployee
                    // starts the same activity with "from" 0.
                    employee_intent.putExtra("from", 1);
                    startActivity(employee_intent);
                });
                break;

            case REQUEST_DEAL:
                selectCompany(CompanySelectKey.REQUEST_DAEL, companySelectResult -> {
                    DealActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    Intent deal_intent = new Intent(getActivity(), DealActivity.class);
                    deal_intent.putExtra("company_string", new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany()));
                    // Started for result with 130, the same number onActivityResult tests as a
                    // result code to show the deal success dialog.
                    startActivityForResult(deal_intent, 130);
                });
                break;

            case STATISTICS:
                selectCompany(CompanySelectKey.STATS, companySelectResult -> {
                    StatisticalActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    Intent statistic_intent = new Intent(getActivity(), StatisticalActivity.class);
                    statistic_intent.putExtra("selected_company", new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany()));
                    startActivity(statistic_intent);
                });
                break;

            case ABOUT_COMPANY:
                selectCompany(CompanySelectKey.ABOUT_COMPANY, companySelectResult -> {
                    AboutActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    Intent about_intent = new Intent(getActivity(), AboutActivity.class);
                    about_intent.putExtra("company_string", new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany()));
                    // 140 is matched as a result code in onActivityResult, where a dialog appears
                    // only if the description-changed flag comes back true.
                    startActivityForResult(about_intent, 140);
                });
                break;

            case CONTACT:
                code = 180;
                Intent contact_intent = new Intent(getActivity(), ContactActivity.class);
                contact_intent.putExtra("title", label);
                contact_intent.putExtra("request_code", code);
                startActivityForResult(contact_intent, code);
                break;

            case ADD_PHOTOS:
                selectCompany(CompanySelectKey.ADD_PHOTOS, companySelectResult -> {
                    PhotoActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    Intent photo_intent = new Intent(getActivity(), PhotoActivity.class);
                    photo_intent.putExtra("company_string", new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany()));
                    startActivity(photo_intent);
                });
                break;

            case ADD_EMPLOYEES:
                // Uses the same selection key as employee management but, instead of opening the
                // staff list, checks first whether the company already has employees.
                selectCompany(CompanySelectRole.PARTNER, CompanySelectType.COMPANY, CompanySelectKey.MANAGE_EMPLOYEES, companySelectResult -> addEmployee(new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany())));
                break;

            case OPENING_HOURS:
                selectCompany(CompanySelectKey.OPENING_TIMES, companySelectResult -> {
                    OpeningTimesActivity.companySelectHelper = companySelectResult.getCompanySelectHelper();
                    Intent opening_hours_intent = new Intent(getActivity(), OpeningTimesActivity.class);
                    opening_hours_intent.putExtra("company_string", new Gson().toJson(companySelectResult.getCompanyEstablishment().getCompany()));
                    startActivity(opening_hours_intent);
                });
                break;

            case ADMIN:
                // Opens the environment dialog in place; no activity is started, so that method
                // resets the guard itself.
                showApiEnvironmentAlert();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Branches on the result code, not the request code, using the numbers the screens were
        // started with; any other result code goes to the superclass.
        if (resultCode == 130) {
            if (getActivity() != null) {
                CustomDialog successDialog = new CustomDialog(getActivity(),
                        getTranslation("8103.PartnerNative_dealRequestSuccessTitle"),
                        getTranslation("8104.PartnerNative_dealRequestSuccessMessage"));

                successDialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"),
                        view -> successDialog.dismiss());

                successDialog.show();
            }
        } else if (resultCode == 140) {


            // The dialog appears only when the extra is present and true; a missing extra or false
            // leaves the screen without a message.
            if (data != null &&
                    data.hasExtra("changed_description") &&
                    data.getBooleanExtra("changed_description", false)) {
                CustomDialog aboutTheCompanyDialog = new CustomDialog(
                        getActivity(),
                        getTranslation("6227.PartnerNative_aboutTheCompany_AlertTitle"),
                        getTranslation("6228.PartnerNative_aboutTheCompany_AlertMessage")
                );

                aboutTheCompanyDialog.setOnPostiveClick(
                        getTranslation("6229.PartnerNative_aboutTheCompany_AlertOkButton"),
                        view -> aboutTheCompanyDialog.dismiss()
                );

                aboutTheCompanyDialog.show();
            }
        } else if (resultCode == 190) {

            // The title is the empty string, so only the translated add-employee text is shown.
            CustomDialog successDialog = new CustomDialog(getActivity(), "", getTranslation("6262.PartnerNative_addEmployee_AlertText"));

            successDialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"),
                    view -> successDialog.dismiss());

            successDialog.show();

        } else if (resultCode == 200) {
            if (data != null) {
                // The returned "title" and "message" extras are treated as translation keys and
                // passed through getTranslation before display.
                String titleText = getTranslation(data.getStringExtra("title"));
                String messageText = getTranslation(data.getStringExtra("message"));

                CustomDialog successDialog = new CustomDialog(getActivity(),
                        titleText,
                        messageText);

                successDialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"),
                        view -> successDialog.dismiss());

                successDialog.show();
            }
        } else if (resultCode == 120) {

            if (data != null) {
                String title = getTranslation(data.getStringExtra("title"));
                String message = getTranslation(data.getStringExtra("message"));
                // Final so the anonymous click listener below can dismiss it.
                final CustomDialog customDialog = new CustomDialog(getActivity(),
                        title,
                        message);

                customDialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user is read again from storage on OK, so a profile change that
                        // disabled the account sends the user to activation polling with
                        // shouldDismissActivity set.
                        if (getActivity() != null) {
                            final User user = Utils.getUser(getActivity());
                            if (!user.isAccountEnabled()) {
                                Intent intent = new Intent(getActivity(), ActivationPollingActivity.class);
                                intent.putExtra("shouldDismissActivity", true);
                                startActivity(intent);
                            }

                            customDialog.dismiss();
                        }
                    }
                });
                customDialog.show();
            } else {

                // Without result data a fixed pair of edit-profile strings is shown instead of the
                // returned ones.
                CustomDialog successDialog = new CustomDialog(getActivity(), getTranslation("6290.PartnerNative_editProfile_alert_title"), getTranslation("6291.PartnerNative_editProfile_alert_message"));
                successDialog.setOnPostiveClick(getTranslation("6214.PartnerNative_alert_OkButton"), view -> {
                    successDialog.dismiss();
                });
                successDialog.show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Decodes the company JSON for its id, asks getEmployees whether any employees exist, and then
     * shows either the company QR code or the first-employee screen.
     */
    private void addEmployee(String companyString) {
        // getEmployees shows the loader again; both hide calls below sit in the success branches,
        // and getEmployees hides the loader itself on its error paths.
        Loader.getInstance().show(getActivity());
        final Company selectedCompany = new Gson().fromJson(companyString, Company.class);
        getEmployees(selectedCompany.getId(), new OnResponseCallback<Boolean, String>() {
            @Override
            public void onResponse(Boolean response) {
                // A null Boolean is treated like a failure and shows the global error dialog.
                if (response != null) {
                    if (response) {
                        // Employees exist: show the company QR code
                        Loader.getInstance().hide(getActivity());
                        launchCompanyQRActivity(companyString);
                    } else {
                        // No employees yet: add the first employee
                        Loader.getInstance().hide(getActivity());
                        Intent employee_intent = new Intent(getActivity(), StaffActivity.class);
                        employee_intent.putExtra("company_string", companyString);
                        employee_intent.putExtra("show_exit", false);
                        employee_intent.putExtra("from", 0);
                        // Request code 190 lines up with the result code branch in
                        // onActivityResult that confirms the added employee.
                        startActivityForResult(employee_intent, 190);
                    }
                } else {
                    GlobalErrorDialog.show(getActivity());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                GlobalErrorDialog.show(getActivity());
            }
        });
    }

    /**
     * Reduces the employee list to a Boolean for the callback: a list of size 0 gives false, a
     * list of size 3 gives true.
     */
    public void getEmployees(String companyID, final OnResponseCallback<Boolean, String> onResponseCallback) {
        Loader.getInstance().show(getActivity());

        RestService.buildAPIService(getActivity()).getCompanyEmployee(companyID).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                // All four checks must pass before the callback fires; a successful response
                // without an embedded block or employee list takes the error path below.
                if (response.isSuccessful() && response.body() != null && response.body().get_embedded() != null && response.body().get_embedded().getEmployee() != null) {
                    // The loader is not hidden on this path, so a caller passing a callback is
                    // expected to hide it.
                    if (onResponseCallback != null) {
                        onResponseCallback.onResponse(response.body().get_embedded().getEmployee().size() == 0 ? false : true);
                    }
                } else {
                    Loader.getInstance().hide(getActivity());
                    if (response.errorBody() != null && getActivity() != null) {
                        try {
                            // The error body is decoded as an ErrorModel to show its title and
                            // detail; any exception while reading or decoding is recorded in
                            // Crashlytics and replaced by the global error dialog.
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            final CustomDialog customDialog = new CustomDialog(getActivity(), errorModel.getTitle(), errorModel.getDetail());
                            customDialog.setOnPostiveClick("OK", view -> customDialog.dismiss());
                            customDialog.show();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            GlobalErrorDialog.show(getActivity());
                        }
                    } else {
                        GlobalErrorDialog.show(getActivity());
                    }
                }
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                Loader.getInstance().hide(getActivity());
                GlobalErrorDialog.show(getActivity());
            }
        });
    }

    /**
     * Creates a company connection on the server and opens the QR code screen with the code
     * returned for it.
     */
    private void launchCompanyQRActivity(String companyString) {
        Loader.getInstance().show(getActivity());
        Company company = new Gson().fromJson(companyString, Company.class);

        RestService.buildAPIService(getActivity()).createCompanyConnection(company.getId()).enqueue(new Callback<ConnectionModel>() {
            @Override
            public void onResponse(Call<ConnectionModel> call, Response<ConnectionModel> response) {
                // Only the status is checked here before the response body's code is read.
                if (response.isSuccessful()) {
                    Intent show_qr_intent = new Intent(getActivity(), CompanyQrcodeActivity.class);
                    show_qr_intent.putExtra("company_code", response.body().getCode());
                    show_qr_intent.putExtra("from", 0);
                    startActivity(show_qr_intent);
                } else {
                    if (response.errorBody() != null) {
                        try {
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            final CustomDialog customDialog = new CustomDialog(getActivity(), errorModel.getTitle(), errorModel.getDetail());
                            customDialog.setOnPostiveClick("OK", view -> customDialog.dismiss());
                            customDialog.show();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            GlobalErrorDialog.show(getActivity());
                        }
                    } else {
                        GlobalErrorDialog.show(getActivity());
                    }
                }
                // Runs after both the success and error branches, so the loader shown at the start
                // is hidden in every onResponse case.
                Loader.getInstance().hide(getActivity());
            }

            @Override
            public void onFailure(Call<ConnectionModel> call, Throwable t) {
                t.printStackTrace();
                Loader.getInstance().hide(getActivity());
                GlobalErrorDialog.show(getActivity());
            }
        });
    }

    /**
     * Expands groups 0 to n-1; it is called with menuList.size(), so every top-level menu group is
     * open.
     */
    public void expandAll(ExpandableListView expandableListView, int n) {
        for (int i = 0; i < n; i++)
            expandableListView.expandGroup(i);
    }

    public void getMenuStrings() {
        // On success builds a new adapter, attaches it on the UI thread through the current or
        // stored activity, and sets both click listeners; on failure clears the guard and logs
        // out.
        localeHandler.getMenuStrings(new OnMenuStringRetrievalCallback() {
            @Override
            public void onTaskSucceed(EmbeddedModel embeddedModel) {
                MoreFragment.this.menuList = embeddedModel.getMenu();
                menuExpandableAdapter = new MenuExpandableAdapter(getActivity(), menuList);
                menuExpandableAdapter.setOnChooseReasonListener(MoreFragment.this);
                if (getActivity() != null) {
                    // The callback may come back on a background thread, so adapter changes are
                    // posted to the activity's UI thread.
                    getActivity().runOnUiThread(() -> {
                        expand_list.setAdapter(menuExpandableAdapter);
                        expandAll(expand_list, menuList.size());
                        menuExpandableAdapter.notifyDataSetChanged();
                    });
                } else if (targetActive != null) {
                    targetActive.runOnUiThread(() -> {
                        expand_list.setAdapter(menuExpandableAdapter);
                        expandAll(expand_list, menuList.size());
                        menuExpandableAdapter.notifyDataSetChanged();
                    });
                } else {
                    // Neither getActivity() nor targetActive is available here, and logout itself
                    // does nothing without an activity.
                    logout();
                }

                // A child tap sends the child's id and label when the group has children;
                // otherwise the group's own id and label are sent.
                expand_list.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> {
                    if (menuList.get(groupPosition).getChildren() != null) {
                        clickedItem(menuList.get(groupPosition).getChildren().get(childPosition).getId(), menuList.get(groupPosition).getChildren().get(childPosition).getLabel());
                    } else {
                        clickedItem(menuList.get(groupPosition).getId(), menuList.get(groupPosition).getLabel());
                    }
                    // Returning false leaves the child click unconsumed, so the list view's
                    // default handling still runs.
                    return false;
                });

                expand_list.setOnGroupClickListener((expandableListView, view, groupPosition, l) -> {

                    final Menu menu = menuList.get(groupPosition);
                    final String menuId = menu.getId();

                    // The language group is skipped here, so tapping its header does not set the
                    // launch guard.
                    if (!LANGUAGE.equalsIgnoreCase(menuId)) {
                        clickedItem(menuId, menu.getLabel());
                    }

                    // Returning true consumes every group click, so groups stay expanded as
                    // expandAll left them.
                    return true;
                });
            }

            @Override
            public void onTaskFailed(String errorReason) {
                // Clearing the guard first makes sure a failed reload from the language entry does
                // not block later taps.
                setLaunchSelectedMenuItemState(false);
                logout();
            }
        });
    }

    private void logout() {
        // Without an attached activity the call is skipped, so nothing happens.
        if (getActivity() != null) {
            Utils.logout(getActivity());
        }
    }

    @Override
    public void onItemClick(Locales locales) {
        setLaunchSelectedMenuItemState(false);
        getMenuStrings();
        if (getActivity() != null) {
            User user = Utils.getUser(getActivity());
            // If no user is stored, the locale is not saved, though the menu reload has already
            // started.
            if (user != null) {
                user.setLocale(locales.getLocale());
                saveUsersLocale(user, getActivity());
                updateTranslationString(null, null);
            }
        }
    }

    /**
     * Only failures are reported: a non-null ErrorModel shows its title and detail, while a null
     * one and a successful update do nothing here.
     */
    public void saveUsersLocale(User user, final Context context) {
        localeHandler.updateUsersLocale(user, new OnUserUpdateTaskCallback() {
            @Override
            public void onUserLocaleUpdateTaskFailed(ErrorModel errorModel) {
                if (errorModel != null) {
                    final CustomDialog dialog = new CustomDialog(getActivity(),
                            errorModel.getTitle(),
                            errorModel.getDetail());
                    dialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), view -> dialog.dismiss());
                    dialog.show();
                }
            }

            @Override
            public void onUserLocaleUpdated() { }
        });
    }

    /**
     *  Removes the shared preference api environment key (live API) if cancelButtonPressed.
     *  Sets the shared preference api environment key to the entered environment name if the
     *  action button is pressed, or removes it (live API) if the entered name is empty.
     */
    private void showApiEnvironmentAlert() {

        // Return if activity is null.
        if (getActivity() == null) {
            return;
        }

        // Get current environment
        String currentEnvName = Utils.getEnvironmentName(getContext());
        String message = "The current environment is: " + currentEnvName;

        final CustomInputDialog inputDialog = new CustomInputDialog(getActivity(),
                "Environment",
                message,
                "Live",
                "Apply",
                "Environment name");

        inputDialog.addCompletionHandler(new CustomInputDialogHandler() {
            @Override
            public void cancelButtonPressed() {
                setToLiveApi();
            }

            @Override
            public void actionButtonPressed(String value) {
                inputDialog.dismiss();
                // An empty entry is the same as choosing live: the key is removed instead of being
                // stored as an empty name.
                if (value.isEmpty()) {
                    setToLiveApi();
                } else {
                    setCustomApi(value);
                }
            }
        });

        // Cancelable means a back press or outside tap closes the dialog without calling either
        // handler, leaving the stored environment unchanged.
        inputDialog.setCancelable(true);
        inputDialog.show();

        // The field is only filled in when a non-live environment is active, so with "live" it
        // starts empty and Apply with no text keeps live.
        if (!currentEnvName.equals("live")) {
            inputDialog.setInputText(currentEnvName);
        }

        // The dialog stays inside this fragment, so onResume will not run to clear the guard; it
        // is cleared here right after the dialog is shown.
        setLaunchSelectedMenuItemState(false);
    }

    private void setToLiveApi() {
        // Removing the key, rather than storing a value, is how live is selected.
        SharedPreferencesHelper.remove(SharedPreferencesHelper.API_ENV_KEY, getContext());
    }

    private void setCustomApi(String value) {
        // Stores the name exactly as typed.
        SharedPreferencesHelper.set(SharedPreferencesHelper.API_ENV_KEY, value, getContext());
    }


    /**
     * Set the state if the menu item is launched.
     * @param isLaunched whether a menu item is being launched
     */
    private void setLaunchSelectedMenuItemState(boolean isLaunched) {
        isLaunchSelectedMenuItem = isLaunched;
    }

}
