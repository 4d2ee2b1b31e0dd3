/*
 * Holds the departure and arrival times for a trip's outbound and return legs, plus origin and
 * destination airport strings. The constructor stores each argument as given, and the getters hand
 * back the same references. There are no setters. Because Date is mutable, a caller who changes a
 * passed Date also changes what this object reports.
 */
package com.draviria.android.feature.tracking.event.model;

import com.draviria.mobile.util.model.JsonObject;

import java.util.Date;

public class TripProperties extends JsonObject {

	private Date departingDepartureDate;
	private Date returningDepartureDate;
	private Date departingArrivalDate;
	private Date returningArrivalDate;
	private String originAirport;
	private String destinationAirport;

	/**
	 * Argument order is outbound departure, return departure, outbound arrival, return arrival,
	 * then origin and destination. All four dates share one type, so swapped Date arguments still
	 * compile. No argument is checked, so any may be null.
	 */
	public TripProperties(Date departingDepartureDate, Date returningDepartureDate,
	                      Date departingArrivalDate, Date returningArrivalDate,
	                      String originAirport, String destinationAirport) {
		this.departingDepartureDate = departingDepartureDate;
		this.returningDepartureDate = returningDepartureDate;
		this.departingArrivalDate = departingArrivalDate;
		this.returningArrivalDate = returningArrivalDate;
		this.originAirport = originAirport;
		this.destinationAirport = destinationAirport;
	}

	public Date getDepartingDepartureDate() {
		return departingDepartureDate;
	}

	public Date getReturningDepartureDate() {
		return returningDepartureDate;
	}

	public Date getDepartingArrivalDate() {
		return departingArrivalDate;
	}

	public Date getReturningArrivalDate() {
		return returningArrivalDate;
	}

	public String getOriginAirport() {
		return originAirport;
	}

	public String getDestinationAirport() {
		return destinationAirport;
	}
}
