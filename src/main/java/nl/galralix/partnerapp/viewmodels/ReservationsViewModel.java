/*
 * Holds one Boolean LiveData, created lazily on first access and returned as the same instance
 * after that.
 */
package nl.galralix.partnerapp.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReservationsViewModel extends ViewModel {
    private MutableLiveData<Boolean> showCompanyList;

    public MutableLiveData<Boolean> showCompanyList() {
        if(showCompanyList == null) {
            showCompanyList = new MutableLiveData<>();
        }
        return showCompanyList;
    }
}
