/*
 * Declares the serializable typed-navigation destinations for the invitation flow; destinations
 * that take arguments are data classes, and argument-free ones are objects.
 */
package com.draviria.android.feature.referfriend.impl.ui.invitation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal class InvitationDestinations {
    @Serializable
    data class Invitation(val id: String) : Destination

    @Serializable
    data class Error(
        val errorType: ErrorType,
    ) : Destination

    @Serializable
    object UnknownError : Destination {
        /**
         * Ok is the only result this destination defines.
         */
        enum class Result { Ok }
    }

    @Serializable
    object NetworkError : Destination {
        /**
         * Two outcomes, Reload or Dismiss, unlike UnknownError's single Ok.
         */
        enum class Result { Reload, Dismiss }
    }

    @Serializable
    data class LoginSuccess(
        val successType: SuccessType,
    ) : Destination
}
