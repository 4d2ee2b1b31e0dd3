package com.draviria.android.payment.model.logic

import java.io.Serializable

/**
 * Fields are nullable so a partly entered card can exist. expiration itself is always present,
 * only its parts may be null. provider is left out when serialized and reads back null.
 */
data class PaymentCard(
    val number: Long?,
    val expiration: Expiration,
    val securityCode: String?,
    val holder: String?,
    @Transient val provider: PaymentConfig.Card.Provider?
) : Serializable {

    data class Expiration(
        val month: Int?,
        val year: Int?
    ) : Serializable

    companion object {
        /**
         * Starting point that the factory's copy-based updates build on.
         */
        val emptyInstance = PaymentCard(
            number = null,
            expiration = Expiration(month = null, year = null),
            securityCode = null,
            holder = null,
            provider = null
        )
    }
}
