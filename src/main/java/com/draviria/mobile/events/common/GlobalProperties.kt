/*
 * Holds a fixed set of session, device, user and consent properties as one immutable
 * kotlinx.serialization value, with nested enums that fix the exact string each choice is written
 * as. No field has a default, so every one must be supplied when an instance is built.
 */
package com.draviria.mobile.events.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties carry no SerialName, so each key is the property name as written: device_market stays
 * snake_case beside camelCase keys such as deviceModel.
 */
@Serializable
data class GlobalProperties(
	val abTestsConfiguration: String,
	val accountId: String?,
	val affilId: String?,
	val appDialect: String,
	val appLang: String,
	val appVersion: String,
	val buildNo: String,
	val currency: String,
	val debug: Boolean,
	val device_market: String,
	val deviceManufacturer: String,
	val deviceModel: String,
	val deviceType: DeviceType,
	val dialect: String,
	val email: String?,
	val featureFlagsConfiguration: String,
	val hasActiveBooking: Boolean,
	val internetConnectionAvailable: Boolean,
	val lang: String,
	val locationPermission: LocationPermission,
	val loggedUser: Boolean,
	val os: Os,
	val osVersion: String,
	val pushNotificationsEnabled: Boolean,
	val secondsFromUtc: Int,
	val sessionId: String,
	val sightlessAccessibility: Boolean,
	val trackingConsentGivenForAnalytics: Boolean,
	val trackingConsentGivenForMarketing: Boolean,
	val userSigninType: UserSigninType,
	val visitorId: String,
	val project: Project,
) {

	@Serializable
	enum class DeviceType {
		@SerialName("phone") Phone,
		@SerialName("tablet") Tablet
	}

	@Serializable
	enum class LocationPermission {
		@SerialName("always") Always,
		/**
		 * Wire values may contain spaces. Renaming a constant leaves encoded data unchanged, but
		 * editing a SerialName changes it.
		 */
		@SerialName("while using the app") WhileUsingTheApp,
		@SerialName("not granted") NotGranted,
		@SerialName("not determined") NotDetermined
	}

	@Serializable
	enum class Os {
		@SerialName("Android") Android,
		@SerialName("iOS") IOS,
	}

	@Serializable
	enum class Project {
		@SerialName("mobile/android") MobileAndroid,
		@SerialName("mobile/ios") MobileIos
	}

	@Serializable
	enum class UserSigninType {
		@SerialName("anonymous") Anonymous,
		@SerialName("guest") Guest,
		@SerialName("account") Account
	}
}
