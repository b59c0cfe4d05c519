/*
 * Wraps an SDBaseSpinner and a hint TextView, both inflated from one layout, and forwards adapter,
 * selection and tint calls to the inner spinner. Focus on the inner spinner drives its visual
 * state: gaining focus switches it to the selected state, and losing focus returns it to the
 * default state. The constructor inflates the layout before looking up the child views, so every
 * other method relies on init having run.
 */
package nl.galralix.partnerapp.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import nl.galralix.partnerapp.R;

public class SDAppCompatSpinner extends RelativeLayout {

    TextView hint;
    SDBaseSpinner spinner;

    /**
     * Only the two-argument constructor is defined, which is the one a layout inflater calls.
     */
    public SDAppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context mContext, AttributeSet attrs) {
        // Inflation must come before initComponents, because findViewById only finds the children
        // once the layout is attached to this view.
        inflate(mContext, R.layout.view_app_compat_spinner, this);
        initComponents();
    }

    private void initComponents() {
        hint = findViewById(R.id.hint);
        spinner = findViewById(R.id.ac_spinner);
        // Losing focus goes through setErrorEnabled(false), which clears an error state as well as
        // the selected state.
        spinner.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setFocusState();
                } else {
                    setErrorEnabled(false);
                }
            }
        });
    }

    public void setHint(CharSequence hintText) {
        hint.setText(hintText);
    }

    /**
     * Applies the tint to the inner spinner's background, not to this wrapper.
     */
    public void setSupportBackgroundTintList(ColorStateList tintList) {
        spinner.setBackgroundTintList(tintList);
    }

    public int getSelectedItemPosition() {
        return spinner.getSelectedItemPosition();
    }

    public Object getSelectedItem() {
        return spinner.getSelectedItem();
    }

    public void setAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    public void setFocusState() {
        spinner.setSelectdState();
    }

    /**
     * Passing false resets to the default state rather than the selected one, even while the
     * spinner has focus.
     */
    public void setErrorEnabled(boolean enable) {
        if (enable) {
            spinner.setErrorState();
        } else {
            spinner.setDefaultState();
        }
    }

    public void setUIFocus() {
        // Focus is requested first so the focus listener switches to the selected state;
        // performClick then opens the spinner's dropdown, as a tap would.
        spinner.requestFocus();
        spinner.performClick();
    }
}
