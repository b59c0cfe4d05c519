/*
 * A labelled input field built from an inflated layout holding a header label, an SDBaseEditText
 * and a state icon. The constructor inflates the layout and finds the children, then walks the XML
 * attributes from the SDEditText styleable, handing each recognised index to a setter. The
 * children must exist before that loop runs. Focus and typing drive the inner field's drawable
 * state and the icon: focus selects, losing focus resets to default, and typing while in error
 * clears the error. A plain-password input type turns the icon into a permanently visible toggle
 * between hidden and visible password input.
 */
package nl.galralix.partnerapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.utils.KeyboardUtil;

public class SDEditText extends RelativeLayout {

    SDBaseEditText sdEditText;
    TextView label;
    ImageView icon;
    Context mContext;

    // Flag on icon visibility
    boolean iconAlwaysVisible;

    // Custom attributes
    int imeOptions, inputType;
    CharSequence hint, placeholder;
    boolean editable, textAllCaps;
    CharSequence digits;

    public SDEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        inflate(mContext, R.layout.view_edit_text, this);
        // The returned TypedArray must be recycled, which happens after the loop.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SDEditText);
        // Children are looked up before the attribute loop, because every setter it calls uses
        // label, sdEditText or icon.
        initComponents();
        // getIndexCount covers only attributes actually present in the XML, so absent ones leave
        // the child view's defaults untouched.
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            // Indices within the SDEditText styleable
            switch (attr) {
                // This index is read as a string and passed to setDigits, which also replaces the
                // input type.
                case 3:
                    digits = typedArray.getString(attr);
                    setDigits(digits);
                    break;
                case 9:
                    hint = typedArray.getString(attr);
                    setFieldHeader(hint);
                    break;
                case 11:
                    placeholder = typedArray.getString(attr);
                    setPlaceholder(placeholder);
                    break;
                // The fallback of true is used only when the attribute has no value; setEditable
                // acts only on false.
                case 8:
                    editable = typedArray.getBoolean(attr, true);
                    setEditable(editable);
                    break;
                case 5:
                    inputType = typedArray.getInt(attr, 0);
                    setInputType(inputType);
                    break;
                case 6:
                    imeOptions = typedArray.getInt(attr, 0);
                    setImeOptions(imeOptions);
                    break;
                case 7:
                    textAllCaps = typedArray.getBoolean(attr, false);
                    setTextAllCaps(textAllCaps);
                    break;
                // Indices outside the handled set are logged at debug level and otherwise ignored.
                default:
                    Log.d("TAG", "Unknown attribute for " + this.getClass().toString() + ": " + attr);
                    break;
            }
        }
        typedArray.recycle();
    }

    private void initComponents() {
        // Component initializing
        label = findViewById(R.id.hint);
        sdEditText = findViewById(R.id.edit_text);
        icon = findViewById(R.id.state_icon);

        // Default state
        icon.setVisibility(INVISIBLE);

        // Focus change listener
        sdEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus hides the icon (unless it is the password toggle) and selects the
                // field. Losing focus goes through setDefaultState, which also hides the icon and
                // sets the checkmark image.
                if (hasFocus) {
                    showIcon(false);
                    setFocusState();
                } else {
                    setDefaultState();
                }
            }
        });

        // Text change listener
        sdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit while in error returns the field to the selected state and hides the
                // icon, so the error marker clears as soon as the value is being corrected.
                if (sdEditText.isErrorState()) {
                    showIcon(false);
                    sdEditText.setSelectdState();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Toggles between hidden and visible password
        icon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The match is exact, so an input type carrying any extra flag, such as
                // no-suggestions, is not toggled; for any other type the click has no effect.
                if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // The variation flag is set together with the text class.
                    sdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else if (getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    sdEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    public void setImeOptions(int imeOptions) {
        sdEditText.setImeOptions(imeOptions);
    }

    /**
     * Same as the two-argument form with the colon enabled.
     */
    public void setFieldHeader(CharSequence fieldHeader) {
        setFieldHeader(fieldHeader, true);
    }

    /**
     * Appends a colon unless the text already ends in one: "Email" becomes "Email:", and "Email:"
     * stays as it is. Empty text clears the label; a null header throws, since length() is called
     * on it.
     */
    public void setFieldHeader(CharSequence fieldHeader, boolean showColon) {
        if(fieldHeader.length() == 0) {
            label.setText("");
            return;
        }

        if(showColon) {
            char lastChar = fieldHeader.charAt(fieldHeader.length() - 1);
            if(!Character.toString(lastChar).equals(":")) {
                String returnFieldHeader = fieldHeader.toString() + ":";
                label.setText(returnFieldHeader);
            } else {
                label.setText(fieldHeader);
            }
        } else {
            label.setText(fieldHeader);
        }
    }

    public void setPlaceholder(CharSequence placeholder) {
        sdEditText.setHint(placeholder);
    }

    /**
     * Forces a signed decimal number input type, then sets a key listener that accepts only the
     * characters in digits.
     */
    public void setDigits(CharSequence digits) {
        sdEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        sdEditText.setKeyListener(DigitsKeyListener.getInstance(digits.toString()));
    }

    public void setTextAllCaps(boolean isAllCaps) {
        sdEditText.setAllCaps(isAllCaps);
    }

    public void setInputType(int type) {
        sdEditText.setInputType(type);
        // Only the exact combination of text class and password variation enables the toggle icon.
        // Once enabled it stays visible, since nothing in this class sets iconAlwaysVisible back
        // to false.
        if(type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            setIcon(R.drawable.ic_visibility_off_black_24px);
            icon.setVisibility(VISIBLE);
            iconAlwaysVisible = true;
        }
    }

    public int getInputType() {
        return sdEditText.getInputType();
    }

    /**
     * Only false has an effect: the field stops taking focus from touches. True leaves the current
     * setting as it is.
     */
    public void setEditable(boolean editable) {
        if(!editable) {
            sdEditText.setFocusableInTouchMode(false);
        }
    }

    /**
     * Returns null when the inner field has no text; otherwise returns the field's current
     * Editable.
     */
    public Editable getText() {
        Editable editable = sdEditText.getText();
        if(editable == null) {
            return null;
        }
        if(editable instanceof Editable) {
            return sdEditText.getText();
        }
        sdEditText.setText(editable, TextView.BufferType.EDITABLE);
        return sdEditText.getText();
    }

    public void setText(CharSequence text) {
        sdEditText.setText(text);
    }

    public void setTextColor(int color) {
        sdEditText.setTextColor(color);
    }

    public void setFocusState() {
        sdEditText.setSelectdState();
    }

    /**
     * Swaps the icon image and the field's state but leaves visibility to showIcon, so showing the
     * marker takes a separate showIcon(true) call.
     */
    public void setErrorEnabled(boolean enable) {
        if (enable) {
            setIcon(R.drawable.error_icon);
            sdEditText.setErrorState();
        } else {
            setIcon(R.drawable.checkmark_green);
            sdEditText.setDefaultState();
        }
    }

    /**
     * The checkmark image is loaded while the icon is hidden, so a later showIcon(true) displays
     * it.
     */
    public void setDefaultState() {
        showIcon(false);
        setIcon(R.drawable.checkmark_green);
        sdEditText.setDefaultState();
    }

    /**
     * The password toggle ignores the argument and stays visible.
     */
    public void showIcon(boolean state) {
        if (iconAlwaysVisible) {
            icon.setVisibility(VISIBLE);
        } else {
            icon.setVisibility(state ? VISIBLE : INVISIBLE);
        }
    }

    public EditText getEditView() {
        return sdEditText;
    }

    /**
     * Delegates to KeyboardUtil.openKeyboard with the application context and the inner field.
     */
    public void setUIFocus() {
        KeyboardUtil.openKeyboard(mContext.getApplicationContext(), sdEditText);
    }

    /**
     * Replaces the inner field's whole filter array with a single length filter, dropping any
     * filters set before.
     */
    public void setMaxLength(int maxLength) {
        getEditView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    /**
     * Goes through getText and calls toString on the result, so it expects the inner field to hold
     * non-null text.
     */
    public boolean isEmpty() {
        return getText().toString().isEmpty();
    }

    public String getStringText() {
        return getText().toString();
    }

    /**
     * Sets the drawable as the icon view's background, not as its image content.
     */
    public void setIcon(int icon) {
        this.icon.setBackground(getResources().getDrawable(icon));
    }

}
