/*
 * Requests statistics for one company from the shared StatisticsRepository and publishes the
 * answer in a LiveData that the method returns right away and reuses on every call. A failed
 * request sets the value to null, dropping the error text, so observers treat null as no
 * statistics.
 */
package nl.galralix.partnerapp.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import nl.galralix.partnerapp.interfaces.RepositoryCallback;
import nl.galralix.partnerapp.models.StatisticsResponse;
import nl.galralix.partnerapp.repositories.StatisticsRepository;

public class StatisticsViewModel extends ViewModel {

    private StatisticsRepository statisticsRepository;

    private MutableLiveData<StatisticsResponse> statisticsResponse;

    public StatisticsViewModel() {
        statisticsRepository = StatisticsRepository.getInstance();
        statisticsResponse = new MutableLiveData<>();
    }

    /**
     * A new call with another companyId replaces the value that observers of earlier calls see,
     * since they all share the one holder.
     */
    public LiveData<StatisticsResponse> getCompanyStatistics(Context context, String companyId) {

        statisticsRepository.getCompanyStatistics(context, companyId, new RepositoryCallback<StatisticsResponse, String>() {
            @Override
            public void onResponse(StatisticsResponse responseObject) {
                statisticsResponse.setValue(responseObject);
            }

            @Override
            public void onFailure(String error) {
                statisticsResponse.setValue(null);
            }
        });

        return statisticsResponse;
    }
}
