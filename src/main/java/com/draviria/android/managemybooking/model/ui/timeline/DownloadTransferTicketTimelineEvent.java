/*
 * Timeline entry that offers the ticket download for a booked transfer, built from an RTransfer or
 * rebuilt from a Parcel through CREATOR. The constructor turns the transfer into the values the
 * DownloadTimelineEvent superclass keeps: a millisecond timestamp, the transfer id as a string,
 * and the ticket URL. The overrides read those values back to decide the text, the icon and
 * whether the entry is still active. A transfer without ticket data is tolerated: its URL is
 * passed on as null.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.realm.RTransfer;

import timber.log.Timber;

public final class DownloadTransferTicketTimelineEvent extends DownloadTimelineEvent {

    /**
     * Android restores the event through this CREATOR, which calls the private Parcel constructor,
     * so the superclass reads all of the state.
     */
    public static final Parcelable.Creator<DownloadTransferTicketTimelineEvent> CREATOR = new Parcelable.Creator<DownloadTransferTicketTimelineEvent>() {
        @Override
        public DownloadTransferTicketTimelineEvent createFromParcel(Parcel source) {
            return new DownloadTransferTicketTimelineEvent(source);
        }

        @Override
        public DownloadTransferTicketTimelineEvent[] newArray(int size) {
            return new DownloadTransferTicketTimelineEvent[size];
        }
    };

    public DownloadTransferTicketTimelineEvent(Context context,
                                               ResourcesHelper resources,
                                               UnitsHelper unitsHelper,
                                               RTransfer transfer,
                                               int bookingId,
                                               long currentTime) {
        // Departure time is multiplied by 1000, treating it as seconds and giving milliseconds:
        // 1,700,000,000 becomes 1,700,000,000,000. The URL is looked up through a static helper
        // because only static methods can run before super returns.
        super(context,
                resources,
                unitsHelper,
                transfer.getDeparture().getTime() * 1000,
                bookingId,
                String.valueOf(transfer.getTransferId()),
                getTicketUrlFromTransfer(transfer),
                currentTime);
    }

    @Override
    public String getTitle() {
        return resources.getString(R.string.mobile_booking_timeline_event_download_transfer_ticket_title);
    }

    @Override
    public String getNote() {
        return null;
    }

    @Override
    public String getTime() {
        return null;
    }

    @Override
    public String getIcon() {
        return resources.getString(R.string.ic_ticket);
    }

    @Override
    public boolean isOngoing() {
        // Active only while the file is not yet downloaded, a URL exists and departure has not
        // passed. A null URL from getTicketUrlFromTransfer keeps the entry inactive.
        return !isFileDownloaded() && !StringExtensionsKt.isNullOrEmpty(getTicketUrl()) && getTimestamp() >= currentTime;
    }

    @Override
    public int getImageActive() {
        return -1;
    }

    @Override
    public int getImageInactive() {
        return -1;
    }

    @Override
    public ActionType getActionType() {
        return ActionType.DOWNLOAD_TRANSFER_TICKET;
    }

    @Override
    public TicketType getTicketType() {
        return TicketType.TRANSFER_TICKET;
    }

    @Override
    public String getActionTitle() {
        return resources.getString(R.string.mobile_tickets_download);
    }

    private static String getTicketUrlFromTransfer(RTransfer transfer) {
        // Any exception along the ticket, info and url chain, such as a missing ticket, is logged
        // together with the transfer and turned into null instead of failing construction.
        try {
            return transfer.getTicket().getInfo().getUrl();
        } catch (Exception e) {
            Timber.e("getTicketUrlFromTransfer(): filed to get ticket url from transfer: %s", transfer);
            return null;
        }
    }

    private DownloadTransferTicketTimelineEvent(Parcel in) {
        super(in);
    }

}
