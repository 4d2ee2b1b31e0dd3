/*
 * Starts ticket file downloads through the platform DownloadManager and, when asked, passes their
 * completion on to listeners. requestTicket builds and enqueues a DownloadManager.Request and
 * returns its download id, or -1 after showing a connection-error toast. With doReceive it calls
 * manageDownload, which registers a receiver for ACTION_DOWNLOAD_COMPLETE. When that receiver sees
 * its own id, it hands the intent to every registered DownloadBroadcastReceiver whose tag prefix
 * matches the ticket type, then emits the id on a shared subject. The tag map and the subject are
 * static, so a listener is reached only if it is registered, or subscribed, before the download
 * finishes.
 */
package com.evtevia.skypicker.helper;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.draviria.android.core.helper.ResourcesHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.receiver.DownloadBroadcastReceiver;
import com.evtevia.skypicker.utils.WebUtils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import static org.koin.java.KoinJavaComponent.get;

import timber.log.Timber;

@Deprecated
public class NetworkHelper {
    
    /**
     * Listeners keyed by tag, one receiver per tag. On completion only entries whose key starts
     * with the prefix for the downloaded ticket type are called; the others stay in the map
     * untouched.
     */
    private static Map<String, DownloadBroadcastReceiver> sTicketRequestReceiver = new HashMap<>();
    /**
     * Emits the download id of each completed download that was requested with doReceive set. As a
     * PublishSubject it gives subscribers only ids emitted after they subscribe.
     */
    private static PublishSubject<Long> sTicketRequestSubject = PublishSubject.create();

    public static void registerTicketRequestReceiver(@NonNull final String tag, @NonNull final DownloadBroadcastReceiver ticketRequestReceiver) {
        // Registering again under the same tag replaces the earlier receiver, so a tag never holds
        // two receivers.
        sTicketRequestReceiver.remove(tag);
        sTicketRequestReceiver.put(tag, ticketRequestReceiver);
    }

    /**
     * Each tag is removed in turn; a tag that was never registered is simply ignored by the map.
     */
    public static void unregisterTicketRequestReceiversByTag(final String ... tags) {
        for (String tag : tags) {
            unregisterTicketRequestReceiversByTag(tag);
        }
    }

    public static void unregisterTicketRequestReceiversByTag(@NonNull final String tag) {
        sTicketRequestReceiver.remove(tag);
    }

    /**
     * Returned as an Observable so callers can subscribe but cannot push ids into the subject.
     */
    public static Observable<Long> getTicketDownloadedObservable() {
        return sTicketRequestSubject;
    }

    /**
     * Same as the full overload with the progress notification left visible.
     */
    public static long requestTicket(@NonNull String url, @NonNull final String fileNamePrefix, boolean isPublic, @NonNull final String transportationReference, @NonNull final TicketType ticketType, boolean doReceive) {
        return requestTicket(url, fileNamePrefix, isPublic, transportationReference, ticketType, doReceive, false);
    }

    public static long requestTicket(@NonNull String url, @NonNull final String fileNamePrefix, boolean isPublic, @NonNull final String transportationReference, @NonNull final TicketType ticketType, boolean doReceive, boolean hideProgressNotification) {
        Timber.d("requestTicket()");
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        // Dependencies are looked up from Koin on every call rather than held in fields.
        Context context = get(Context.class);
        ResourcesHelper resourcesHelper = get(ResourcesHelper.class);
        DownloadManager downloadManager = get(DownloadManager.class);
        // Any exception from parsing, building or enqueuing lands in the catch below, so callers
        // get -1 instead of a thrown error.
        try {
            final Uri uri = WebUtils.adjustSchemeForPie(Uri.parse(url));
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setTitle(resourcesHelper.getString(R.string.common_document));
            request.setDescription(resourcesHelper.getString(R.string.mobile_tickets_download_progress));
            // The prefix is used as the whole file name; no extension or suffix is added here.
            final String fileName = fileNamePrefix;
            // Only on Q and later does a public request go to the shared Downloads directory.
            // Below Q it goes to the app's own external Downloads directory like a private one,
            // and the only difference is that media scanning is allowed.
            if (isPublic) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                } else {
                    request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
                    request.allowScanningByMediaScanner();
                }
            } else {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            }
            // PK_PASS downloads show a notification only while running; every other type also
            // keeps it after completion.
            request.setNotificationVisibility(ticketType != TicketType.PK_PASS ?
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED :
                            DownloadManager.Request.VISIBILITY_VISIBLE
            );
            // Runs after the visibility chosen above, so hiding overrides it for every ticket
            // type.
            if (hideProgressNotification) {
                request.setVisibleInDownloadsUi(false);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            }
            // The returned id is what the completion broadcast is matched against in
            // manageDownload.
            long ticketReference = downloadManager.enqueue(request);
            // Without doReceive no receiver is registered, so neither the tagged listeners nor the
            // subject hear about this download.
            if (doReceive) {
                manageDownload(downloadManager, ticketReference, ticketType, transportationReference);
            }
            return ticketReference;
        } catch (Exception e) {
            Timber.e(e,"requestTicket(): unable to download");
            // Passes false, so the toast is shown on every failure rather than rate-limited.
            ToastHelper.connectionError(false);
        }
        // Reached only after a failure; no completion receiver was registered in that case.
        return -1;
    }

    /**
     * Registers a receiver for every ACTION_DOWNLOAD_COMPLETE broadcast. It unregisters itself
     * when its own download id arrives, or on the first broadcast if its input is incomplete.
     */
    private static void manageDownload(@NonNull final DownloadManager downloadManager, final long ticketReference, @NonNull final TicketType ticketType, @NonNull final String transportationReference) {
        // Each call registers a separate receiver on the Context taken from Koin, and it stays
        // registered until it unregisters itself. Broadcasts for other downloads leave it in
        // place.
        Timber.d("manageDownload()");
        ((Context) get(Context.class)).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, @NonNull final Intent intent) {
                Timber.d("onReceive(): download ticket");
                // On this early return the receiver is unregistered, as it could never forward.
                if (intent == null || ticketType == null || transportationReference == null || transportationReference.isEmpty()) {
                    Timber.e("onReceive(): download ticket - empty response");
                    context.unregisterReceiver(this);
                    return;
                }
                // A broadcast without the id extra yields -1 and is treated like one for a
                // different download.
                final long receivedDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (receivedDownloadId == ticketReference) {
                    // Unregistered before forwarding, so the listeners and the subject are reached
                    // only once for this id.
                    context.unregisterReceiver(this);
                    // Every matching entry is called, not just the first. For example, two tags
                    // starting with "e_ticket_listener_tag_" both receive an E_TICKET completion.
                    // Each receiver gets the DownloadManager and the id set just before its own
                    // onReceive.
                    for (Map.Entry<String, DownloadBroadcastReceiver> entry : sTicketRequestReceiver.entrySet()) {
                        DownloadBroadcastReceiver receiver = entry.getValue();
                        // The prefixes do not overlap, for example
                        // "russian_invoice_ticket_listener_tag_" does not start with
                        // "invoice_ticket_listener_tag_", so at most one branch matches a given
                        // entry. A ticket type with no branch reaches only the subject.
                        if (ticketType.equals(TicketType.BOARDING_TICKET) && entry.getKey().startsWith("boarding_ticket_listener_tag_")) {
                            receiver.setDownloadManager(downloadManager);
                            receiver.setTicketReference(ticketReference);
                            receiver.onReceive(context, intent);
                        } else if (ticketType.equals(TicketType.E_TICKET) && entry.getKey().startsWith("e_ticket_listener_tag_")) {
                            receiver.setDownloadManager(downloadManager);
                            receiver.setTicketReference(ticketReference);
                            receiver.onReceive(context, intent);
                        } else if (ticketType.equals(TicketType.TRANSFER_TICKET) && entry.getKey().startsWith("transfer_ticket_listener_tag_")) {
                            receiver.setDownloadManager(downloadManager);
                            receiver.setTicketReference(ticketReference);
                            receiver.onReceive(context, intent);
                        } else if (ticketType.equals(TicketType.INVOICE_TICKET) && entry.getKey().startsWith("invoice_ticket_listener_tag_")) {
                            receiver.setDownloadManager(downloadManager);
                            receiver.setTicketReference(ticketReference);
                            receiver.onReceive(context, intent);
                        } else if (ticketType.equals(TicketType.RUSSIAN_INVOICE_TICKET) && entry.getKey().startsWith("russian_invoice_ticket_listener_tag_")) {
                            receiver.setDownloadManager(downloadManager);
                            receiver.setTicketReference(ticketReference);
                            receiver.onReceive(context, intent);
                        } else if (ticketType.equals(TicketType.PK_PASS) && entry.getKey().startsWith("pk_pass_listener_tag_")) {
                            receiver.setDownloadManager(downloadManager);
                            receiver.setTicketReference(ticketReference);
                            receiver.onReceive(context, intent);
                        }
                    }
                    // Emitted after all matching listeners have run, and also when none matched.
                    sTicketRequestSubject.onNext(receivedDownloadId);
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
