package nl.galralix.partnerapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import nl.galralix.partnerapp.interfaces.KeyboardListener;

/**
 * Opens and hides the soft keyboard. An instance also watches a root view and tells its listener
 * when the keyboard opens or closes.
 */
public class KeyboardUtil {

    private final Activity activity;
    private final KeyboardListener listener;
    /**
     * Starts as closed, so a keyboard already open when the listener is attached is reported on
     * the first layout pass.
     */
    private boolean isOpen = false;

    /**
     * Counts the keyboard as open while the window frame leaves more than 15% of the root view's
     * height uncovered, as ReservationBaseFragment does.
     */
    public KeyboardUtil(Activity activity, View root, KeyboardListener listener) {
        this.activity = activity;
        this.listener = listener;

        // Runs on every layout pass of the root, including the passes caused by the keyboard
        // resizing the window.
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int screenHeight = root.getRootView().getHeight();
            // Example: a root height of 2000 px and a frame bottom of 1200 leaves 800 uncovered,
            // more than 300, so the keyboard counts as open. A 100 px bar stays below the
            // threshold.
            boolean open = screenHeight - r.bottom > screenHeight * 0.15;

            // Only a change is reported, not every layout pass.
            if (open != isOpen) {
                isOpen = open;
                if (open) {
                    this.listener.opened();
                } else {
                    this.listener.closed();
                }
            }
        });
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void openKeyboard(View view) {
        openKeyboard(activity, view);
    }

    /**
     * Focuses the view and asks for the keyboard on it.
     */
    public static void openKeyboard(Context context, View view) {
        // showSoftInput works on the view that holds input focus, so focus is requested first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's token, so this works whichever view of the window holds focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
