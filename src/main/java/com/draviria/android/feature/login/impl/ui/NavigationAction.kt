package com.draviria.android.feature.login.impl.ui

import android.content.Intent
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source

sealed interface NavigationAction {
    /**
     * The default predicate returns true for every string it is given.
     */
    data class DestinationAction(
        val destination: Destinations,
        val clearBackStack: Boolean = false,
        val isClearBackStackInclusive: (String) -> Boolean = { true }
    ) : NavigationAction

    /**
     * The source is private but still takes part in equals, hashCode and toString.
     */
    data class OpenPrivacyPolicy(private val source: Source) : NavigationAction
    data class OpenTermsOfUse(private val source: Source) : NavigationAction
    data class OpenEmailApp(private val source: Source, val appIntent: Intent) : NavigationAction
}
