/*
 * Base for timeline entries anchored at a route's departure moment. It copies the carrier name,
 * IATA code, flight number, arrival city and duration from the route at construction, so they
 * survive parceling without the route. Subclasses supply titles, notes and icons. This layer fixes
 * the clock-time label, the combined flight number, the absence of images and a never-ongoing
 * state.
 */
package com.draviria.android.managemybooking.model.ui.timeline;

import android.os.Parcel;

import com.draviria.android.core.helper.ResourcesHelper;
import com.draviria.android.core.helper.UnitsHelper;
import com.draviria.mobile.util.extension.legacy.StringExtensionsKt;
import com.evtevia.skypicker.extension.JodaTimeExtensionsKt;
import com.evtevia.skypicker.realm.RRoute;

/**
 * the base class for timeline events that are time-aware and are part of the departure process
 */
public abstract class DepartureTimelineEvent extends TimelineEvent {

	public DepartureTimelineEvent(ResourcesHelper resources, UnitsHelper unitsHelper, RRoute route, int order, long currentTime) {
		// The departure time is multiplied by 1000 into the millisecond timestamp the base class
		// stores, with no offset.
		super(resources, unitsHelper, route.getDeparture().getTime() * 1000, order, currentTime);
		carrierName = route.getAirline().getName();
		carrierIata = route.getAirline().getIata();
		flightNumber = route.getCarrierSegmentCode();
		arrivalCity = route.getArrival().getLocalizedCityName();
		flightDuration = route.getDuration();
	}

	@Override
	public String getTime() {
		return unitsHelper.formatTime(JodaTimeExtensionsKt.toLocalDateTime(getTimestamp()), UnitsHelper.TimeOutput.TIME);
	}

	public String getFlightNumber() {
		StringBuilder sb = new StringBuilder();

		if (!StringExtensionsKt.isNullOrEmpty(carrierIata)) {
			sb.append(carrierIata);
		}

		// The separating space is always appended and the result trimmed. An IATA code "AB" and
		// number "123" give "AB 123", a missing part leaves only the other, and both missing give
		// an empty string.
		sb.append(" ");
		if (!StringExtensionsKt.isNullOrEmpty(flightNumber)) {
			sb.append(flightNumber);
		}

		return sb.toString().trim();
	}

	/*
		PARCEL IMPLEMENTATION
	 */

	protected String carrierName;
	protected String carrierIata;
	protected String flightNumber;
	protected String arrivalCity;
	protected Long flightDuration;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Fields follow the parent's state in the exact order the Parcel constructor reads them,
		// with the IATA code last, so any reordering must change both methods together.
		super.writeToParcel(dest, flags);
		dest.writeString(carrierName);
		dest.writeString(flightNumber);
		dest.writeString(arrivalCity);
		dest.writeLong(flightDuration);
		dest.writeString(carrierIata);
	}

	protected DepartureTimelineEvent(Parcel source) {
		super(source);
		carrierName = source.readString();
		flightNumber = source.readString();
		arrivalCity = source.readString();
		flightDuration = source.readLong();
		carrierIata = source.readString();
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
	public boolean isOngoing() {
		return false;
	}

}
