/*
 * Declares the profile feature's typed navigation destinations; each is serializable, and only the
 * feedback dialog carries an argument.
 */
package com.draviria.android.feature.profile.impl.ui.profile

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object ProfileDestinations {
    @Serializable
    data class FeedbackDialog(val navigationSource: NavigationSource) : Destination {
        /**
         * Holds only whether feedback was sent, and is kept serializable and nested under its
         * dialog.
         */
        @Serializable
        data class Result(val sent: Boolean)
    }

    @Serializable
    data object FeedbackPrompt : Destination

    @Serializable
    data object Profile : Destination

    @Serializable
    data object SignOutDialog : Destination

    @Serializable
    data object TermsAndPolicies : Destination
}
