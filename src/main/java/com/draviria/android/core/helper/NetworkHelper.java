/*
 * Answers connectivity questions from the active network that the injected ConnectivityManager
 * reports, and turns connectivity broadcasts into Rx streams. getConnectivityChanges registers a
 * BroadcastReceiver on the injected Context for each subscription and unregisters it on dispose.
 * getConnectEvents builds on that stream to report reconnections only. The two fields are set once
 * in the constructor and are the only state. The ticket methods pass their arguments straight to
 * static methods of the other NetworkHelper class and use neither field.
 */
package com.draviria.android.core.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.receiver.DownloadBroadcastReceiver;

import io.reactivex.Observable;
import timber.log.Timber;

/**
 * State of the network connection and its changes; ticket downloads go through the download
 * manager as in com.evtevia.skypicker.helper.NetworkHelper.
 */
public class NetworkHelper {

    /**
     * Registration and unregistration must use the same Context, and this field gives both calls
     * the same one.
     */
    private final Context context;
    /**
     * Every check reads the deprecated getActiveNetworkInfo, which is why the methods suppress
     * deprecation warnings.
     */
    private final ConnectivityManager connectivityManager;

    public NetworkHelper(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    // region Connection

    @SuppressWarnings("deprecation")
    public boolean isInternetAvailable() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so that case reads
        // as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    @SuppressWarnings("deprecation")
    public boolean isConnectedToWifi() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Ethernet gives false here, although isConnectionFast counts it as fast.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Wi-Fi and ethernet count as fast, mobile data from 3G (UMTS) on; no connection is not fast.
     */
    @SuppressWarnings("deprecation")
    public boolean isConnectionFast() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // With no network or a disconnected one, the result is false before the type is looked at.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return true;
            case ConnectivityManager.TYPE_MOBILE:
                // For mobile data the subtype decides. For example, GPRS or EDGE is not listed
                // below, so it reaches the default branch and gives false.
                return isMobileSubtypeFast(networkInfo.getSubtype());
            default:
                return false;
        }
    }

    public boolean isInternetAvailableAndFast() {
        // The && short-circuits, so the speed check runs only when a connection exists.
        return isInternetAvailable() && isConnectionFast();
    }

    /**
     * Only the listed network types count as fast, and any other or unknown subtype gives false.
     */
    private static boolean isMobileSubtypeFast(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return true;
            default:
                return false;
        }
    }

    /**
     * Whether the internet is available: the current value first, then each change while
     * subscribed.
     */
    @SuppressWarnings("deprecation")
    public Observable<Boolean> getConnectivityChanges() {
        return Observable.<Boolean>create(emitter -> {
                    final BroadcastReceiver receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            // The intent's contents are ignored; the state is read again from the
                            // ConnectivityManager, so every broadcast yields the current value.
                            emitter.onNext(isInternetAvailable());
                        }
                    };
                    // Emitting before registering gives each subscriber the current state even if
                    // no broadcast arrives. A broadcast that repeats the same value is dropped by
                    // distinctUntilChanged below.
                    emitter.onNext(isInternetAvailable());
                    context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                    // Without this the receiver would stay registered after dispose and keep
                    // calling the emitter.
                    emitter.setCancellable(() -> context.unregisterReceiver(receiver));
                })
                .distinctUntilChanged();
    }

    /**
     * Emits true each time the connection comes back after it was lost; never for the state at
     * subscription.
     */
    public Observable<Boolean> getConnectEvents() {
        // skip(1) drops the value emitted at subscription. Because of distinctUntilChanged, every
        // later value differs from the one before, so a true means offline turned online. For
        // example, the values true, false, true yield a single true.
        return getConnectivityChanges()
                .skip(1)
                .filter(isConnected -> isConnected);
    }

    // endregion

    // region Tickets

    public void registerTicketRequestReceiver(@NonNull String tag, @NonNull DownloadBroadcastReceiver ticketRequestReceiver) {
        // The ticket methods pass their arguments unchanged, and this instance's fields play no
        // part in them.
        com.evtevia.skypicker.helper.NetworkHelper.registerTicketRequestReceiver(tag, ticketRequestReceiver);
    }

    public void unregisterTicketRequestReceiversByTag(String... tags) {
        com.evtevia.skypicker.helper.NetworkHelper.unregisterTicketRequestReceiversByTag(tags);
    }

    public long requestTicket(@NonNull String url, @NonNull String fileNamePrefix, boolean isPublic, @NonNull String transportationReference, @NonNull TicketType ticketType, boolean doReceive) {
        // Returns the long that the static call returns, without logging.
        return com.evtevia.skypicker.helper.NetworkHelper.requestTicket(url, fileNamePrefix, isPublic, transportationReference, ticketType, doReceive);
    }

    public long requestTicket(@NonNull String url, @NonNull String fileNamePrefix, boolean isPublic, @NonNull String transportationReference, @NonNull TicketType ticketType, boolean doReceive, boolean hideProgressNotification) {
        // Unlike the shorter overload, this one logs the transportation reference and forwards
        // hideProgressNotification.
        Timber.d("requestTicket(): %s", transportationReference);
        return com.evtevia.skypicker.helper.NetworkHelper.requestTicket(url, fileNamePrefix, isPublic, transportationReference, ticketType, doReceive, hideProgressNotification);
    }

    // endregion
}
