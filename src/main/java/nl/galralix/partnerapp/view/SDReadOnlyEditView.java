/*
 * A labelled field that shows its value in an SDBaseTextView rather than an editable box, built
 * from an inflated layout with a wrapper, a label and the text view. It reads the same SDEditText
 * styleable as SDEditText, walking the attributes present and passing each recognised index to a
 * setter once the children are found. Focus on the text view switches it to the selected state,
 * and losing focus returns it to default. Its numeric settings take CharSequence values and parse
 * them to integers.
 */
package nl.galralix.partnerapp.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import nl.galralix.partnerapp.R;

public class SDReadOnlyEditView extends RelativeLayout {

    LinearLayout view;
    SDBaseTextView textView;
    TextView label;

    // Custom attributes
    boolean editable, textAllCaps, hasArrow;
    CharSequence digits, hint;
    int imeOptions, inputType;

    public SDReadOnlyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public void init(Context mContext, AttributeSet attrs) {
        inflate(mContext, R.layout.view_textview, this);
        // The attributes are read against the SDEditText styleable, so the index numbers below are
        // the same ones SDEditText uses.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SDEditText);
        // Children must be looked up before the loop, as each setter it calls uses textView or
        // label.
        initComponents();
        final int N = typedArray.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = typedArray.getIndex(i);
            // Indices within the SDEditText styleable
            switch (attr) {
                case 3:
                    digits = typedArray.getString(attr);
                    setDigits(digits);
                    break;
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
                // Only this class handles this index. The fallback of true applies only when the
                // value is absent, and showArrow acts only on false.
                case 10:
                    hasArrow = typedArray.getBoolean(attr, true);
                    showArrow(hasArrow);
                    break;
                case 9:
                    hint = typedArray.getString(attr);
                    setHint(hint);
                    break;
                // Unrecognised indices, including 11, which SDEditText handles, are logged and
                // ignored.
                default:
                    Log.d("TAG", "Unknown attribute for " + this.getClass().toString() + ": " + attr);
                    break;
            }
        }
        typedArray.recycle();
    }

    private void initComponents() {
        view = findViewById(R.id.wrapper_view);
        label = findViewById(R.id.hint);
        textView = findViewById(R.id.text_view);
        textView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus goes through setErrorEnabled(false), which also clears an error
                // state.
                if (hasFocus) {
                    setFocusState();
                } else {
                    setErrorEnabled(false);
                }
            }
        });
    }

    public void setImeOptions(int imeOptions) {
        textView.setImeOptions(imeOptions);
    }

    public void setLines(CharSequence lines) {
        // Parses the text as a decimal integer: "3" gives three lines, while "three" throws
        // NumberFormatException.
        textView.setLines(Integer.parseInt(lines.toString()));
    }

    public void setLineSpacingExtra(CharSequence spacingExtra) {

    }

    /**
     * Parses the length the same way as setLines, then replaces any existing filters with one
     * length filter.
     */
    public void setMaxLength(CharSequence length) {
        textView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.parseInt(length.toString())) });
    }

    public void setMaxLines(CharSequence lines) {
        textView.setMaxLines(Integer.parseInt(lines.toString()));
    }

    /**
     * Always ensures a trailing colon: "Name" shows as "Name:", "Name:" is left alone, and empty
     * text clears the label.
     */
    public void setHint(CharSequence labelText) {
        if(labelText.length() == 0) {
            label.setText("");
            return;
        }
        char lastChar = labelText.charAt(labelText.length() - 1);
        if(!Character.toString(lastChar).equals(":")) {
            labelText = labelText.toString() + ":";
            label.setText(labelText);
        } else {
            label.setText(labelText);
        }
    }

    /**
     * With showColon false, the text is shown exactly as given; with true, it behaves like the
     * one-argument form.
     */
    public void setHint(CharSequence labelText, boolean showColon) {
        if(labelText.length() == 0) {
            label.setText("");
            return;
        }

        char lastChar = labelText.charAt(labelText.length() - 1);
        if(showColon) {
            if(!Character.toString(lastChar).equals(":")) {
                labelText = labelText.toString() + ":";
                label.setText(labelText);
            } else {
                label.setText(labelText);
            }
        } else {
            label.setText(labelText);
        }
    }

    /**
     * Returns the label text, including any colon added by setHint.
     */
    public String getHint() {
        return label.getText().toString();
    }

    public void setPlaceholder(CharSequence placeholder) {
        textView.setHint(placeholder);
    }

    /**
     * Sets a signed decimal number input type, then a key listener that accepts only the given
     * characters.
     */
    public void setDigits(CharSequence digits) {
        textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        textView.setKeyListener(DigitsKeyListener.getInstance(digits.toString()));
    }

    public void setTextAllCaps(boolean isAllCaps) {
        textView.setAllCaps(isAllCaps);
    }

    public void setInputType(int type) {
        textView.setInputType(type);
    }

    /**
     * Only false changes anything, stopping the view from taking focus by touch; true keeps the
     * current setting.
     */
    public void setEditable(boolean editable) {
        if(!editable) {
            textView.setFocusableInTouchMode(false);
        }
    }

    /**
     * Only false has an effect. It replaces all four compound drawables, putting the bottom-line
     * drawable tinted light grey at the bottom and removing any start, top or end drawable set
     * before.
     */
    public void showArrow(boolean shouldShow) {
        if(shouldShow == false) {
            Drawable drawable = getResources().getDrawable(R.drawable.textview_bottomline);
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(getResources().getColor(R.color.grey_light)));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        }
    }

    /**
     * Turns plain text into an editable buffer by setting it back with BufferType.EDITABLE, so the
     * returned object edits the view's own text. Null is returned only when the view has no text.
     */
    public Editable getText() {
        CharSequence text = textView.getText();
        if(text == null) {
            return null;
        } else if(text instanceof Editable) {
            return (Editable) textView.getText();
        }
        textView.setText(text, TextView.BufferType.EDITABLE);
        return (Editable) textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setFocusState() {
        textView.setSelectdState();
    }

    public void setErrorEnabled(boolean enable) {
        if (enable) {
            textView.setErrorState();
        } else {
            textView.setDefaultState();
        }
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * Triggers the text view's click handling first, then requests focus, which sets the selected
     * state through the focus listener.
     */
    public void setUIFocus() {
        textView.performClick();
        textView.requestFocus();
    }

}
