/*
 * Lists the additional-person options and records the pick before moving on to date selection.
 * onActivityCreated titles the screen, binds a PersonAmountAdapter over getAdditionals() to the
 * RecyclerView and hides the shared Loader, which the person-selection screen shows before
 * navigating onward. The adapter reports picks through PersonAmountSelectedCallback; only
 * onPersonSelected acts on them here.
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
import nl.galralix.partnerapp.adapters.PersonAmountAdapter;
import nl.galralix.partnerapp.enums.ReservationFragmentOption;
import nl.galralix.partnerapp.fragments.makereservation.reservationbase.ReservationBaseFragment;
import nl.galralix.partnerapp.interfaces.PersonAmountSelectedCallback;
import nl.galralix.partnerapp.models.MakeReservationArrangement;
import nl.galralix.partnerapp.models.MakeReservationDeal;
import nl.galralix.partnerapp.utils.Loader;

public class ReservationSelectAdditionalFragment extends ReservationBaseFragment implements PersonAmountSelectedCallback
{
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private PersonAmountAdapter personAmountAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_reservation_select_person, container, false);
        // ButterKnife fills recyclerView from the inflated view, and this must happen before
        // populateList uses the field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        setMainTitle(getReservationData().getAdditionalTitle());
        loadDataList();
        Loader.getInstance().hide(getActivity());
    }

    @Override
    public void onDataUpdated()
    {

    }

    /**
     * The adapter is created before populateList, so setAdapter receives a non-null instance.
     */
    private void loadDataList()
    {
        createAdapter();
        populateList();
    }

    private void createAdapter()
    {
        personAmountAdapter = new PersonAmountAdapter(getActivity(), getAdditionals(), this);
    }

    private void populateList()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(personAmountAdapter);
        personAmountAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPersonSelected(MakeReservationArrangement arrangement)
    {
        // Shows the loader, stores the pick as the additional amount, then moves on to date
        // selection.
        Loader.getInstance().show(getActivity());
        setSelectedAdditionalAmount(arrangement);
        navigateTo(ReservationFragmentOption.SELECT_DATE);
    }

    /**
     * Required by the callback interface; this screen acts only on person picks.
     */
    @Override
    public void onDealSelected(MakeReservationDeal deal)
    {

    }
}
