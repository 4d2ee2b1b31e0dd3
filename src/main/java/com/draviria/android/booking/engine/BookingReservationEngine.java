/*
 * Wraps the booking HTTP service's check-flights, save-booking and confirm-payment calls as RxJava
 * Singles. It turns transport failures into the booking exception types and screens out null or
 * unsuccessful responses. Each call first maps errors with onErrorResumeNext and then inspects the
 * body in flatMap, so exceptions raised in flatMap pass through unmapped. Check flights and save
 * booking use the service built with the long timeout, and confirm payment uses the one with the
 * ultra-long timeout. HTTP error bodies are parsed into CheckFlightsResponse with the shared Moshi
 * instance, which lets a 400 or 409 on save booking reach the caller as a normal response.
 */
package com.draviria.android.booking.engine;

import com.draviria.android.architecture.engine.JavaEngine;
import com.draviria.android.architecture.module.Timeout;
import com.draviria.android.booking.exceptions.bookflight.CheckFlightsException;
import com.draviria.android.booking.exceptions.bookflight.CheckFlightsForbiddenException;
import com.draviria.android.booking.exceptions.bookflight.ConfirmPaymentException;
import com.draviria.android.booking.exceptions.bookflight.InvalidCombinationOfPassengersException;
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse;
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentParams;
import com.draviria.android.booking.model.bookflight.network.ConfirmPaymentResponse;
import com.draviria.android.booking.model.bookflight.network.SaveBookingParams;
import com.draviria.android.booking.viewmodel.steps.base.BaseBookingViewModel;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.squareup.moshi.Moshi;
import com.evtevia.skypicker.network.service.BookingReservationRequestService;

import io.reactivex.Single;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import timber.log.Timber;

public class BookingReservationEngine extends JavaEngine {

    private Moshi mMoshi;
    private BookingReservationRequestService mLongBookingReservationRequestService;
    private BookingReservationRequestService mUltraLongBookingReservationLongRequestService;

    /**
     * All three dependencies are resolved once here through JavaEngine's get; the two services
     * differ only by their Timeout qualifier.
     */
    public BookingReservationEngine() {
        mMoshi = get(Moshi.class);
        mLongBookingReservationRequestService = get(BookingReservationRequestService.class, Timeout.LONG);
        mUltraLongBookingReservationLongRequestService = get(BookingReservationRequestService.class, Timeout.ULTRA_LONG);
    }

    /**
     * Builds the query map first and fails at once, with no network call, when the map cannot be
     * built.
     */
    public Single<CheckFlightsResponse> requestCheckFlights(String bookingToken, BaseBookingViewModel.RequestCheckFlightsParams checkFlightsParams) {
        Map<String, String> params = createCheckFlightsParams(bookingToken,
                checkFlightsParams.getInfantsCount(),
                checkFlightsParams.getChildrenCount(),
                checkFlightsParams.getAdultsCount());
        if (params == null) {
            return Single.error(new Throwable("Params cannot be created"));
        }
        return mLongBookingReservationRequestService.requestCheckFlights(params)
                .onErrorResumeNext(throwable -> {
                    // An HTTP error whose body lists the exact message "Invalid combination of
                    // passengers." becomes InvalidCombinationOfPassengersException; any other
                    // failure is logged and wrapped in CheckFlightsException.
                    if (shouldBeInvalidCombinationOfPassengers(throwable)) {
                        return Single.error(new InvalidCombinationOfPassengersException());
                    }
                    Timber.e(throwable, "requestCheckFlights(): communication with server failed");
                    return Single.error(new CheckFlightsException(throwable));
                })
                .flatMap(response -> {
                    if (response == null) {
                        Timber.e("requestCheckFlights(): null response");
                        return Single.error(new CheckFlightsException());
                    }
                    return Single.just(response);
                });
    }

    public Single<CheckFlightsResponse> requestSaveBooking(String bookingToken, SaveBookingParams checkFlightsParams) {
        Timber.d("requestSaveBooking(): %s", checkFlightsParams);
        return mLongBookingReservationRequestService.requestSaveBooking(bookingToken, checkFlightsParams)
                .onErrorResumeNext(throwable -> {
                    Timber.e(throwable, "requestSaveBooking(): communication with server failed");
                    // Only 400 and 409 are recovered: their error bodies are parsed and emitted as
                    // a successful CheckFlightsResponse. A 403 becomes
                    // CheckFlightsForbiddenException, and every other code or non-HTTP failure
                    // becomes CheckFlightsException.
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        switch (httpException.code()) {
                            case 400:
                            case 409:
                                return Single.just(convertErrorBodyToCheckFlights(httpException));
                            case 403:
                                return Single.error(new CheckFlightsForbiddenException(throwable));
                        }
                    }
                    return Single.error(new CheckFlightsException(throwable));
                })
                .flatMap(response -> {
                    if (response == null) {
                        Timber.e("requestSaveBooking(): null response");
                        return Single.error(new CheckFlightsException());
                    }

                    // A null or empty status is replaced by "error" before the switch, because
                    // switching on a null string would throw.
                    if (StringExtensionsKt.isNullOrEmpty(response.status)) {
                        response.status = "error";
                    }

                    // Both branches emit the response, so a failed save is only logged here and
                    // callers must check status, msg and errors themselves.
                    switch (response.status) {
                        case "success":
                            return Single.just(response);
                        case "error":
                        default:
                            Timber.e("requestSaveBooking(): invalid response - msg: %s, message: %s, errors: %s", response.msg, response.message, response.errors);
                            return Single.just(response);
                    }
                });
    }

    public Single<ConfirmPaymentResponse> requestConfirmPayment(ConfirmPaymentParams confirmPaymentParams) {
        Timber.d("requestConfirmPayment(): %s", confirmPaymentParams);

        return mUltraLongBookingReservationLongRequestService.requestConfirmPayment(confirmPaymentParams)
                .onErrorResumeNext(throwable -> {
                    Timber.e(throwable, "requestConfirmPayment(): communication with server failed");
                    return Single.error(new ConfirmPaymentException(throwable));
                })
                .flatMap(response -> {
                    if (response == null) {
                        Timber.e("requestConfirmPayment(): null response");
                        return Single.error(new ConfirmPaymentException((ConfirmPaymentResponse) null));
                    }

                    // Success and the three verification-needed states pass through for the caller
                    // to continue; any other status fails with a ConfirmPaymentException that
                    // carries the response.
                    switch (response.getStatus()) {
                        case SUCCESS:
                        case VERIFICATION_NEEDED_ASYNC_PAYMENT:
                        case VERIFICATION_NEEDED_3DS1:
                        case VERIFICATION_NEEDED_3DS2:
                            return Single.just(response);
                        default:
                            Timber.e("requestConfirmPayment(): invalid response: %s", response);
                            return Single.error(new ConfirmPaymentException(response));
                    }
                });
    }

    /**
     * Parses the HTTP error body and matches the message against the values, not the keys, of its
     * errors map; a body with no errors map, or a throwable that is not an HttpException, gives
     * false.
     */
    private boolean shouldBeInvalidCombinationOfPassengers(Throwable throwable) {
        if (throwable instanceof HttpException) {
            Map<String, Object> errors = convertErrorBodyToCheckFlights((HttpException) throwable).errors;

            return errors != null && errors.containsValue("Invalid combination of passengers.");
        }
        return false;
    }

    private CheckFlightsResponse convertErrorBodyToCheckFlights(HttpException e) {
        Timber.d("convertErrorBodyToCheckFlights()");
        // A missing body, or one that cannot be read, yields the empty instance instead of an
        // error.
        ResponseBody errorBody = e.response().errorBody();
        if (errorBody == null) {
            return CheckFlightsResponse.getEmptyInstance();
        }
        try {
            String errorBodyString = errorBody.string();
            return mMoshi.adapter(CheckFlightsResponse.class).fromJson(errorBodyString);
        } catch (IOException ioException) {
            Timber.e(ioException, "convertErrorBodyToCheckFlights(): cannot get content of error body");
            return CheckFlightsResponse.getEmptyInstance();
        }
    }

    /**
     * Returns null for an empty token or when UTF-8 encoding fails, and requestCheckFlights turns
     * that null into an error. For example, token "ab cd" with 2 adults, 1 child and no infants
     * gives booking_token "ab+cd", adults "2", children "1" and infants "0", plus the fixed bnum,
     * fetch and affily values.
     */
    private Map<String, String> createCheckFlightsParams(String bookingToken, int infantsCount, int childrenCount, int adultsCount) {
        if (bookingToken.isEmpty()) {
            return null;
        }
        try {
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("booking_token", URLEncoder.encode(bookingToken, "UTF-8"));
            paramsMap.put("adults", String.valueOf(adultsCount));
            paramsMap.put("children", String.valueOf(childrenCount));
            paramsMap.put("infants", String.valueOf(infantsCount));
            paramsMap.put("bnum", "0");
            paramsMap.put("fetch", "terminal|vehicle|fees_dropdown|disabled_bags_in_mmb|hidden_flights");
            paramsMap.put("affily", "skypicker-android");
            return paramsMap;
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "Unable to encode booking token!");
            return null;
        }
    }
}
