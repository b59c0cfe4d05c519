/*
 * Retrofit declaration of the partner back-end's HTTP API, with one request per method. @Path
 * values fill URL segments, @Query values become parameters, and @Body objects are serialized by
 * the converter the Retrofit instance is built with. Each method returns an unexecuted Call that
 * the caller must execute or enqueue, and only once. RestService.buildAPIService supplies the
 * implementation. Paths without a leading slash resolve under the base URL's path, while paths
 * that start with "/" resolve from the host root.
 */
package nl.galralix.partnerapp.services;

import nl.galralix.partnerapp.models.AccountModel;
import nl.galralix.partnerapp.models.AuthenticateAccountRequest;
import nl.galralix.partnerapp.models.Availability;
import nl.galralix.partnerapp.models.CalendarAvailabilityResponse;
import nl.galralix.partnerapp.models.ChatResponse;
import nl.galralix.partnerapp.models.ChatUnReadMessageResponse;
import nl.galralix.partnerapp.models.Company;
import nl.galralix.partnerapp.models.CompanyAboutModel;
import nl.galralix.partnerapp.models.CompanyInvoiceResponse;
import nl.galralix.partnerapp.models.CompanyInvoiceResponseByYear;
import nl.galralix.partnerapp.models.CompanyOrderListResponse;
import nl.galralix.partnerapp.models.CompanyReservationRequestBody;
import nl.galralix.partnerapp.models.CompanyResponse;
import nl.galralix.partnerapp.models.ConnectionModel;
import nl.galralix.partnerapp.models.ContactResponse;
import nl.galralix.partnerapp.models.ContractResponse;
import nl.galralix.partnerapp.models.Deal;
import nl.galralix.partnerapp.models.DealsResponse;
import nl.galralix.partnerapp.models.DeepLinkResponse;
import nl.galralix.partnerapp.models.EmployeeResponse;
import nl.galralix.partnerapp.models.ImageResponse;
import nl.galralix.partnerapp.models.LinkRequest;
import nl.galralix.partnerapp.models.LoginModel;
import nl.galralix.partnerapp.models.LoginResponse;
import nl.galralix.partnerapp.models.MailingListResponse;
import nl.galralix.partnerapp.models.MakeReservationBody;
import nl.galralix.partnerapp.models.MakeReservationResponse;
import nl.galralix.partnerapp.models.MenuResponse;
import nl.galralix.partnerapp.models.OpeningResponse;
import nl.galralix.partnerapp.models.PasswordModel;
import nl.galralix.partnerapp.models.PatchPartnerNoteRequest;
import nl.galralix.partnerapp.models.PostChatMessageBody;
import nl.galralix.partnerapp.models.PostChatMessageResponse;
import nl.galralix.partnerapp.models.PushTokenBody;
import nl.galralix.partnerapp.models.PushTokenResponse;
import nl.galralix.partnerapp.models.RedeemRequest;
import nl.galralix.partnerapp.models.RedeemResponse;
import nl.galralix.partnerapp.models.Reservation;
import nl.galralix.partnerapp.models.ReservationConfirmationResponse;
import nl.galralix.partnerapp.models.ReservationResponse;
import nl.galralix.partnerapp.models.ReservationUpdateModel;
import nl.galralix.partnerapp.models.ResetPassword;
import nl.galralix.partnerapp.models.Result;
import nl.galralix.partnerapp.models.Review;
import nl.galralix.partnerapp.models.ReviewBody;
import nl.galralix.partnerapp.models.ReviewResponse;
import nl.galralix.partnerapp.models.ScanModel;
import nl.galralix.partnerapp.models.ScanResponse;
import nl.galralix.partnerapp.models.StatisticsResponse;
import nl.galralix.partnerapp.models.SystemResponse;
import nl.galralix.partnerapp.models.TranslationResponse;
import nl.galralix.partnerapp.models.User;
import nl.galralix.partnerapp.models.VoucherResponse;
import nl.galralix.partnerapp.models.scanner.DownloadScanHistoryResponse;
import nl.galralix.partnerapp.security.models.LocalKeyRequest;
import nl.galralix.partnerapp.security.models.ServerKeyResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Several methods below send identical requests and differ only in name or return type, so choose
 * by the response model the caller needs.
 */
public interface PartnerEndPoint {
    /**
     * The leading slash puts ping at the host root, and timeout=2 is fixed in the path string, so
     * every ping sends the same parameter.
     */
    @GET("/ping/?timeout=2")
    Call<Result> ping();

    @GET("contact-info/")
    Call<ContactResponse> getContactInfo();

    @GET("dashboard/")
    Call<AccountModel> getDashboard();

    @GET("system/")
    Call<SystemResponse> getSystem();

    @GET("menu/")
    Call<MenuResponse> getMenu();

    @GET("statistics/")
    Call<StatisticsResponse> getStatistics();

    @GET("contract/")
    Call<ContractResponse> getContractInfo();

    /******* TRANSLATION *******/
    @GET("translation/")
    Call<TranslationResponse> getTranslations();

    /******* REVIEW *******/
    @GET("review/")
    Call<ReviewResponse> getReviews();

    /**
     * Same URL as the no-argument overload plus a page parameter. Because page is a primitive int
     * it is always sent, so 0 goes out as page=0 rather than being left off.
     */
    @GET("review/")
    Call<ReviewResponse> getReviews(
            @Query("page") int page
    );

    /**
     * The pending filter is fixed in the path, and this method takes no page argument.
     */
    @GET("review/?pending=true")
    Call<ReviewResponse> getPendingReviews();

    @PATCH("review/{id}/")
    Call<Review> updateReview(@Path("id") String id, @Body ReviewBody reviewBody);

    /**
     * Sends exactly the same PATCH as updateReview, so the server's action depends only on the
     * ReviewBody contents, not on which of the two methods is called.
     */
    @PATCH("review/{id}/")
    Call<Review> deleteReview(@Path("id") String id, @Body ReviewBody reviewBody);

    /******* USER *******/
    @GET("account/")
    Call<User> getAccount();

    /**
     * Resolved from the host root rather than under the base path. The Void result means any
     * response body is discarded.
     */
    @GET("/logout/")
    Call<Void> logout();

    @PATCH("account/")
    Call<User> updateAccount(@Body User modifiedAccount);

    /**
     * Sends a multipart/form-data request whose single part is the one passed in. The caller
     * builds that part, including its form field name and content type.
     */
    @Multipart
    @POST("account/avatar/")
    Call<User> updateAccountImage(@Part MultipartBody.Part file);

    @POST("account/password/")
    Call<PasswordModel> updatePassword(@Body PasswordModel passwordModel);

    /******* COMPANY *******/
    @GET("company/")
    Call<CompanyResponse> getCompanies();

    /**
     * Sends the same request as getCompaniesByType. A null type is left out of the query by
     * Retrofit, which makes the request equal to getCompanies().
     */
    @GET("company/")
    Call<CompanyResponse> getCompanies(@Query("type") String type);

    @GET("company/")
    Call<CompanyResponse> getCompaniesByType(
            @Query("type") String type
    );

    @GET("company/{id}/")
    Call<Company> getCompany(@Path("id") String id);

    @GET("company/{company}/statistics/")
    Call<StatisticsResponse> getCompanyStatistics(@Path("company") String companyId);

    @GET("company/{company}/statistics/deal/")
    Call<DealsResponse> getStatisticsDeals(@Path("company") String companyId);

    /**
     * A null year is left out of the query, which gives the same request as the one-argument
     * overload.
     */
    @GET("company/{company}/statistics/deal/")
    Call<DealsResponse> getStatisticsDeals(
            @Path("company") String companyId,
            @Query("year") String year
    );

    @GET("company/{company}/statistics/deal/{deal}/")
    Call<Deal> getStatisticsDeal(@Path("company") String companyId, @Path("deal") String dealId);

    /**
     * Despite its name, this issues a GET with no body; only the company id is sent.
     */
    @GET("company/{company}/connection/")
    Call<ConnectionModel> createCompanyConnection(@Path("company") String companyId);

    @GET("account/connection/{connection}/")
    Call<ConnectionModel> registerConnection(@Path("connection") String connection);

    /******* COMPANY CONTACT *******/
    @GET("company/{company}/employee/")
    Call<EmployeeResponse> getCompanyEmployee(@Path("company") String companyId);

    @DELETE("company/{company}/employee/{employee}/")
    Call<EmployeeResponse> deleteCompanyEmployee(@Path("company") String companyId,
                                                 @Path("employee") String employeeId);

    /******* SCAN VOUCHERS *******/
    @POST("company/{company}/scan/")
    Call<ScanResponse> voucherScan(@Body ScanModel scanModel, @Path("company") String companyId);

    /**
     * The leading slash resolves this from the host root, unlike the neighbouring company/ paths
     * that sit under the base URL path.
     */
    @GET("/company/{company}/scan/history-urls/")
    Call<DownloadScanHistoryResponse> voucherScanDownloadHistory(@Path("company") String companyId);

    /******* RESERVATION *******/
    @GET("company/{company}/reservation-module/")
    Call<ReservationResponse> getCompanyReservationModule(@Path("company") String companyId);

    /**
     * A null month is left out of the query, which makes this request equal to
     * getCompanyReservationAvailabilityNoMonth.
     */
    @GET("company/{company}/reservation-module/{reservation_module}/availability/")
    Call<ReservationResponse> getCompanyReservationAvailability(@Path("company") String companyId,
                                                                @Path("reservation_module") String reservationModuleId,
                                                                @Query("month") String month);

    @GET("company/{company}/reservation-module/{reservation_module}/availability/")
    Call<ReservationResponse> getCompanyReservationAvailabilityNoMonth(@Path("company") String companyId,
                                                                       @Path("reservation_module") String reservationModuleId);

    @GET("company/{company}/reservation-module/{reservation_module}/availability/{date}/")
    Call<Availability> getCompanyReservationByDate(@Path("company") String companyId,
                                                   @Path("reservation_module") String reservationModuleId,
                                                   @Path("date") String date);

    @PATCH("company/{company}/reservation-module/{reservation_module}/availability/{date}/")
    Call<Availability> updateCompanyReservationByDate(@Path("company") String companyId,
                                                      @Path("reservation_module") String reservationModuleId,
                                                      @Path("date") String date, @Body ReservationUpdateModel body);

    @GET("company/{company}/reservation/")
    Call<ReservationResponse> getCompanyReservation(@Path("company") String companyId,
                                                    @Query("from") String fromDate);

    /**
     * Sends the same request as getCompanyReservation: the id fills the company segment and date
     * is sent as from.
     */
    @GET("company/{id}/reservation/")
    Call<ReservationResponse> getCompanyReservationInterval(@Path("id") String companyId,
                                                            @Query("from") String date);

    @GET("company/{company}/reservation/{reservation}/")
    Call<Reservation> getCompanyReservationByID(@Path("company") String companyId,
                                                @Path("reservation") String reservationId);

    /**
     * Sends only the partner note model to the reservation itself; the response is parsed as the
     * updated Reservation.
     */
    @PATCH("company/{companyId}/reservation/{reservationId}/")
    Call<Reservation> patchReservationPartnerNote(@Path("companyId") String companyId,
            @Path("reservationId") String reservationId,
            @Body PatchPartnerNoteRequest patchPartnerNoteRequest);

    @GET
    Call<ReservationResponse> getCompanyReservationAvailability(@Url String url);

    /**
     * A PATCH with no body to a cancel path at the host root. The reply is parsed as
     * ReservationResponse, not as a single Reservation.
     */
    @PATCH("/company/{companyId}/reservation/{reservationId}/cancel/")
    Call<ReservationResponse> cancelReservation(@Path("companyId") String companyId,
                                    @Path("reservationId") String reservationId);

    /******* IMAGES *******/
    @GET("company/{company}/image/")
    Call<ImageResponse> getCompanyImages(@Path("company") String companyId);

    /**
     * The caller's RequestBody is sent as is and also sets the Content-Type header; no multipart
     * wrapping happens here.
     */
    @POST("company/{company}/image/")
    Call<ImageResponse> uploadCompanyImages(@Path("company") String companyId,
                                            @Body RequestBody file);

    @DELETE("company/{company}/image/{image}/")
    Call<ImageResponse> deleteCompanyImages(@Path("company") String companyId,
                                            @Path("image") String imageId);

    /******* OPENING HOURS *******/
    @GET("company/{id}/opening-hours/")
    Call<OpeningResponse> getCompanyOpeningHours(@Path("id") String companyId);

    /**
     * The OpeningResponse model read by the GET above is also the PATCH body, so an edited copy of
     * the fetched object can be sent back.
     */
    @PATCH("company/{id}/opening-hours/")
    Call<OpeningResponse> updateCompanyOpeningHours(@Path("id") String companyId,
                                                    @Body OpeningResponse data);

    /******* ABOUT *******/
    @GET("company/{id}/about/")
    Call<CompanyAboutModel> getCompanyAbout(@Path("id") String id);

    @PATCH("company/{id}/about/")
    Call<CompanyAboutModel> updateCompanyAbout(@Path("id") String id, @Body CompanyAboutModel aboutModel);

    @POST("company/{id}/deal-request/")
    Call<CompanyAboutModel> requestDeal(@Path("id") String id, @Body CompanyAboutModel aboutModel);

    /******* INVOICE *******/
    @GET("company/{id}/invoice/")
    Call<CompanyInvoiceResponse> getAllCompanyInvoices(@Path("id") String companyId);

    /**
     * Because year is a primitive int it is always sent. Without a year, getAllCompanyInvoices
     * hits the same path but parses into a different response type.
     */
    @GET("company/{id}/invoice/")
    Call<CompanyInvoiceResponseByYear> getAllCompanyInvoicesBasedOnYear(@Path("id") String companyId, @Query("year") int year);

    /******* CONTRACT *******/
    @GET("company/{companyId}/contract/")
    Call<ContractResponse> getCompanyContracts(@Path("companyId") String companyId);

    /******* ORDERLIST *******/
    @GET("company/{id}/order/")
    Call<CompanyOrderListResponse> getCompaniesOrderList(@Path("id") String companyId);

    /**** Device ID ****/
    @PATCH("/device/")
    Call<PushTokenResponse> retrieveDeviceID(@Body PushTokenBody body);

    /**
     * Sends the same PATCH /device/ as retrieveDeviceID. PushNotificationService calls this one
     * and stores the id from the response.
     */
    @PATCH("/device/")
    Call<PushTokenResponse> patchPushToken(@Body PushTokenBody body);

    /**** AUTH CONTROL ****/

    @POST("auth/")
    Call<LoginResponse> auth(
            @Body LoginModel loginModel,
            @Header("x-one-time-key") String oneTimeKey,
            @Header("x-handshake1") String clientKey,
            @Header("x-handshake2") String clientIv,
            @Header("x-verification") String hash
    );

    /**
     * auth, resetPassword, resetChangePassword and activateAuthentication share the same four
     * header parameters. Retrofit omits any header whose value is null.
     */
    @POST("auth/reset/")
    Call<LoginResponse> resetPassword(
            @Body LoginModel loginModel,
            @Header("x-one-time-key") String oneTimeKey,
            @Header("x-handshake1") String clientKey,
            @Header("x-handshake2") String clientIv,
            @Header("x-verification") String hash
    );

    @POST("auth/reset/password/")
    Call<LoginResponse> resetChangePassword(
            @Body ResetPassword data,
            @Header("x-one-time-key") String oneTimeKey,
            @Header("x-handshake1") String clientKey,
            @Header("x-handshake2") String clientIv,
            @Header("x-verification") String hash
    );

    /**
     * The leading slash posts activation at the host root, while auth/ and auth/reset/ resolve
     * under the base path.
     */
    @POST("/auth/activate/")
    Call<User> activateAuthentication(
            @Body AuthenticateAccountRequest authenticateAccountRequest,
            @Header("x-one-time-key") String oneTimeKey,
            @Header("x-handshake1") String clientKey,
            @Header("x-handshake2") String clientIv,
            @Header("x-verification") String hash);

    /**
     * deeplink and handshake are both posted at the host root.
     */
    @POST("/deeplink/")
    Call<DeepLinkResponse> getDeepLink(@Body LinkRequest body);

    @POST("/handshake/")
    Call<ServerKeyResponse> getServerKey(@Body LocalKeyRequest body);

    // SCAN
    @GET("company/{company}/scan/history/")
    Call<VoucherResponse> scanHistory(@Path("company") String companyId);

    /**
     * This path uses the plural reservations segment, unlike the reservation/ paths above. Void
     * discards any response body.
     */
    @DELETE("/company/{companyId}/reservations/{reservationId}/vouchers/{voucherId}/remove/")
    Call<Void> removeVoucher(@Path("companyId") String companyId,
                             @Path("reservationId") String reservationId,
                             @Path("voucherId") String voucherId);

    /**
     * Retrofit binds arguments by annotation, so having the body first affects only the order in
     * which callers pass arguments.
     */
    @POST("/company/{companyId}/hand-in/{reservationId}/")
    Call<RedeemResponse> handInVouchers(@Body RedeemRequest redeemRequest,
                                        @Path("companyId") String companyId,
                                        @Path("reservationId") String reservationId);

    /**
     * The argument named reservationId fills the company segment of company/{id}/reservation/, the
     * same URL the reservation GETs read.
     */
    @POST("company/{id}/reservation/")
    Call<ReservationConfirmationResponse> makeCompanyReservation(@Path("id") String reservationId,
                                                                  @Body CompanyReservationRequestBody requestBody);


    /**
     * Without a trailing slash this URL differs from the availability/ paths above. A null period
     * is left out of the query.
     */
    @GET("company/{company}/reservation-module/{reservation_module}/availability")
    Call<CalendarAvailabilityResponse> getReservationAvailability(@Path("company") String companyId, @Path("reservation_module") String reservationModule, @Query("period") String date);

    /**
     * Fixes the Content-Type header of this request to application/json.
     */
    @Headers("Content-Type: application/json")
    @POST("company/{id}/make-reservation/")
    Call<MakeReservationResponse> getReservationInitialData(@Body MakeReservationBody requestBody, @Path("id") String companyId);

    /* * * GET * * */
    @GET("chat/{id}")
    Call<ChatResponse> getChatMessages(@Path("id") String reservationId);

    /**
     * Chat calls pass a reservation id as the chat id. Reading uses chat/{id} with no trailing
     * slash, while posting appends response/.
     */
    @POST("chat/{id}/response/")
    Call<PostChatMessageResponse> postChatMessages(@Path("id") String reservationId, @Body PostChatMessageBody requestBody);

    // Send list
    @GET("company/{company}/send-list/")
    Call<MailingListResponse> retrieveSendList(@Path("company") String companyId);

    @GET("chat/unread/")
    Call<ChatUnReadMessageResponse> getUnReadChatMessages();

}
