package com.draviria.android.payment.model.logic

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The card schemes the payment config names (its `card_types` keys, the same names saved cards
 * carry as their vendor). NONE stands for a number or vendor no scheme claims.
 */
@FallbackEnum(name = "NONE")
@JsonClass(generateAdapter = false)
enum class CardProviderType(private val vendor: String?, private vararg val prefixes: IntRange) {

    @Json(name = "mastercard")
    MASTERCARD("mastercard", 51..55, 2221..2720),

    @Json(name = "elo")
    ELO("elo", 401178..401179, 431274..431274, 438935..438935, 451416..451416, 457393..457393,
        457631..457632, 504175..504175, 506699..506778, 509000..509999, 627780..627780, 636297..636297,
        636368..636368, 650031..650033, 650035..650051, 650405..650439, 650485..650538, 650541..650598,
        650700..650718, 650720..650727, 650901..650920, 651652..651679, 655000..655019, 655021..655058),

    @Json(name = "visa")
    VISA("visa", 4..4),

    @Json(name = "maestro")
    MAESTRO("maestro", 50..50, 56..58, 6..6),

    @Json(name = "amex")
    AMERICAN_EXPRESS("amex", 34..34, 37..37),

    @Json(name = "discover")
    DISCOVER("discover", 6011..6011, 644..649, 65..65),

    @Json(name = "dinersclub")
    DINERS_CLUB("dinersclub", 300..305, 36..36, 38..39),

    @Json(name = "mir")
    MIR("mir", 2200..2204),

    @Json(name = "unionpay")
    UNION_PAY("unionpay", 62..62),

    @Json(name = "jcb")
    JCB("jcb", 3528..3589),

    NONE(null);

    /**
     * The length of the longest prefix that [number] starts with, 0 when none matches.
     */
    private fun matchLength(number: String): Int =
        prefixes.filter { range ->
            val length = range.first.toString().length
            number.length >= length && number.substring(0, length).toInt() in range
        }.maxOfOrNull { it.first.toString().length } ?: 0

    companion object {

        /**
         * The scheme of a card number (digits only): the one whose issuer prefix matches most
         * digits, so the narrower ranges (Elo, Discover, Mir...) win over the broad ones (Visa,
         * Maestro) they lie in. A number that is empty, not all digits or claimed by no scheme
         * gives NONE.
         */
        fun from(number: String): CardProviderType {
            if (number.isEmpty() || !number.all(Char::isDigit)) return NONE
            return entries.maxBy { it.matchLength(number) }.takeIf { it.matchLength(number) > 0 } ?: NONE
        }

        /**
         * The scheme of a saved card's vendor name (any case); NONE for an unknown one.
         */
        fun fromProvider(vendor: String?): CardProviderType =
            entries.firstOrNull { it.vendor != null && it.vendor.equals(vendor, ignoreCase = true) } ?: NONE
    }
}
