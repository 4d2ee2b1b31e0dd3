/*
 * Plain holder of per-user attributes: a visitor id, an email, two permission flags, two long
 * counts and an advertising id. The constructor stores each argument as given, and the getters
 * return it unchanged. There are no setters and no validation. Unlike TripProperties, this class
 * does not extend JsonObject.
 */
package com.evtevia.skypicker.logging.event.model;

public class UserProperties {

	private String visitorId;
	private String email;
	private boolean pushNotificationsEnabled;
	private boolean locationAccessEnabled;
	private long numberOfBookings;
	private long numberOfWatchdogs;
	private String googleAdvertisingId;

	/**
	 * Counts are taken as long and not checked, so negative values pass straight through. Each
	 * String argument may be null, and the getters then return null.
	 */
	public UserProperties(String visitorId,
	                      String email,
	                      boolean pushNotificationsEnabled,
	                      boolean locationAccessEnabled,
	                      long numberOfBookings,
	                      long numberOfWatchdogs,
	                      String googleAdvertisingId) {
		this.visitorId = visitorId;
		this.email = email;
		this.pushNotificationsEnabled = pushNotificationsEnabled;
		this.locationAccessEnabled = locationAccessEnabled;
		this.numberOfBookings = numberOfBookings;
		this.numberOfWatchdogs = numberOfWatchdogs;
		this.googleAdvertisingId = googleAdvertisingId;
	}

	public String getVisitorId() {
		return visitorId;
	}

	public String getEmail() {
		return email;
	}

	public boolean getPushNotificationsEnabled() {
		return pushNotificationsEnabled;
	}

	public boolean getLocationAccessEnabled() {
		return locationAccessEnabled;
	}

	public long getNumberOfBookings() {
		return numberOfBookings;
	}

	public long getNumberOfWatchdogs() {
		return numberOfWatchdogs;
	}

	public String getGoogleAdvertisingId() {
		return googleAdvertisingId;
	}
}
