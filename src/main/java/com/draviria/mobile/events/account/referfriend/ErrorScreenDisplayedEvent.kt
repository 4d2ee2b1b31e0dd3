/*
 * Marks that the refer friend error screen was shown. Unlike the sibling events, it carries a
 * payload saying which error caused it.
 */
package com.draviria.mobile.events.account.referfriend

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ErrorScreenDisplayedEvent(private val errorType: ErrorType) : Event {
    @Serializable
    public enum class ErrorType {
        /**
         * SerialName sets the encoded text, so OwnLink is written as "own link" and decoding
         * expects that exact string.
         */
        @SerialName("not eligible")
        NotEligible,

        @SerialName("expired")
        Expired,

        @SerialName("own link")
        OwnLink,

        @SerialName("general error")
        GeneralError,
    }

    @Transient
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "account"
    @Transient
    override val category: String = "refer friend"
    @Transient
    override val action: String = "error screen displayed"
}
