/*
 * Base for entries tied to a downloadable document. It holds the ticket id and URL and leaves the
 * document kind to subclasses through getTicketType. It checks local storage for that kind and id
 * to tell whether the file is already downloaded.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;

import com.draviria.android.app.App;
import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.utils.DocumentUtils;

public abstract class DownloadTimelineEvent extends TimelineEvent {

    public DownloadTimelineEvent(Context context, ResourcesHelper resources, UnitsHelper unitsHelper, Long timestamp, Integer order, String ticketId, String ticketUrl, long currentTime) {
        super(resources, unitsHelper, timestamp, order, currentTime);
        this.context = context;
        this.ticketId = ticketId;
        this.ticketUrl = ticketUrl;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public boolean isTicketAvailable() {
        // Availability needs a non-empty URL and a non-null id; an empty id string still counts.
        return !StringExtensionsKt.isNullOrEmpty(getTicketUrl()) && ticketId != null;
    }

    public abstract TicketType getTicketType();

    public boolean isFileDownloaded() {
        return DocumentUtils.checkTicketOccurrence(context, resources, getTicketType(), getTicketId());
    }

    /*
        PARCEL IMPLEMENTATION
    */

    protected Context context;
    private String ticketId;
    private String ticketUrl;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Subclass fields follow these two, so this order must match the Parcel constructor below.
        dest.writeString(ticketId);
        dest.writeString(ticketUrl);
    }

    protected DownloadTimelineEvent(Parcel source) {
        super(source);
        this.ticketId = source.readString();
        this.ticketUrl = source.readString();
        // A Context is not written to the Parcel, so an instance rebuilt from one takes the
        // application context instead of the Context passed originally.
        this.context = App.instance.getApplicationContext();
    }
}
