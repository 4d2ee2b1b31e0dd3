package com.draviria.android.feature.deeplink.api

import android.app.Activity

/**
 * An activity of the app with its extras (arguments), the intent data (uri, read by the
 * destinations' deep links) and flags. onboardingMode tells the splash which onboarding may come
 * first.
 */
data class ActivityNavigable(
    val activityClass: Class<out Activity>,
    val arguments: Map<String, Any?> = emptyMap(),
    val uri: String? = null,
    val flags: Int = 0,
    val onboardingMode: OnboardingMode = OnboardingMode.None,
) : Navigable {

    enum class OnboardingMode {
        None,
        LoginWhenNeeded,
        FullWhenNeeded,
    }
}
