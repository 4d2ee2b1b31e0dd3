/*
 * Records a sign-out caused by an invalid token as a serializable event whose only serialized
 * field is the nullable error message.
 */
package com.draviria.mobile.events.account.auth

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SignedOutOnInvalidTokenEvent(
    private val errorMessage: String?,
) : Event {
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "auth"

    @Transient
    override val action: String = "signed out on invalid token"
}
