/*
 * A spinner with the same three-way custom drawable state as the edit-text and text-view bases.
 * setErrorState, setSelectdState and setDefaultState rewrite the flags and call
 * refreshDrawableState. onCreateDrawableState then merges one state, ranking error above selected
 * and selected above default. SDAppCompatSpinner calls these setters on focus changes.
 */
package nl.galralix.partnerapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

import nl.galralix.partnerapp.R;

public class SDBaseSpinner extends AppCompatSpinner {
    private static final int[] STATE_ERROR = {R.attr.state_error};
    private static final int[] STATE_DEFAULT = {R.attr.state_default};
    private static final int[] STATE_SELECTED = {R.attr.state_selected};

    private boolean mHasError = false;
    private boolean mIsSelected = false;
    private boolean mIsDefault = false;

    public SDBaseSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hasError(boolean hasError) {
        mHasError = hasError;
    }

    public void isSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    public void isDefault(boolean isDefault) {
        mIsDefault = isDefault;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the parent for one more slot than requested, so the single merged custom state
        // fits.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        // An error flag hides the selected state, and default applies when neither flag is set.
        if (mHasError) {
            mergeDrawableStates(drawableState, STATE_ERROR);
        } else if (mIsSelected) {
            mergeDrawableStates(drawableState, STATE_SELECTED);
        } else {
            mergeDrawableStates(drawableState, STATE_DEFAULT);
        }
        return drawableState;
    }

    /**
     * Each setter sets all the flags together so they never combine; the refresh makes the
     * background re-read the state.
     */
    public void setErrorState() {
        hasError(true);
        isSelected(false);
        isDefault(false);
        refreshDrawableState();
    }

    public void setSelectdState() {
        hasError(false);
        isSelected(true);
        isDefault(false);
        refreshDrawableState();
    }

    public void setDefaultState() {
        hasError(false);
        isSelected(false);
        isDefault(true);
        refreshDrawableState();
    }
}
