/*
 * Manages a company's staff list. The int extra "from" picks the mode. Above zero, the list is
 * shown and getEmployees loads it; zero or missing shows the empty add screen. Three add controls
 * all call createConnection, which on success opens CompanyQrcodeActivity with the returned code,
 * sets result 190 and finishes. Tapping an employee stores selected_position and opens a bottom
 * sheet. That sheet's callback removes the stored row from list_company, the same list the adapter
 * renders, and sends the delete request. Most actions read company, so the "company_string" extra
 * is needed.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.EmployeeAdapter;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.fragments.CustomEmployeeBottomSheetFragment;
import nl.galralix.partnerapp.helpers.DrawableClickListener;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.ConnectionModel;
import nl.galralix.partnerapp.models.Employee;
import nl.galralix.partnerapp.models.EmployeeResponse;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.Loader;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffActivity extends BaseActivity implements EmployeeAdapter.ItemClickListener, CustomEmployeeBottomSheetFragment.OnChooseReasonListener {

    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_gallery)
    TextView view_gallery;
    @BindView(R.id.view_gallery_more)
    TextView view_gallery_more;
    @BindView(R.id.linear_list)
    LinearLayout linear_list;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.fab)
    FloatingActionButton floatingActionButton;

    private RecyclerView.LayoutManager mLayoutManager;

    EmployeeAdapter adapter;
    Company company;
    /**
     * Shared by reference with the adapter, so removals and refills here followed by
     * notifyDataSetChanged update the list on screen.
     */
    List<Employee> list_company = new ArrayList<>();

    PartnerEndPoint apiService;
    /**
     * Read from the intent and forwarded unchanged to CompanyQrcodeActivity.
     */
    int from = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = RestService.buildAPIService(this);
        setContentView(R.layout.activity_staff);

        ButterKnife.bind(this);
        if (isFinishing()) {
            Loader.getInstance().show(this);
        }

        // Only touches on the title's left drawable trigger back; the listener decides the hit
        // area.
        title.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(title) {
            @Override
            public boolean onDrawableClick() {
                onBackPressed();
                return true;
            }
        });

        // Declares that item changes do not alter the RecyclerView's own size, so its layout is
        // not recomputed for each change.
        list.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(mLayoutManager);


        // The empty onDraw paints no divider line. The decoration's item offsets still apply.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL) {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

            }
        };
        list.addItemDecoration(dividerItemDecoration);

        if (getIntent() != null) {
            // A missing extra yields 0, which selects the add-employee screen.
            from = getIntent().getIntExtra("from", 0);
            if (getIntent().hasExtra("company_string")) {
                company = new Gson().fromJson(getIntent().getStringExtra("company_string"), Company.class);
                company_name.setText(company.getName());
            }

            if (from > 0) {
                linear_list.setVisibility(View.VISIBLE);
                linear_empty.setVisibility(View.GONE);

                title.setText(Utils.getTranslation("6255.PartnerNative_editEmployee_title"));
                // Needs company to be non-null, so edit mode depends on the "company_string" extra
                // being present.
                getEmployees(company.getId());
            } else {
                linear_list.setVisibility(View.GONE);
                linear_empty.setVisibility(View.VISIBLE);

                title.setText(Utils.getTranslation("6256.PartnerNative_addEmployee_title"));

            }
        }

        // All three controls start the same connection request for the current company.
        view_gallery.setOnClickListener(view -> createConnection(company.getId()));
        view_gallery_more.setOnClickListener(view -> createConnection(company.getId()));
        floatingActionButton.setOnClickListener(view -> createConnection(company.getId()));

        // String.replace substitutes every ":company" occurrence. For example, "Add staff to
        // :company" with the name "Bakery" becomes "Add staff to Bakery".
        String noEmployee = Utils.getTranslation("6257.PartnerNative_noEmployee_text").replace(":company", company.getName());
        empty_view.setText(noEmployee);

        view_gallery.setText(Utils.getTranslation("6258.PartnerNative_addEmployee_text"));
        view_gallery_more.setText(Utils.getTranslation("6258.PartnerNative_addEmployee_text"));
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position is kept in a field because the sheet reports back through
        // onItemClick(String), which carries no index. It is also passed to the sheet under
        // "position".
        selected_position = position;
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        CustomEmployeeBottomSheetFragment customBottomSheetDialogFragment = new CustomEmployeeBottomSheetFragment();
        customBottomSheetDialogFragment.setArguments(bundle);
        customBottomSheetDialogFragment.setOnChooseReasonListener(this);
        customBottomSheetDialogFragment.show(getSupportFragmentManager(), "Dialog");
    }

    /**
     * Set by the row tap and read by the sheet callback; valid only while list_company keeps the
     * same order between the two.
     */
    int selected_position;

    /**
     * The String argument is ignored; the row comes from selected_position. The employee is read
     * before removal so its id can still be sent. Example: with three employees and index 1
     * chosen, two remain and the list stays visible; removing the last one switches to the empty
     * view. The row is removed locally before the server answers.
     */
    @Override
    public void onItemClick(String position) {
        if (adapter != null) {
            Employee employee = list_company.get(selected_position);
            list_company.remove(selected_position);
            adapter.notifyDataSetChanged();
            if (list_company.size() == 0) {
                linear_list.setVisibility(View.GONE);
                linear_empty.setVisibility(View.VISIBLE);
            } else {
                linear_list.setVisibility(View.VISIBLE);
                linear_empty.setVisibility(View.GONE);
            }
            deleteEmployees(company.getId(), employee.getId());
        }

    }

    /**
     * Clears and refills list_company, then attaches a new adapter on every call. The loader is
     * hidden on both paths. A successful body must contain the embedded employee list. Error
     * bodies are parsed into a dialog, and parse failures go to Crashlytics.
     */
    public void getEmployees(String companyID) {
        Loader.getInstance().show(this);
        apiService.getCompanyEmployee(companyID).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    list_company.clear();
                    list_company.addAll(response.body().get_embedded().getEmployee());

                    adapter = new EmployeeAdapter(StaffActivity.this, list_company);
                    adapter.setClickListener(StaffActivity.this);
                    list.setAdapter(adapter);

                    if (list_company.size() == 0) {
                        linear_list.setVisibility(View.GONE);
                        linear_empty.setVisibility(View.VISIBLE);
                    } else {
                        linear_list.setVisibility(View.VISIBLE);
                        linear_empty.setVisibility(View.GONE);
                    }


                    adapter.notifyDataSetChanged();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            CustomDialog customDialog = new CustomDialog(StaffActivity.this, errorModel.getTitle(), errorModel.getDetail());
                            customDialog.setOnPostiveClick("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                Loader.getInstance().hide(StaffActivity.this);
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                Loader.getInstance().hide(StaffActivity.this);
            }
        });
    }


    /**
     * Success needs no further work because the row was already removed in onItemClick(String).
     * Error bodies are shown in a dialog, and the loader is hidden in every case.
     */
    public void deleteEmployees(String companyID, String employeeID) {
        Loader.getInstance().show(this);
        apiService.deleteCompanyEmployee(companyID, employeeID).enqueue(new Callback<EmployeeResponse>() {
            @Override
            public void onResponse(Call<EmployeeResponse> call, Response<EmployeeResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                } else {
                    if (response.errorBody() != null) {
                        try {
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            CustomDialog customDialog = new CustomDialog(StaffActivity.this, errorModel.getTitle(), errorModel.getDetail());
                            customDialog.setOnPostiveClick("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }
                Loader.getInstance().hide(StaffActivity.this);
            }

            @Override
            public void onFailure(Call<EmployeeResponse> call, Throwable t) {
                Loader.getInstance().hide(StaffActivity.this);
            }
        });
    }


    /**
     * The loader is hidden before branching. On success the body's code is passed on, and the
     * screen closes after starting the QR activity. On an error body a dialog is shown and the
     * screen stays open.
     */
    public void createConnection(String companyID) {
        Loader.getInstance().show(this);
        apiService.createCompanyConnection(companyID).enqueue(new Callback<ConnectionModel>() {
            @Override
            public void onResponse(Call<ConnectionModel> call, Response<ConnectionModel> response) {
                Loader.getInstance().hide(StaffActivity.this);
                if (response.isSuccessful()) {
                    Intent intent = new Intent(StaffActivity.this, CompanyQrcodeActivity.class);
                    intent.putExtra("company_code", response.body().getCode());
                    intent.putExtra("from", from);
                    startActivity(intent);
                    // Set before finish so that the caller's onActivityResult receives 190.
                    setResult(190);
                    finish();
                } else {
                    if (response.errorBody() != null) {
                        try {
                            ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                            CustomDialog customDialog = new CustomDialog(StaffActivity.this, errorModel.getTitle(), errorModel.getDetail());
                            customDialog.setOnPostiveClick("OK", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.show();
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<ConnectionModel> call, Throwable t) {
                Loader.getInstance().hide(StaffActivity.this);
            }
        });
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation for this activity passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
