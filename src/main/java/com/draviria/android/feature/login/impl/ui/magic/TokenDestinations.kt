/*
 * Declares the serializable navigation destinations of the magic-link token flow; each is a
 * Destination, and data classes carry their screen arguments as fields.
 */
package com.draviria.android.feature.login.impl.ui.magic

import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object TokenDestinations {
    @Serializable
    object Loading : Destination

    @Serializable
    data class UserLoggedIn(val skipSuccessScreen: Boolean, val email: String) : Destination

    /**
     * Both arguments are nullable, so this destination can be built without a deep-link email or
     * booking id.
     */
    @Serializable
    data class ReplaceUser(
        val deepLinkEmail: String?,
        val bookingId: Int?,
    ) : Destination

    @Serializable
    object ReplaceAccepted : Destination

    @Serializable
    object UserAlreadyLoggedIn : Destination

    @Serializable
    object LoginCancel : Destination

    @Serializable
    object LoginSuccess : Destination

    /**
     * ErrorType must itself be serializable for this destination to serialize.
     */
    @Serializable
    data class Error(
        val errorType: ErrorType,
    ) : Destination
}
