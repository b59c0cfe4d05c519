/*
 * Builds the final reservation-details screen, where staff review the chosen party size and date,
 * enter the guest's name, a phone number with country code and a comment, and then submit.
 * onActivityCreated sets the title and calls the initializers, which look up views, keep the input
 * fields in this fragment's fields and prefill them from the reservee when voucherCodeOption is
 * set. Tapping the party-size row opens a bottom sheet whose pick is written back through
 * setSelectedArrangementAmount, and tapping the date row navigates back to date selection. The
 * submit button or the keyboard's done action collects every field into a ReservationInfo and
 * passes it to the base class's makeReservation.
 */
package nl.galralix.partnerapp.fragments.makereservation;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.CountryCodeArrayAdapter;
import nl.galralix.partnerapp.dialog.AmountBottomSheetDialogFragment;
import nl.galralix.partnerapp.enums.ReservationFragmentOption;
import nl.galralix.partnerapp.fragments.makereservation.reservationbase.ReservationBaseFragment;
import nl.galralix.partnerapp.helpers.Utils;
import nl.galralix.partnerapp.interfaces.AmountSelectedCallback;
import nl.galralix.partnerapp.models.CountryCode;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.ReservationInfo;
import nl.galralix.partnerapp.view.SDAppCompatSpinner;
import nl.galralix.partnerapp.view.SDBaseEditText;
import nl.galralix.partnerapp.view.SDEditText;

public class ReservationDetailFragment extends ReservationBaseFragment implements View.OnClickListener
{
    /**
     * Labels of the active arrangements, rebuilt each time the bottom sheet opens; the sheet's
     * callback maps a picked index back through this array.
     */
    private String[] personAmountList;

    private TextView selection_count;

    private CountryCodeArrayAdapter countryCodeAdapter;
    private SDAppCompatSpinner countryCodes;

    private SDBaseEditText nameEditText;
    private SDBaseEditText lastNameEditText;
    private CheckBox arrangementCheckbox;
    private LinearLayout arrangementSection;
    private SDBaseEditText phoneNumberEditText;
    private SDBaseEditText commentEditText;
    private TextView commentCharacterCountTextView;
    private Button placeReservationButton;
    /**
     * Set once in initializeUIComponents and read by later initializers and by makeReservation to
     * choose between one name field and prefilled first and last names; it stays false until then.
     */
    boolean voucherCodeOption = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_reservation_info, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        setMainTitle(getTranslation("8342.PartnerNative_HeaderTitleReservationInfo"));
        initializeUIComponents();

    }

    /**
     * voucherCodeOption is worked out before any initializer runs because the name, phone and
     * country-code setup read it. initializePhoneEditText must run before
     * initializeCountryCodeSpinner, because the spinner setup uses the countryCodes field that the
     * phone setup looks up.
     */
    private void initializeUIComponents()
    {
        // Prefill the reservee's details when the reservation has a voucher code with a known name
        voucherCodeOption = !hasReservationNoVoucherCode() && !getReservationData().getReservationReservee().getName().equals("");
        initializePersonAmount();
        initializeReservationDate();
        initializeNameEditText();
        initializeArrangementSection();
        initializePhoneEditText();
        initializeCommentEditText();
        initializePlaceReservationButton();
        initializeCountryCodeSpinner();
    }

    /**
     * Wires the party-size row so a tap reaches onClick, labels the row and shows the currently
     * selected amount; like the other view initializers, it does nothing when isViewInitialized()
     * is false.
     */
    private void initializePersonAmount()
    {
        if (isViewInitialized())
        {
            View view = getView().findViewById(R.id.reservation_person_amount);
            view.setOnClickListener(this);

            TextView fieldHeader = view.findViewById(R.id.title_textView);
            fieldHeader.setText(getArrangementAmountSelectLabel());

            selection_count = view.findViewById(R.id.selection_count);

            updateSelectionCount();
        }
    }

    /**
     * The date row only displays the date; its selection container is hidden and a tap goes to
     * onClick, which navigates to the date step. The pattern prints 24-hour time, then the full
     * weekday name, a two-digit day, the full month name and the year, in the default locale.
     */
    private void initializeReservationDate() {
        if (isViewInitialized()) {
            View view = getView().findViewById(R.id.reservation_date);
            view.setOnClickListener(this);

            TextView show_selection = view.findViewById(R.id.title_textView);
            RelativeLayout selection_container = view.findViewById(R.id.selection_container);
            selection_container.setVisibility(View.GONE);

            show_selection.setText(new SimpleDateFormat("HH:mm, EEEE dd MMMM yyyy").format(getSelectedDate().getTime()));
        }
    }


    /**
     * Builds the picker from active arrangements only, so picker positions can differ from
     * positions in getArrangements(). With arrangements A (active), B (inactive) and C (active),
     * the labels are [A, C], and picking index 1 stores C.
     */
    private void showArrangementAmountBottomSheet()
    {
        AmountBottomSheetDialogFragment bottomSheetDialogFragment = new AmountBottomSheetDialogFragment();

        bottomSheetDialogFragment.show(getActivity().getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        // Runs the pending show transaction now, so the dialog is already added when the title,
        // range, labels and callback are set on it.
        getActivity().getSupportFragmentManager().executePendingTransactions();
        bottomSheetDialogFragment.setTitle(getReservationData().getArrangementTitle());

        if (getArrangements().size() != 0)
        {
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (MakeReservationArrangement arrangement : getArrangements())
            {
                if (arrangement.isActive())
                {
                    stringArrayList.add(arrangement.getStringLabel());
                }
            }

            personAmountList = stringArrayList.toArray(new String[0]);

            bottomSheetDialogFragment.setMinValue(0);
            // The range 0..length-1 indexes personAmountList; three active labels give a maximum
            // of 2.
            bottomSheetDialogFragment.setMaxValue(personAmountList.length - 1);
            bottomSheetDialogFragment.setDisplayedValues(personAmountList);



            // Preselects the current amount by matching its label. When that label is not among
            // the active ones, indexOf returns -1 and the sheet keeps its own default.
            int selected = Arrays.asList(personAmountList).indexOf(getSelectedArrangementAmount().getStringLabel());
            if (selected != -1)
            {
                bottomSheetDialogFragment.setSelectedValue(selected);
            }
        }

        bottomSheetDialogFragment.setOnAmountSelected(new AmountSelectedCallback()
        {
            @Override
            public void onAmountSelected(int selectedAmountIndex)
            {
                // Stores the amount by its label, then refreshes the row so it shows the new raw
                // value.
                setSelectedArrangementAmount(personAmountList[selectedAmountIndex]);
                updateSelectionCount();
            }
        });
    }

    /**
     * Without voucherCodeOption, one name field shows under a general name header; it starts empty
     * and its check icon is hidden. With voucherCodeOption, that field is headed as first name,
     * the last-name view is shown, and both are filled from the reservee's given and family names.
     * The character counters are hidden on both fields.
     */
    private void initializeNameEditText()
    {
        if(isViewInitialized())
        {
            View nameEditTextView = getView().findViewById(R.id.name_edit_text);
            SDEditText sdEditText = nameEditTextView.findViewById(R.id.sd_edit_text);
            sdEditText.setFieldHeader( Utils.getTranslation(getTranslation(voucherCodeOption ? "6269.PartnerNative_formLabelFirstName" : "8375.PartnerNative_ReservationDetailsLabelName")), false);

            TextView characterCountTextView = nameEditTextView.findViewById(R.id.character_count);
            characterCountTextView.setVisibility(View.GONE);

            nameEditText = sdEditText.findViewById(R.id.edit_text);
            nameEditText.setText(voucherCodeOption ? getReservationData().getReservationReservee().getGivenName() : "");
            ImageView nameCheckIcon = sdEditText.findViewById(R.id.state_icon);
            nameCheckIcon.setVisibility( voucherCodeOption ? View.VISIBLE : View.INVISIBLE);
            nameCheckIcon.setImageResource(R.drawable.checkmark_green);

            View lastNameEditTextView = getView().findViewById(R.id.last_name_edit_text);
            lastNameEditTextView.setVisibility( voucherCodeOption ? View.VISIBLE : View.GONE);
            SDEditText lastNameSdEditText = lastNameEditTextView.findViewById(R.id.sd_edit_text);
            lastNameSdEditText.setFieldHeader( getTranslation("6270.PartnerNative_formLabelLastName"), false);
            TextView lastNameCharacterCountTextView = lastNameEditTextView.findViewById(R.id.character_count);
            lastNameCharacterCountTextView.setVisibility(View.GONE);

            lastNameEditText = lastNameEditTextView.findViewById(R.id.edit_text);
            lastNameEditText.setText( voucherCodeOption ? getReservationData().getReservationReservee().getFamilyName() : "");
            ImageView lastNameCheckIcon = lastNameSdEditText.findViewById(R.id.state_icon);
            lastNameCheckIcon.setVisibility(View.VISIBLE );
            lastNameCheckIcon.setImageResource(R.drawable.checkmark_green);
        }
    }

    /**
     * Shows the arrangement section only when a deal is selected and its arrangement text is not
     * empty; the checkbox carries that text.
     */
    private void initializeArrangementSection() {
        arrangementSection = getView().findViewById(R.id.arrangement_section);
        arrangementCheckbox = getView().findViewById(R.id.arrangement_checkBox);
        String arrangement = getSelectedDeal() != null ? getSelectedDeal().getArrangement() : "";
        arrangementCheckbox.setText(getSelectedDeal() != null ? getSelectedDeal().getArrangement() : "");
        arrangementSection.setVisibility(arrangement.equals("") ? View.GONE : View.VISIBLE);

        arrangementCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tints the box green when checked and grey when cleared, so its colour tracks the
                // value makeReservation sends.
                if (isChecked)
                    arrangementCheckbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.green));
                else
                    arrangementCheckbox.setButtonTintList(ContextCompat.getColorStateList(getActivity(), R.color.grey));
            }
        });
    }

    private void initializePhoneEditText()
    {
        if(isViewInitialized())
        {
            View view = getView().findViewById(R.id.phone_edit_view);

            countryCodes = view.findViewById(R.id.spinner_country_codes);

            SDEditText sdEditText = view.findViewById(R.id.input_phonenumber);
            sdEditText.setFieldHeader( getTranslation("8374.PartnerNative_ReservationDetailsLabelPhone"), false);

            phoneNumberEditText = sdEditText.findViewById(R.id.edit_text);
            // The Next action on the phone field moves focus straight to the comment field.
            // Returning true consumes the action, so the default focus search does not run.
            phoneNumberEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == EditorInfo.IME_ACTION_NEXT)
                    {
                        commentEditText.requestFocus();
                        return true;
                    }

                    return false;
                }
            });
            // Prefills the number and shows the green check only for a voucher reservee who has a
            // phone number; otherwise the field starts empty.
            if (voucherCodeOption && getReservationData().getReservationReservee().getPhoneNumber() != null)
            {
                phoneNumberEditText.setText( getReservationData().getReservationReservee().getPhoneNumber().getNumber());
                ImageView phoneIcon = sdEditText.findViewById(R.id.state_icon);
                phoneIcon.setVisibility(View.VISIBLE );
                phoneIcon.setImageResource(R.drawable.checkmark_green);
            }
        }
    }

    private void initializeCommentEditText() {
        if (isViewInitialized()) {
            View view = getView().findViewById(R.id.comment_edit_text);
            SDEditText sdEditText = view.findViewById(R.id.sd_edit_text);

            sdEditText.setFieldHeader(getTranslation("8377.PartnerNative_ReservationDetailsLabelComment"), false);

            commentCharacterCountTextView = view.findViewById(R.id.character_count);

            commentEditText = sdEditText.findViewById(R.id.edit_text);

            // Setting the done action here makes the keyboard offer it, and pressing it submits
            // the reservation directly.
            commentEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            commentEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if(actionId == EditorInfo.IME_ACTION_DONE)
                    {
                        makeReservation();
                    }

                    // Returns false even after submitting, so the framework's default handling of
                    // the action still runs.
                    return false;
                }
            });
            commentEditText.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    // Runs on every edit and shows the current length against 150; for example, 42
                    // typed characters display as "42/150".
                    commentCharacterCountTextView.setText(String.format("%s/150", String.valueOf(s.length())));
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {

                }

                @Override
                public void afterTextChanged(Editable s)
                {

                }
            });
        }
    }

    private void initializePlaceReservationButton()
    {
        if(isViewInitialized())
        {
            placeReservationButton = getView().findViewById(R.id.floating_button);
            placeReservationButton.setText(getTranslation("8337.PartnerNative_ButtonAddReservationSubmit"));
            placeReservationButton.setOnClickListener(this);
        }
    }


    /**
     * Starts at position 0. For a voucher reservee with a phone number, it scans the list for the
     * entry whose code equals the phone's country code; if that is the third entry, position
     * reaches 2 and that item is selected. With no match, the first entry stays selected.
     */
    private void initializeCountryCodeSpinner() {
        if (isViewInitialized()) {
            ArrayList<CountryCode> countryCodeList = getCountryCodes().getAll();
            countryCodeAdapter = new CountryCodeArrayAdapter(getContext(), countryCodeList);

            countryCodes.setHint(getTranslation("8376.PartnerNative_ReservationDetailsLabelCountry"));
            countryCodes.setAdapter(countryCodeAdapter);
            countryCodes.setSelection(0);
            if (voucherCodeOption && getReservationData().getReservationReservee().getPhoneNumber() != null) {
                int position = 0;
                for (CountryCode code : countryCodeList) {
                    if (code.getCode().equals(getReservationData().getReservationReservee().getPhoneNumber().getCountryCode())) {
                        countryCodes.setSelection(position);
                        break;
                    }
                    position += 1;
                }
            }
        }
    }


    /**
     * Left empty: this screen does nothing when the base class reports updated data.
     */
    @Override
    public void onDataUpdated()
    {

    }

    /**
     * Dispatches by view id among the three views that registered this listener: the submit
     * button, the party-size row and the date row.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.floating_button:
                makeReservation();
                break;

            case R.id.reservation_person_amount:
                showArrangementAmountBottomSheet();
                break;

            case R.id.reservation_date:
                navigateTo(ReservationFragmentOption.SELECT_DATE);
                break;
        }
    }

    /**
     * Displays the selected arrangement's raw value rather than its label.
     */
    private void updateSelectionCount() { selection_count.setText(String.valueOf(getSelectedArrangementAmount().getRawValue())); }

    /**
     * Hides the keyboard first, then reads every field, so it depends on the initializers having
     * set all input fields and the spinner.
     */
    private void makeReservation() {
        hideKeyboard();

        // The spinner's adapter is built from CountryCode objects, so the selected item is cast to
        // that type to get its code.
        CountryCode countryCode = (CountryCode) countryCodes.getSelectedItem();

        // Both send the arrangement flag; the voucher one also sends the last name, the other one
        // only the single name field.
        if(this.voucherCodeOption) {
            makeReservation(new ReservationInfo(arrangementCheckbox.isChecked(), nameEditText.getStringText(), lastNameEditText.getStringText(), countryCode.getCode(), phoneNumberEditText.getStringText(), commentEditText.getStringText()));
        } else {
            makeReservation(new ReservationInfo(arrangementCheckbox.isChecked(), nameEditText.getStringText(), null, countryCode.getCode(), phoneNumberEditText.getStringText(), commentEditText.getStringText()));
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token, skipping this when nothing
     * has focus, then clears focus from the inputs.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        nameEditText.clearFocus();
        lastNameEditText.clearFocus();
        phoneNumberEditText.clearFocus();
        commentEditText.clearFocus();
        commentCharacterCountTextView.clearFocus();
    }
}
