/*
 * Downloads bookings in the background when started with an intent: either every booking summary
 * for the logged-in user, or the detail of one booking. Each request takes a partial wake lock,
 * subscribes to the booking engine's summary and detail subjects, and then starts the download on
 * the io scheduler, where the download's own result is only logged. Completion is detected through
 * the subject callbacks. Each removes its request's key from a shared set and, once the set is
 * empty, unsubscribes, releases the wake lock and stops the service. Any subject error ends the
 * whole request at once.
 */
package com.draviria.android.managemybooking.network.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.PowerManager;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.core.helper.Crashlytics;
import com.draviria.android.core.helper.PreferencesHelper;
import com.draviria.android.login.engine.LoginEngine;
import com.draviria.android.managemybooking.engine.BookingEngine;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.realm.RBooking;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class DownloadBookingsService extends IntentService implements JavaKoinComponent {

    /**
     * Created once in init. It is taken when a request starts and let go when the request
     * finishes, or when its 5-minute timeout runs out.
     */
    private PowerManager.WakeLock wakeLock;
    private PowerManager powerManager;
    private PreferencesHelper preferencesHelper;
    private Crashlytics crashlytics;
    private LoginEngine loginEngine;
    private BookingEngine bookingsEngine;
    private Disposable bookingsSummaryDisposable;
    private Disposable bookingDetailDisposable;
    /**
     * Starts as ALL and is overwritten from the intent's "type" extra on every valid request.
     */
    private Type type;
    /**
     * Keys of downloads still waiting for a subject emission, such as "<class name>_ALL". Keys are
     * added on the intent worker thread and removed on the main thread, which is why the set has a
     * synchronized wrapper.
     */
    private Set<String> ongoingRequests;

    public DownloadBookingsService() {
        super("DownloadBookingsService");

        // Dependencies are resolved through the Koin component's get() before init(), because
        // init() needs the PowerManager to create the wake lock.
        powerManager = get(PowerManager.class);
        preferencesHelper = get(PreferencesHelper.class);
        crashlytics = get(Crashlytics.class);
        loginEngine = get(LoginEngine.class);
        bookingsEngine = get(BookingEngine.class);

        init();
    }

    public enum Type {

        ALL,
        ONE_BOOKING
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Timber.d("onHandleIntent()");

        // A null intent stops the service before any wake lock or subscription is taken, so there
        // is nothing to undo.
        if (intent == null) {
            Timber.e("Intent is null, stopping.");
            stopSelf();
            return;
        }

        makeRequest(intent);
    }

    private void init() {
        Timber.d("init()");

        this.type = Type.ALL;
        this.ongoingRequests = Collections.synchronizedSet(new HashSet<>());
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                "SkypickerDownloadBookingsServiceWakeLock");
    }

    private void acquireWakeLock() {
        if (!wakeLock.isHeld()) {
            // Acquired only when not already held, so repeated requests don't stack wake-lock
            // reference counts. The timeout works out to 300000 ms.
            wakeLock.acquire(5 * 60 * 1000L /*5mins*/);
        }
    }

    private void releaseWakeLock() {
        // Releasing a lock that is not held throws, and the lock may already have timed out, so
        // the release is guarded.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    private void registerSubscribers() {
        Timber.d("registerSubscribers()");

        // Disposing earlier subscriptions first keeps a second request from registering each
        // callback twice.
        unregisterSubscribers();

        bookingsSummaryDisposable = bookingsEngine.getBookingSummariesSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBookingsSummaryNext,
                        this::onBookingsSummaryError);

        bookingDetailDisposable = bookingsEngine.getBookingSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBookingDetailNext,
                        this::onBookingDetailError
                );
    }

    private void unregisterSubscribers() {
        Timber.d("unregisterSubscribers()");

        if (bookingsSummaryDisposable != null) {
            bookingsSummaryDisposable.dispose();
            bookingsSummaryDisposable = null;
        }

        if (bookingDetailDisposable != null) {
            bookingDetailDisposable.dispose();
            bookingDetailDisposable = null;
        }
    }

    private void onRequestStart() {
        Timber.d("onRequestStart()");

        acquireWakeLock();

        registerSubscribers();
    }

    private void onRequestFinish() {
        Timber.d("onRequestFinish()");

        unregisterSubscribers();

        releaseWakeLock();

        stopSelf();
    }

    @SuppressLint("CheckResult")
    private void makeRequest(Intent intent) {
        onRequestStart();

        // The extra is an enum ordinal. With two constants, only 0 (ALL) and 1 (ONE_BOOKING) pass,
        // and a missing extra defaults to -1 and is rejected.
        int ordinal = intent.getIntExtra("type", -1);

        if (ordinal < 0 || ordinal > (Type.values().length - 1)) {
            Timber.e("Invalid type of request: %d", ordinal);

            // Invalid input still ends through onRequestFinish, because onRequestStart has already
            // taken the wake lock and subscribed.
            onRequestFinish();
            return;
        }

        this.type = Type.values()[ordinal];

        switch (type) {
            case ALL: {
                String userToken = loginEngine.getToken();
                if (StringExtensionsKt.isNullOrEmpty(userToken)) {
                    Timber.e("User token is empty.");

                    onRequestFinish();
                    return;
                }

                preferencesHelper.setBookingsAllTimestamp(0);
                // This key must match the one onBookingsSummaryNext removes exactly, or the
                // service never reaches an empty set.
                ongoingRequests.add(getClass().getName() + "_" + type.name());
                // The returned disposable is not kept. Completion is tracked only through the
                // subject subscriptions registered in onRequestStart.
                bookingsEngine.downloadBookings().subscribeOn(Schedulers.io())
                        .subscribe(
                                bookings -> Timber.d("Successfully downloaded bookings summaries in service."),
                                error -> Timber.e(error, "Error while downloading bookings summaries in service."));
            }
            break;

            case ONE_BOOKING: {
                int bookingId = intent.getIntExtra("booking_id", -1);
                String authToken = intent.getStringExtra("auth_token");
                if (bookingId < 0 || StringExtensionsKt.isNullOrEmpty(authToken)) {
                    Timber.e("Invalid bookingId: %d or authToken: %s", bookingId, authToken);

                    onRequestFinish();
                    return;
                }

                // For booking 42 the key is "<class name>_ONE_BOOKING_42". onBookingDetailNext
                // rebuilds the key from booking.getId(), so the emitted booking must carry the
                // same id.
                ongoingRequests.add(getClass().getName() + "_" + type.name() + "_" + bookingId);
                bookingsEngine.downloadBookingDetail(authToken, bookingId).subscribeOn(Schedulers.io())
                        .subscribe(
                                booking -> Timber.d("Successfully downloaded booking detail in service for BID %d.", bookingId),
                                error -> Timber.e(error, "Error while downloading booking detail in service for BID %d.", bookingId));
            }
            break;
        }
    }

    private void onBookingsSummaryNext(List<RBooking> bookings) {
        Timber.d("onBookingsSummaryNext(): bookings: %s", bookings);

        // The ALL key is removed on any summary emission from the subject, whatever triggered it.
        ongoingRequests.remove(getClass().getName() + "_" + Type.ALL.name());
        // If an ALL request and a detail request are both pending, the service keeps running until
        // both keys are gone.
        if (ongoingRequests.isEmpty()) {
            onRequestFinish();
        }
    }

    private void onBookingsSummaryError(Throwable error) {
        Timber.e(error, "onBookingsSummaryError()");

        crashlytics.log(error);

        // An error ends everything right away, whether or not other keys are still pending.
        onRequestFinish();
    }

    private void onBookingDetailNext(RBooking booking) {
        Timber.d("onBookingDetailNext()");

        ongoingRequests.remove(getClass().getName() + "_" + Type.ONE_BOOKING.name() + "_" + booking.getId());
        if (ongoingRequests.isEmpty()) {
            onRequestFinish();
        }
    }

    private void onBookingDetailError(Throwable error) {
        Timber.e(error, "onBookingDetailError()");

        crashlytics.log(error);

        onRequestFinish();
    }
}
