/*
 * Text-input dialog with a title, message, placeholder label, cancel and action buttons, and an
 * error line. The strings come in through the constructor and are applied in onCreate once the
 * layout is bound. The caller registers a CustomInputDialogHandler that is told about both
 * buttons. Cancel notifies the handler and dismisses, but the action button only passes the typed
 * text on and leaves the dialog open, so the handler can call setError to reject the input or
 * dismiss to accept it. The field's look follows its content and the hasErrorState flag: setError
 * sets the flag and emptying the field clears it.
 */
package nl.galralix.partnerapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.view.SDBaseEditText;

public class CustomInputDialog extends Dialog {
    // Dependency
    private CustomInputDialogHandler completionHandler;

    // Properties
    private Context context;
    private String title, message, cancelButtonTitle, actionButtonTitle, inputPlaceholder;
    /**
     * While this is true, typing does not switch the field to its selected look, so the error look
     * stays until the field is emptied.
     */
    boolean hasErrorState = false;

    // UI elements
    @BindView(R.id.txt_title) TextView titleTextView;
    @BindView(R.id.txt_message) TextView messageTextView;
    @BindView(R.id.edit_text_input) SDBaseEditText inputEditText;
    @BindView(R.id.txt_input_palceholder) TextView inputPlaceholderTextView;
    @BindView(R.id.txt_cancel_button) TextView cancelButtonTextView;
    @BindView(R.id.txt_action_button) TextView actionButtonTextView;
    @BindView(R.id.txt_error_message) TextView errorMessageTextView;

    public CustomInputDialog(@NonNull Context context, String title, String message, String cancelButtonTitle, String actionButtonTitle, String inputPlaceholder) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.cancelButtonTitle = cancelButtonTitle;
        this.actionButtonTitle = actionButtonTitle;
        this.inputPlaceholder = inputPlaceholder;
    }

    // Public functions
    public void addCompletionHandler(CustomInputDialogHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    // Lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        if(getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        setContentView(R.layout.custom_input_dialog);

        // Binding needs the content view in place, so it follows setContentView; the three setup
        // steps then rely on the bound fields.
        ButterKnife.bind(this);

        setupText();
        setupButtons();
        focusInput();
    }

    private void setupText() {
        titleTextView.setText(title);
        messageTextView.setText(message);
        cancelButtonTextView.setText(cancelButtonTitle);
        actionButtonTextView.setText(actionButtonTitle);
        inputPlaceholderTextView.setText(inputPlaceholder);
    }

    /**
     * Method to setup the click listeners on the buttons
     */
    private void setupButtons() {
    // When the user clicks on cancel, tell the completion handler.
        cancelButtonTextView.setOnClickListener(view -> {
            // A handler must be registered through addCompletionHandler before the button is
            // tapped; the handler is told before the dialog closes.
            completionHandler.cancelButtonPressed();
            this.dismiss();
        });

        // When the user clicks on action, tell the completion handler and give the string from the edittext with.
        actionButtonTextView.setOnClickListener(view -> {
            // Passes the current text, which may be empty; empty input is not filtered out here.
            if(inputEditText.getText() != null) {
                completionHandler.actionButtonPressed(inputEditText.getText().toString());
            }
        });
    }

    /**
     * Method to change the border color to selected when there's text filled in the field
     * and to set the cursor in the input
     */
    private void focusInput() {
        inputEditText.requestFocus();
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "a" with no error gives the selected look; deleting back to ""
                // restores the default look and clears the error flag; text typed after setError
                // keeps the error look.
                int textLength = inputEditText.getText().toString().length();

                if(textLength > 0 && !hasErrorState) {
                    inputEditText.setSelectdState();
                } else if(textLength == 0) {
                    inputEditText.setDefaultState();
                    hasErrorState = false;
                }
            }
        });

        // Deferred by 100 ms so the keyboard request runs after onCreate has returned and the
        // field has taken focus.
        inputEditText.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

    public void setInputText(String text) {
        // Usable only after onCreate has bound the field. Setting text fires the watcher, so
        // non-empty text switches the field to its selected look unless an error is showing.
        inputEditText.setText(text);
    }

    public void setError(String error) {
        // The flag is set first so that later edits keep the error look rather than switching to
        // the selected one.
        hasErrorState = true;
        inputEditText.setErrorState();
        errorMessageTextView.setText(error);
        errorMessageTextView.setVisibility(View.VISIBLE);
    }
}
