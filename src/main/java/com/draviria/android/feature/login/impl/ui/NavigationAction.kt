/*
 * Lists what the login flow can ask its host to do: go to a typed destination, optionally clearing
 * the back stack, or open the privacy policy, terms of use or an email app intent.
 */
package com.draviria.android.feature.login.impl.ui

import android.content.Intent
import androidx.navigation.NavOptionsBuilder
import com.draviria.android.feature.login.impl.navigation.Destinations
import com.draviria.android.feature.tracking.event.model.common.Source

sealed interface NavigationAction {
    data class DestinationAction(
        val destination: Destinations,
        val clearBackStack: Boolean = false,
        val isClearBackStackInclusive: (String) -> Boolean = { true }
    ) : NavigationAction {
        /** Clearing pops up to the flow's first destination [startRoute], inclusive as the predicate says. */
        val navigationBuilder: NavOptionsBuilder.(startRoute: String?) -> Unit = { startRoute ->
            if (clearBackStack && startRoute != null) {
                // The default predicate makes this inclusive, so the start route itself is popped
                // too; a null start route skips clearing entirely.
                popUpTo(startRoute) { inclusive = isClearBackStackInclusive(startRoute) }
            }
        }
    }

    data class OpenPrivacyPolicy(private val source: Source) : NavigationAction
    data class OpenTermsOfUse(private val source: Source) : NavigationAction
    data class OpenEmailApp(private val source: Source, val appIntent: Intent) : NavigationAction
}
