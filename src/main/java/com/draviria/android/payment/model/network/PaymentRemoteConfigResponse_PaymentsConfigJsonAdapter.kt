/*
 * Converts the payments config JSON object to and from a PaymentsConfig whose six fields are all
 * required and non-null. Reading walks the object key by key and matches each name against options
 * by position. Each value is decoded with one of two nested adapters into a local slot, and the
 * result is built only after endObject, throwing if any slot is still empty. The card key goes
 * through the card adapter, and the other five keys share one PaymentMethod adapter. Writing emits
 * the same six keys in a fixed order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRemoteConfigResponse_PaymentsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRemoteConfigResponse.PaymentsConfig>() {
    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order, and inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("card", "paypal", "alipay", "credit",
            "promo_code", "loyalty_points")

    /**
     * Used only for the card key, whose value has the CardMethodConfig type rather than
     * PaymentMethod.
     */
    private val cardMethodConfigAdapter: JsonAdapter<PaymentRemoteConfigResponse.CardMethodConfig> =
            moshi.adapter(PaymentRemoteConfigResponse.CardMethodConfig::class.java, emptySet(), "card")

    /**
     * One adapter serves paypal, alipay, credit, promo_code and loyalty_points, since all five
     * hold the same PaymentMethod type.
     */
    private val paymentMethodAdapter: JsonAdapter<PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod> =
            moshi.adapter(PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod::class.java,
                    emptySet(), "paypal")

    override fun toString(): String {
        return buildString(64) {
            append("GeneratedJsonAdapter(").append("PaymentRemoteConfigResponse.PaymentsConfig")
                    .append(')')
        }
    }

    /**
     * A key present with a JSON null fails at once with unexpectedNull, while a key that never
     * appears fails after the loop with missingProperty. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): PaymentRemoteConfigResponse.PaymentsConfig {
        reader.beginObject()
        var card: PaymentRemoteConfigResponse.CardMethodConfig? = null
        var paypal: PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod? = null
        var alipay: PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod? = null
        var credit: PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod? = null
        var promoCode: PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod? = null
        var loyaltyPoints: PaymentRemoteConfigResponse.PaymentsConfig.PaymentMethod? = null
        while (reader.hasNext()) {
            // Yields the index of the name in options, or -1 for any other key; for example,
            // "paypal" gives 1.
            when (reader.selectName(options)) {
                0 -> card = cardMethodConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "card", "card", reader)
                1 -> paypal = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paypal", "paypal", reader)
                2 -> alipay = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "alipay", "alipay", reader)
                3 -> credit = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "credit", "credit", reader)
                4 -> promoCode = paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "promoCode", "promo_code", reader)
                5 -> loyaltyPoints = paymentMethodAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("loyaltyPoints", "loyalty_points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too, or the next selectName would land on it
                    // instead of a name, so extra fields in the response pass without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in field order, so the error names the first absent key; an object with
        // only card and paypal reports alipay.
        return PaymentRemoteConfigResponse.PaymentsConfig(
                card = card ?: throw Util.missingProperty("card", "card", reader),
                paypal = paypal ?: throw Util.missingProperty("paypal", "paypal", reader),
                alipay = alipay ?: throw Util.missingProperty("alipay", "alipay", reader),
                credit = credit ?: throw Util.missingProperty("credit", "credit", reader),
                promoCode = promoCode ?: throw Util.missingProperty("promoCode", "promo_code",
                        reader),
                loyaltyPoints = loyaltyPoints ?: throw Util.missingProperty("loyaltyPoints",
                        "loyalty_points", reader)
        )
    }

    /**
     * All six keys are written every time, and a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentRemoteConfigResponse.PaymentsConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("card")
        cardMethodConfigAdapter.toJson(writer, value.card)
        writer.name("paypal")
        paymentMethodAdapter.toJson(writer, value.paypal)
        writer.name("alipay")
        paymentMethodAdapter.toJson(writer, value.alipay)
        writer.name("credit")
        paymentMethodAdapter.toJson(writer, value.credit)
        writer.name("promo_code")
        paymentMethodAdapter.toJson(writer, value.promoCode)
        writer.name("loyalty_points")
        paymentMethodAdapter.toJson(writer, value.loyaltyPoints)
        writer.endObject()
    }
}
