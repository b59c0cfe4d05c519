/*
 * Shows one non-cancelable, transparent progress dialog, with no dim, from a singleton bound to
 * the application context. A counter is incremented by show and decremented by hide, and hide
 * closes the dialog once it drops to zero or below. Both methods compare the caller's context with
 * the application context or the dialog's own context. A mismatch discards the current dialog, and
 * in show it also restarts the count. The wheel is tinted orange when RestService reports a test
 * node and uses the primary color otherwise.
 */
package nl.galralix.partnerapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.pnikosis.materialishprogress.ProgressWheel;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.app.GalraLix;
import nl.galralix.partnerapp.services.RestService;

/**
 * Loader is responsible for showing a Material progress overlay
 */

public class Loader extends android.content.ContextWrapper {

    /**
     * Created on the first getInstance call from the application context and reused afterwards.
     */
    private static Loader sInstance;
    private Dialog dialog_;
    /**
     * Net number of show calls not yet matched by hide; hide clamps it at zero.
     */
    private int counter = 0;

    private Loader(Context base) {
        super(base);
    }

    public static Loader getInstance() {
        return getInstance(GalraLix.getAppContext());
    }

    private static Loader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Loader(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Returns null for a null context. Otherwise it returns the current dialog, which stays
     * unshown when the caller is not an activity or is finishing.
     */
    public Dialog show(Context context) {
        if (context == null) {
            return null;
        }

        Context ctx = getApplicationContext();
        // Any context other than the application context, such as an activity, dismisses the
        // previous dialog and restarts the count at zero, so the new dialog is built on the
        // caller's context.
        if (ctx == null || !ctx.equals(context)) {
            if (dialog_ != null) {
                dismissDialog();
            }

            dialog_ = null;
            counter = 0;
            ctx = context;
        }

        counter++;

        if (dialog_ == null) {
            dialog_ = new Dialog(ctx);
            dialog_.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog_.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog_.setContentView(R.layout.loader);
            dialog_.setCancelable(false);

            ProgressWheel progressWheel = (ProgressWheel) dialog_.findViewById(R.id.progress_wheel);
            if (RestService.isTestNode()) {
                progressWheel.setBarColor(getResources().getColor(R.color.orange));
            } else {
                progressWheel.setBarColor(getResources().getColor(R.color.colorPrimary));
            }

            try {
                // Only an activity that is not finishing gets the dialog shown; exceptions thrown
                // by show are swallowed.
                if (context instanceof Activity && !((Activity) ctx).isFinishing()) {
                    if (dialog_ != null) dialog_.show();
                }
            } catch (Exception e) {
            }
        } else {
            // A reused dialog is only shown again if it is currently hidden.
            if (!dialog_.isShowing()) {
                dialog_.show();
            }
        }

        return dialog_;
    }

    public void hide(Context context) {
        if (dialog_ == null) {
            return;
        }

        if (!dialog_.isShowing()) {
            return;
        }

        // If the dialog was built on another context, it is dismissed at once unless the caller is
        // a finishing activity.
        Context ctx = ((ContextWrapper) dialog_.getContext()).getBaseContext();
        if (ctx == null || !ctx.equals(context)) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dismissDialog();
            } else if (!(context instanceof Activity)) {
                dismissDialog();
            }
        }

        counter--;

        // At zero the dialog closes only for a live activity; for a non-activity caller this step
        // does nothing.
        if (counter <= 0) {
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dismissDialog();
            }
        }

        if (counter < 0) {
            counter = 0;
        }
    }

    /**
     * Swallows dismiss errors and always clears dialog_ in finally, so the next show builds a
     * fresh dialog.
     */
    private void dismissDialog() {
        try {
            if (dialog_ != null) {
                dialog_.dismiss();
            }
        } catch (Exception e) {
        } finally {
            dialog_ = null;
        }
    }
}
