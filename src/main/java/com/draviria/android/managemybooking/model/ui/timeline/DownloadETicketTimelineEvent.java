/*
 * Timeline entry offering the booking-wide e-ticket download, stamped just after the booking's
 * creation date and keyed by the booking id and the e-ticket URL. Besides the parent's ticket
 * fields, it keeps the booking's first date and whether the journey needs a check-in document, and
 * both feed isOngoing. The action title switches between open and download depending on whether
 * the file is already stored.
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
import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RDocumentOptions;
import com.evtevia.skypicker.realm.REticket;

import timber.log.Timber;

public final class DownloadETicketTimelineEvent extends DownloadTimelineEvent {

	public DownloadETicketTimelineEvent(Context context, ResourcesHelper resourcesHelper, UnitsHelper unitsHelper,  RBooking booking, int order, long currentTime) {
		// The timestamp is the creation date plus 3000, so it falls just after creation rather
		// than on it.
		super(context,
				resourcesHelper,
				unitsHelper,
				booking.getCreationDate() + 3000L,
				order,
				getTicketIdFromBooking(booking),
				getTicketUrlFromBooking(booking),
				currentTime);

		ticketValidOngoingTime = booking.getFirstDateUtc();

		RDocumentOptions documentOptions = booking.getJourney().getDocumentOptions();
		// Missing document options count as no check-in document needed, instead of failing.
		isCheckInDocumentNeeded = documentOptions != null && documentOptions.isCheckinDocumentNeeded();
	}

	@Override
	public String getTitle() {
		return resources.getString(R.string.mobile_booking_timeline_event_download_eticket_title);
	}

	@Override
	public String getIcon() {
		return resources.getString(R.string.ic_ticket);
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
	public String getNote() {
		return null;
	}

	@Override
	public String getTime() {
		return null;
	}

	@Override
	public ActionType getActionType() {
		return ActionType.DOWNLOAD_E_TICKET;
	}

	@Override
	public String getActionTitle() {
		if (isFileDownloaded()) {
			return resources.getString(R.string.mobile_tickets_open);
		} else {
			return resources.getString(R.string.mobile_tickets_download);
		}
	}

	@Override
	public boolean isOngoing() {
		// All four conditions must hold: no check-in document, the file not yet stored, a URL
		// present, and currentTime not past the booking's first date. Once currentTime exceeds
		// that date by even 1, the entry stops being ongoing.
		return !isCheckInDocumentNeeded //checkin documents do not show download button
				&& !isFileDownloaded()
				&& !StringExtensionsKt.isNullOrEmpty(getTicketUrl())
				&& ticketValidOngoingTime >= currentTime;
	}

	@Override
	public TicketType getTicketType() {
		return TicketType.E_TICKET;
	}

	private static String getTicketIdFromBooking(RBooking booking) {
		try {
			// An exception while reading the id is logged and gives a null id, which makes
			// isTicketAvailable false.
			return String.valueOf(booking.getId());
		} catch (Exception e) {
			Timber.e(e, "getTicketIdFromBooking(): filed to get ticket id from booking: %s", booking);
			return null;
		}
	}

	private static String getTicketUrlFromBooking(RBooking booking) {
		try {
			REticket eticket = booking.getEticket();
			// A booking without an e-ticket gives a null URL directly. A failure deeper in the
			// chain is caught below with the same result.
			return eticket != null ? eticket.getInfo().getUrl() : null;
		} catch (Exception e) {
			Timber.e(e, "getTicketUrlFromBooking(): filed to get ticket URL from booking: %s", booking);
			return null;
		}
	}

	/*
        PARCEL IMPLEMENTATION
    */

	private Long ticketValidOngoingTime;
	private Boolean isCheckInDocumentNeeded;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// The flag is written after the long as a byte, 1 or 0, and read back as true for any
		// nonzero byte.
		dest.writeLong(ticketValidOngoingTime);
		dest.writeByte((byte) (isCheckInDocumentNeeded ? 1 : 0));
	}

	public static final Parcelable.Creator<DownloadETicketTimelineEvent> CREATOR = new Parcelable.Creator<DownloadETicketTimelineEvent>() {
		public DownloadETicketTimelineEvent createFromParcel(Parcel in) { return new DownloadETicketTimelineEvent(in); }
		public DownloadETicketTimelineEvent[] newArray(int size) { return new DownloadETicketTimelineEvent[size];
		}
	};

	private DownloadETicketTimelineEvent(Parcel source) {
		super(source);
		ticketValidOngoingTime = source.readLong();
		isCheckInDocumentNeeded = source.readByte() != 0;
	}


}
