/*
 * Lists the error kinds reported by ErrorDisplayedEvent, each encoded under its SerialName;
 * renaming a constant leaves the payload unchanged, but editing a SerialName changes it.
 */
package com.draviria.mobile.events.ancillaries.farelock

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public enum class ErrorType {
    @SerialName("price change")
    PriceChange,

    @SerialName("unavailable")
    Unavailable,

    @SerialName("server error")
    ServerError,

    @SerialName("sold out")
    SoldOut,

    @SerialName("chosen offer sold out")
    ChosenOfferSoldOut,

    @SerialName("all offers sold out")
    AllOffersSoldOut,

    @SerialName("payment preparation failed")
    PaymentPreparationFailed,
}
