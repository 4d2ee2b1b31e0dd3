/*
 * Enumerates card networks as Moshi reads them from JSON, mapping lowercase wire names to
 * constants.
 */
package com.draviria.android.feature.savedcards.impl.config

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No code-generated adapter is produced, so the adapter is built at runtime and uses the Json
 * names.
 */
@FallbackEnum(name = "None")
@JsonClass(generateAdapter = false)
enum class CardProviderType {

    @Json(name = "mastercard")
    Mastercard,

    @Json(name = "elo")
    Elo,

    @Json(name = "visa")
    Visa,

    @Json(name = "maestro")
    Maestro,

    /**
     * The wire name "amex" maps to AmericanExpress, so renaming the constant does not change
     * parsing.
     */
    @Json(name = "amex")
    AmericanExpress,

    @Json(name = "discover")
    Discover,

    @Json(name = "dinersclub")
    DinersClub,

    @Json(name = "mir")
    Mir,

    @Json(name = "unionpay")
    UnionPay,

    @Json(name = "jcb")
    Jcb,

    None

}
