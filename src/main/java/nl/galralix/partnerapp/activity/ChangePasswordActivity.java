/*
 * Lets the user change their password by entering the current password, a new one and a
 * confirmation. On submit the new password and its confirmation are compared locally. A mismatch
 * puts the error on both input layouts and turns their labels red, and editing the confirmation
 * clears them again. When they match, a progress bar is shown and a PasswordModel is sent via
 * Retrofit. On success the activity finishes with result 200, optionally adding the first
 * notification's title and message as extras. An error body is parsed with Gson into an ErrorModel
 * and shown in a CustomDialog.
 */
package nl.galralix.partnerapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.dialog.CustomDialog;
import nl.galralix.partnerapp.helpers.AsteriskPasswordTransformationMethod;
import nl.galralix.partnerapp.helpers.CapitalizedTextView;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.models.ErrorModel;
import nl.galralix.partnerapp.models.PasswordModel;
import nl.galralix.partnerapp.services.PartnerEndPoint;
import nl.galralix.partnerapp.services.RestService;
import nl.galralix.partnerapp.utils.KeyboardUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {


    @BindView(R.id.new_password)
    EditText new_password;
    @BindView(R.id.old_password)
    EditText old_password;
    @BindView(R.id.confirm_password)
    EditText confirm_password;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.login_button)
    LinearLayout login_button;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.new_pass_txt)
    TextView new_pass_txt;
    @BindView(R.id.old)
    TextView old;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.confirm_pass_input)
    TextInputLayout confirm_pass_input;
    @BindView(R.id.new_pass_input)
    TextInputLayout new_pass_input;
    @BindView(R.id.pass_btn)
    CapitalizedTextView pass_btn;

    /**
     * Built in onCreate; changePassword can only reach it after that, so it is never used before
     * it exists.
     */
    PartnerEndPoint apiService;
    @BindView(R.id.old_text_input)
    TextView old_text_input;
    @BindView(R.id.new_text_input)
    TextView new_text_input;
    @BindView(R.id.confirm_text_input)
    TextView confirm_text_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks every view up
        // in the window's content.
        setContentView(R.layout.activity_change_password);
        apiService = RestService.buildAPIService(this);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            // Passes the intent's "title" extra to Utils.getTranslation together with the key; the
            // extra may be absent, in which case null is passed.
            title.setText(Utils.getTranslation("6276.PartnerNative_editPassword_title", getIntent().getStringExtra("title")));
        }

        back.setOnClickListener(view -> onBackPressed());

//        clear the mismatch error once the confirmation is edited
        confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only acts while an error is showing, so ordinary typing does nothing. Both
                // layouts and both labels are reset because changePassword marks them all
                // together.
                if (!TextUtils.isEmpty(confirm_pass_input.getError())) {
                    confirm_pass_input.setError(null);
                    new_pass_input.setError(null);
                    new_text_input.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_gray));
                    confirm_text_input.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        new_text_input.setText(getTranslation("6279.PartnerNative_formLabel_newPassword"));
        new_pass_txt.setText(getTranslation("6278.PartnerNative_newPassword_header"));
        confirm_text_input.setText(getTranslation("6280.PartnerNative_formLabel_RepeatnewPassword"));
        old_text_input.setText(getTranslation("6281.PartnerNative_formLabel_currentPassword"));
        old.setText(getTranslation("6277.PartnerNative_currentPassword_header"));
        pass_btn.setText(getTranslation("6394.PartnerNative_changePassword_button"));

        // Each field gets its own transformation instance, so all three show asterisks instead of
        // the typed characters.
        new_password.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        old_password.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        confirm_password.setTransformationMethod(new AsteriskPasswordTransformationMethod());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onPostCreate runs after onCreate and any state restore, so focus and the keyboard land
        // on the current-password field once the views exist.
        old_password.requestFocus();
        KeyboardUtil.openKeyboard(this, old_password);
    }

    /**
     * Bound to both login_button and pass_btn; either view starts the same flow.
     */
    @OnClick({R.id.login_button, R.id.pass_btn})
    public void changePassword() {

//      Check if new password and confirmed password are equal
        if (confirm_password.getText().toString().equals(new_password.getText().toString())) {

            // The progress bar shown here is hidden again in both onResponse and onFailure.
            progressBar.setVisibility(View.VISIBLE);
            updatePassword(new_password.getText().toString(),old_password.getText().toString());

        } else {
            confirm_pass_input.setError(getTranslation("6589.PartnerNative_changePassword_error_noMatch"));
            new_pass_input.setError(getTranslation("6589.PartnerNative_changePassword_error_noMatch"));
            new_text_input.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
            confirm_text_input.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.red));
        }
    }

    /**
     * The parameter new_password shadows the EditText field of the same name, so inside this
     * method it is the plain string.
     */
    public void updatePassword(String new_password,String oldPassword) {

        PasswordModel passwordModel=new PasswordModel();
        passwordModel.setCurrent_password(oldPassword);
        passwordModel.setNew_password(new_password);

        // Runs asynchronously; on Android, Retrofit delivers onResponse and onFailure on the main
        // thread, so views can be touched directly.
        apiService.updatePassword(passwordModel).enqueue(new Callback<PasswordModel>() {
            @Override
            public void onResponse(Call<PasswordModel> call, Response<PasswordModel> response) {

                if (response.isSuccessful() && response.body() != null) {

                    // Only the first notification is used; any further ones are ignored.
                    if(response.body().get_embedded()!=null && response.body().get_embedded().getNotifications().size() > 0) {
                        String notificationTitle = response.body().get_embedded().getNotifications().get(0).getTitle();
                        String notificationMessage = response.body().get_embedded().getNotifications().get(0).getMessage();
                        final Intent data = new Intent();
                        data.putExtra("title",notificationTitle);
                        data.putExtra("message",notificationMessage);
                        // Both branches finish with code 200; only the presence of the title and
                        // message extras differs.
                        setResult(200, data);
                        finish();
                    }
                    else {
                        setResult(200);
                        finish();
                    }
                } else if (response.errorBody() != null) {

                    try {
                        //               parse the errorBody
                        ErrorModel errorModel = new Gson().fromJson(response.errorBody().string(), ErrorModel.class);
                        CustomDialog customDialog = new CustomDialog(ChangePasswordActivity.this, errorModel.getTitle(), errorModel.getDetail());
                        customDialog.setOnPostiveClick(getTranslation("7149.PartnerNative_dialogButtonOK"), (view) -> customDialog.dismiss());
                        customDialog.show();
                    } catch (Exception e) {
                        // Reading or parsing the error body can throw; the exception is recorded
                        // to Crashlytics and no dialog is shown.
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

//                hide the progress bar
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<PasswordModel> call, Throwable t) {
                // A network failure only hides the progress bar; no message reaches the user.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its inflation interceptors act on every
        // view this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
