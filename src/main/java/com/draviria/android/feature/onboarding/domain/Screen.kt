/*
 * Lists the onboarding steps, each with the lowercase name used in logged events, and returns a
 * set holding every step.
 */
package com.draviria.android.feature.onboarding.domain

enum class Screen(val loggingName: String) {
    Tracking("tracking"),
    Login("login"),
    Welcome("welcome"),
    Search("search"),
    PriceAlerts("price_alerts"),
    Notification("notification"),
    Currency("currency"),
    HomeAirport("home_airport")
}

/**
 * setOf keeps insertion order when iterated, so callers see the steps in this order.
 */
fun getOnboardingScreens(): Set<Screen> = setOf(
    Screen.Tracking,
    Screen.Login,
    Screen.Welcome,
    Screen.Search,
    Screen.PriceAlerts,
    Screen.Notification,
    Screen.Currency,
    Screen.HomeAirport
)
