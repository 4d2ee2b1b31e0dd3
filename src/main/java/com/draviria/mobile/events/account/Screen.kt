/*
 * Names the account screens for tracking events. kotlinx.serialization writes each constant as its
 * serial name, so renaming a constant leaves the sent value unchanged, while editing a serial name
 * changes what is sent.
 */
package com.draviria.mobile.events.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Account screens named in the events; the serial names are the values sent.
 */
@Serializable
enum class Screen {
    /**
     * This has the same sent value as NavigationSource.AppPreferences, and the profile and both
     * price alert values are shared with it in the same way.
     */
    @SerialName("app preferences") AppPreferences,
    @SerialName("bag measuring") BagMeasuring,
    @SerialName("currency") Currency,
    @SerialName("fare lock detail") FareLockDetail,
    @SerialName("fare locks list") FareLocksList,
    @SerialName("feedback") Feedback,
    @SerialName("home airport") HomeAirport,
    @SerialName("home location picker") HomeLocationPicker,
    @SerialName("login") Login,
    @SerialName("messages history") MessagesHistory,
    @SerialName("notification") Notification,
    /**
     * The onboarding steps have values of their own, distinct from the plain currency, search and
     * tracking screens.
     */
    @SerialName("onboarding currency") OnboardingCurrency,
    @SerialName("onboarding departure") OnboardingDeparture,
    @SerialName("onboarding notifications") OnboardingNotifications,
    @SerialName("onboarding price alerts") OnboardingPriceAlerts,
    @SerialName("onboarding search") OnboardingSearch,
    @SerialName("onboarding tracking") OnboardingTracking,
    @SerialName("onboarding welcome") OnboardingWelcome,
    @SerialName("personal details") PersonalDetails,
    @SerialName("price alert detail") PriceAlertDetail,
    /**
     * This is distinct from "price alerts list" below.
     */
    @SerialName("price alerts") PriceAlerts,
    @SerialName("price alerts list") PriceAlertsList,
    @SerialName("profile") Profile,
    @SerialName("profile credit") ProfileCredit,
    @SerialName("search") Search,
    @SerialName("tracking") Tracking,
    @SerialName("welcome") Welcome,
}
