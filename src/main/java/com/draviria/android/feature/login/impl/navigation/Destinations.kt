/*
 * Defines the login flow's navigation targets as serializable typed destinations, so each screen
 * receives its arguments as one object. All but LoginError and Home carry a Source, and most add
 * the email being handled.
 */
package com.draviria.android.feature.login.impl.navigation

import com.draviria.android.feature.login.impl.ui.LoginSocialsExistViewModel
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * Being sealed, every implementation is known, so a when over Destinations can cover all cases
 * without an else branch.
 */
sealed interface Destinations : Destination {

    @Serializable
    data class EmailInput(
        val source: Source
    ) : Destinations

    @Serializable
    data class CheckEmail(
        val source: Source,
        val email: String,
        val isSignUp: Boolean
    ) : Destinations, Destination

    /**
     * isProvidedEmail defaults to false, so callers that omit it get false.
     */
    @Serializable
    data class EmailSignUp(
        val source: Source,
        val email: String,
        val isProvidedEmail: Boolean = false
    ) : Destinations

    @Serializable
    data class EmailSignIn(
        val source: Source,
        val email: String,
        val isProvidedEmail: Boolean = false
    ) : Destinations

    /**
     * kotlinx.serialization needs the nested Mode type to be serializable too, or this class
     * cannot be encoded.
     */
    @Serializable
    data class SocialsExist(
        val source: Source,
        val email: String,
        val mode: LoginSocialsExistViewModel.Mode,
        val isProvidedEmail: Boolean = false
    ) : Destinations

    @Serializable
    data class ResetPassword(
        val source: Source,
        val email: String,
    ) : Destinations

    @Serializable
    data class ProvidedEmail(
        val source: Source,
        val email: String
    ) : Destinations

    @Serializable
    data class Success(
        val source: Source,
    ) : Destinations, Destination

    /**
     * Carries only the message text, with no Source.
     */
    @Serializable
    data class LoginError(
        val errorMessage: String
    ) : Destinations

    /**
     * A data object has a single instance and takes no arguments.
     */
    @Serializable
    data object Home : Destinations
}
