/*
 * Timeline entry for downloading the booking's invoice, stamped just after creation. It is keyed
 * by an invoice id derived from the booking id and by the URL of the first invoice-typed document.
 * Its note lists every route as "from - to" pairs joined by commas, together with the passenger
 * count. The note is composed once in the constructor and carried through the Parcel as plain
 * text. The entry never reports itself as ongoing, so only the action title reacts to whether the
 * file is already stored.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.skypicker.main.R;
import com.evtevia.skypicker.model.boardingpasses.TicketType;
import com.evtevia.skypicker.realm.RBooking;
import com.evtevia.skypicker.realm.RInvoice;
import com.evtevia.skypicker.realm.RRoute;

import java.util.List;

import timber.log.Timber;

public final class DownloadReceiptTimelineEvent extends DownloadTimelineEvent {

	public DownloadReceiptTimelineEvent(Context context, ResourcesHelper resourcesHelper,
										UnitsHelper unitsHelper, RBooking booking, int order, long currentTime) {
		super(context,
				resourcesHelper,
				unitsHelper,
				booking.getCreationDate() + 3000L,
				order,
				getTicketIdFromBooking(booking),
				getTicketUrlFromBooking(booking),
				currentTime);

		// receiptPassengers must be assigned before composeReceiptDestinations runs, because that
		// method reads it as a format argument.
		ticketValidOngoingTime = booking.getFirstDateUtc();
		receiptPassengers = booking.getPassengerCount();
		receiptDestinations = composeReceiptDestinations(booking);
	}

	@Override
	public String getTitle() {
		return resources.getString(R.string.booking_timeline_event_download_receipt_title);
	}

	@Override
	public String getNote() {
		return receiptDestinations;
	}

	@Override
	public String getIcon() {
		return resources.getString(R.string.ic_ticket);
	}

	@Override
	public String getTime() {
		return null;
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
		return ActionType.DOWNLOAD_RECEIPT;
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
		return false;
	}

	@Override
	public TicketType getTicketType() {
		return TicketType.INVOICE_TICKET;
	}

	private static String getTicketIdFromBooking(RBooking booking) {
		try {
			// The invoice id comes from the booking id's string form. Any failure is logged and
			// gives a null id.
			return RInvoice.getInvoiceId(String.valueOf(booking.getId()));
		} catch (Exception e) {
			Timber.e(e, "getTicketIdFromBooking(): failed to get ticket id from booking: %s", booking);
			return null;
		}
	}

	private static String getTicketUrlFromBooking(RBooking booking) {
		try {
			List<RInvoice> invoices = booking.getInvoices();

			// Returns the URL of the first invoice whose type equals "invoice", ignoring case.
			// With no match, or on an exception such as a null list or type, it falls through to
			// null.
			for (RInvoice invoice : invoices) {
				String invoiceType = invoice.getType();
				if (invoiceType.equalsIgnoreCase("invoice")) {
					return invoice.getInfo().getUrl();
				}
			}
		} catch (Exception e) {
			Timber.e(e, "getTicketUrlFromBooking(): failed to get ticket URL from booking: %s", booking);
		}

		return null;
	}


	/*
		PARCEL IMPLEMENTATION
     */


	private Long ticketValidOngoingTime;
	private Integer receiptPassengers;
	private String receiptDestinations;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written in the order the Parcel constructor reads them: first date, passenger count,
		// then note.
		dest.writeLong(ticketValidOngoingTime);
		dest.writeInt(receiptPassengers);
		dest.writeString(receiptDestinations);
	}

	public static final Parcelable.Creator<DownloadReceiptTimelineEvent> CREATOR = new Parcelable.Creator<DownloadReceiptTimelineEvent>() {
		public DownloadReceiptTimelineEvent createFromParcel(Parcel in) {
			return new DownloadReceiptTimelineEvent(in);
		}

		public DownloadReceiptTimelineEvent[] newArray(int size) {
			return new DownloadReceiptTimelineEvent[size];
		}
	};

	private DownloadReceiptTimelineEvent(Parcel source) {
		super(source);
		ticketValidOngoingTime = source.readLong();
		receiptPassengers = source.readInt();
		receiptDestinations = source.readString();
	}

	private String composeReceiptDestinations(RBooking booking) {
		List<RRoute> routes = booking.getRoutes();
		StringBuilder sbDests = new StringBuilder();
		for (RRoute route : routes) {
			sbDests.append(route.getDeparture().getLocalizedCityName()).append(" - ").append(route.getArrival().getLocalizedCityName()).append(", ");
		}

		// Each route appends a trailing ", ", so the last two characters are cut: routes A-B and
		// C-D give "A - B, C - D". With no routes the builder stays empty and nothing is removed.
		if (sbDests.length() >= 2) {
			sbDests.delete(sbDests.length() - 2, sbDests.length());
		}

		return resources.getString(R.string.booking_timeline_event_download_receipt_note,
				sbDests.toString(), receiptPassengers);
	}

}
