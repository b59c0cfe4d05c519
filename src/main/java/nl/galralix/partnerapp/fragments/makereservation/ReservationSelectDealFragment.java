/*
 * Shows the available deals. When one is picked, it stores the deal and asks the base class to
 * check the reservation with the voucher code and that deal. The pick itself does not navigate:
 * moving on to the amount step happens in onDataUpdated, so it follows whenever the base class
 * reports updated data. The list uses a DealTypeAdapter over getDeals() and reports picks through
 * PersonAmountSelectedCallback.
 */
package nl.galralix.partnerapp.fragments.makereservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import nl.galralix.partnerapp.R;
import nl.galralix.partnerapp.adapters.DealTypeAdapter;
import nl.galralix.partnerapp.enums.ReservationFragmentOption;
import nl.galralix.partnerapp.fragments.makereservation.reservationbase.ReservationBaseFragment;
import nl.galralix.partnerapp.interfaces.PersonAmountSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.MakeReservationBody;
import nl.galralix.partnerapp.models.MakeReservationDeal;

public class ReservationSelectDealFragment extends ReservationBaseFragment implements PersonAmountSelectedCallback
{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private DealTypeAdapter dealTypeAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_reservation_select_person, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setMainTitle(getReservationData().getDealTitle());
        loadDataList();
    }

    @Override
    public void onDataUpdated()
    {
        // Navigation to the amount step lives here rather than in onDealSelected.
        navigateTo(ReservationFragmentOption.SELECT_AMOUNT);
    }

    private void loadDataList()
    {
        createAdapter();
        populateList();
    }

    private void createAdapter()
    {
        dealTypeAdapter = new DealTypeAdapter(getDeals(), this);
    }

    private void populateList()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(dealTypeAdapter);
        dealTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Required by the callback interface; this list reports deals, which are handled in
     * onDealSelected.
     */
    @Override
    public void onPersonSelected(MakeReservationArrangement deal)
    {

    }

    @Override
    public void onDealSelected(MakeReservationDeal deal)
    {
        // The deal must be stored first, because makeReservationCheck reads it back through
        // getSelectedDeal() to build the request body.
        setSelectedDeal(deal);
        makeReservationCheck();
    }

    private void makeReservationCheck()
    {
        makeReservationCheck(new MakeReservationBody(getVoucherCode(), getSelectedDeal()));
    }

}
