/*
 * Background service that downloads one ticket document for each incoming intent. onHandleIntent
 * reads the URL, id, file name and a Base64-serialized TicketType from the extras. It shows a
 * toast and stops when any of them is missing or there is no internet, and otherwise passes them
 * to downloadTicket. That step deletes a stored copy of the same ticket whose name lacks the URL's
 * version, then asks the static NetworkHelper in the helper package to request the file.
 */
package com.evtevia.skypicker.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.draviria.android.architecture.JavaKoinComponent;
import com.draviria.android.core.helper.NetworkHelper;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.mobile.util.extension.SerializableExtensionsKt;
import com.draviria.mobile.util.extension.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.helper.ToastHelper;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.utils.DocumentUtils;

import java.io.File;
import java.io.Serializable;

import timber.log.Timber;

public class DownloadTicketService extends IntentService implements JavaKoinComponent {

    /**
     * Both helpers are fetched from Koin when the service object is constructed, before any intent
     * arrives.
     */
    private ResourcesHelper resources = get(ResourcesHelper.class);
    private NetworkHelper networkHelper = get(NetworkHelper.class);

    public DownloadTicketService() {
        super("DownloadTicketService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }

        String url = extras.getString("ticket_download_url");
        String id = extras.getString("ticket_download_id");
        String fileName = extras.getString("ticket_download_filename");
        // The type arrives as a Base64 string of a serialized TicketType; a missing extra yields
        // null and fails the check below.
        TicketType type = deserializeSerializable(extras.getString("ticket_download_type"));

        if (url == null || id == null || type == null || fileName == null) {
            Timber.e("onHandleIntent(): invalid input arguments: url: %s, id: %s, fileName: %s, type: %s",
                    url, id, fileName, type);
            ToastHelper.regular(R.string.mobile_tickets_not_available, Toast.LENGTH_LONG);
            return;
        }

        if (!networkHelper.isInternetAvailable()) {
            Timber.e("onHandleIntent(): internet is not available");
            ToastHelper.connectionError(false);
            return;
        }

        downloadTicket(url, id, fileName, type);
    }

    /**
     * Decodes the Base64 text, deserializes it and casts it unchecked to the caller's type. An
     * object of another class therefore raises ClassCastException at the caller's assignment, not
     * here.
     */
    private <T extends Serializable> T deserializeSerializable(String base64String) {
        if (base64String == null) {
            return null;
        }

        return (T) SerializableExtensionsKt.deserialize(StringExtensionsKt.fromBase64(base64String));
    }

    private void downloadTicket(String url, String id, String fileName, TicketType type) {
        Timber.d("downloadTicket(): url: %s, id: %s, fileName: %s, type: %s", url, id, fileName, type);

        File ticketOccurrence = DocumentUtils.getTicketOccurrence(this, resources, type, id);
        String ticketVersion = DocumentUtils.getTicketTimestamp(url);
        // A copy whose file name does not contain the URL's version is treated as stale and
        // removed so the new download replaces it; a matching copy is kept. A failed delete is
        // only logged.
        if (ticketOccurrence != null && !DocumentUtils.equalsDocumentVersion(ticketOccurrence, ticketVersion)) {
            Timber.d("onHandleIntent(): deleting file: %s", ticketOccurrence.getName());
            boolean deleteResult = ticketOccurrence.delete();
            if (!deleteResult) {
                Timber.e("onHandleIntent(): failed to delete file: %s", ticketOccurrence.getName());
            }
        }

        // Fully qualified because the injected core NetworkHelper imported above has the same
        // simple name.
        com.evtevia.skypicker.helper.NetworkHelper.requestTicket(url, fileName, false, id, type, false);
    }
}
