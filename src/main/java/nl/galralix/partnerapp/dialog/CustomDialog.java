/*
 * Message dialog with an optional header, a message and OK and cancel buttons, styled with fonts
 * from the app's assets. The constructor captures the title and message, and onCreate, which runs
 * when the dialog is first shown, applies them to the layout. setOnPostiveClick shows the dialog
 * before touching the OK view, because that view is only looked up in onCreate. setOnNegativeClick
 * does not show the dialog, so it must be called after the dialog has been shown. Neither method
 * dismisses the dialog, so the click listener passed in has to do that.
 */
package nl.galralix.partnerapp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.models.Notification;

public class CustomDialog extends Dialog {

    String title;
    String message;

    TextView ok, cancel;
    Context context;

    public CustomDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected CustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only the constructors that take a title and message set title and message; onCreate
     * hides the header when no title is set.
     */
    public CustomDialog(Context context, String title, String message) {
        super(context);
        this.title = title;
        this.message = message;
        this.context = context;
    }

    public CustomDialog(Context context, Notification notification) {
        super(context);
        // The notification must be non-null; only its title and message are used.
        this.title = notification.getTitle();
        this.message = notification.getMessage();
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);

        Window dialogViewWindow = getWindow();
        if(dialogViewWindow != null) {
            dialogViewWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogViewWindow.setDimAmount(0.46f);
            // With a transparent window background, only the layout's own drawing is visible, over
            // the activity dimmed to 46 percent.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView header = findViewById(R.id.header);
        TextView msg = findViewById(R.id.message);
        ok = findViewById(R.id.ok_button);
        cancel = findViewById(R.id.cancel_button);

        // Each typeface is read from the assets on every onCreate, through the context stored by
        // the constructor.
        Typeface quicksandRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Quicksand-Medium.ttf");
        Typeface robotoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");

        header.setTypeface(quicksandRegular);
        msg.setTypeface(robotoRegular);

        header.setText(title);

        // A null or empty title hides the header completely instead of leaving an empty row.
        if(title != null && title.length() > 0) {
            header.setVisibility(View.VISIBLE);
            header.setText(title);
        } else {
            header.setVisibility(View.GONE);
        }

        msg.setText(message);
    }

    public void setOnPostiveClick(String ok_btn_string, View.OnClickListener onClick) {
        // On its first call, show() triggers onCreate, which assigns ok; without it, ok would
        // still be null here.
        this.show();
        ok.setText(ok_btn_string);
        ok.setOnClickListener(onClick);
    }

    public void setOnNegativeClick(String cancel_btn_string, View.OnClickListener onClick) {
        // Only this call makes the cancel button visible. It relies on onCreate having already
        // assigned cancel.
        cancel.setVisibility(View.VISIBLE);
        cancel.setText(cancel_btn_string);
        cancel.setOnClickListener(onClick);
    }

}
