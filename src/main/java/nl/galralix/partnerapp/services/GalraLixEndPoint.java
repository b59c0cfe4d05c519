/*
 * Declares a Retrofit call that fetches the country-code list with a GET on a relative support
 * path.
 */
package nl.galralix.partnerapp.services;

import nl.galralix.partnerapp.models.CountryCodeResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GalraLixEndPoint {
    @GET("support/country-codes/")
    Call<CountryCodeResponse> getCountryCodes();
}
