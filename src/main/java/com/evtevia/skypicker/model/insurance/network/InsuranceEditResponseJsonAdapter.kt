/*
 * Reads and writes InsuranceEditResponse with Moshi. fromJson walks the object once and matches
 * keys by their index in options. The three constructor parameters are stored, and each one clears
 * its bit in mask0. The nine other keys are stored together with a "Set" flag. After the object
 * ends, a reflective constructor taking the mask builds the instance, so parameters that were
 * never read keep their declared defaults. The flagged properties are then assigned on the new
 * instance. toJson writes all twelve keys in a fixed order.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.extras.network.NetworkErrorDetail
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "FunctionName", "REDUNDANT_PROJECTION")
class InsuranceEditResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceEditResponse>() {
    /**
     * Indexes 0 to 2 are constructor parameters and 3 to 11 are properties assigned after
     * construction. fromJson's branches rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("abid",
            "payment_token",
            "networkErrorDetail",
            "category",
            "credits_payment_amount",
            "final_status",
            "payment_currency",
            "payment_expiration",
            "payment_gate",
            "payment_price",
            "payment_token_created",
            "price")

    /**
     * The boxed type lets abid decode to null, which the abid branch stores without any check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "abid")

    /**
     * One nullable string adapter serves payment_token and all seven string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "payment_token")

    private val networkErrorDetailAdapter: JsonAdapter<NetworkErrorDetail> =
            moshi.adapter(NetworkErrorDetail::class.java, emptySet(), "networkErrorDetail")

    /**
     * Shared by credits_payment_amount and price.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "credits_payment_amount")

    @Volatile
    private var constructorRef: Constructor<InsuranceEditResponse>? = null

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("InsuranceEditResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InsuranceEditResponse {
        var abid: Int? = null
        var paymentToken: String? = null
        var networkErrorDetail: NetworkErrorDetail? = null
        var category: String? = null
        var categorySet = false
        var creditsPaymentAmount: Float? = null
        var creditsPaymentAmountSet = false
        var finalStatus: String? = null
        var finalStatusSet = false
        var paymentCurrency: String? = null
        var paymentCurrencySet = false
        var paymentExpiration: String? = null
        var paymentExpirationSet = false
        var paymentGate: String? = null
        var paymentGateSet = false
        var paymentPrice: String? = null
        var paymentPriceSet = false
        var paymentTokenCreated: String? = null
        var paymentTokenCreatedSet = false
        var price: Float? = null
        var priceSet = false
        // All bits start set, and a set bit n tells the constructor to use parameter n's default.
        // If only payment_token is read, bit 1 is cleared, giving 0xfffffffd, so abid and
        // networkErrorDetail receive their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    abid = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null is
                    // passed rather than the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paymentToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // The parameter is non-nullable, so an explicit JSON null throws instead of
                    // falling back to NetworkErrorDetail.emptyInstance.
                    networkErrorDetail =
                            networkErrorDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("networkErrorDetail",
                            "networkErrorDetail", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    // The flag separates a key that is absent from a key given as null, which the
                    // assignments after construction depend on.
                    categorySet = true
                }
                4 -> {
                    creditsPaymentAmount = nullableFloatAdapter.fromJson(reader)
                    creditsPaymentAmountSet = true
                }
                5 -> {
                    finalStatus = nullableStringAdapter.fromJson(reader)
                    finalStatusSet = true
                }
                6 -> {
                    paymentCurrency = nullableStringAdapter.fromJson(reader)
                    paymentCurrencySet = true
                }
                7 -> {
                    paymentExpiration = nullableStringAdapter.fromJson(reader)
                    paymentExpirationSet = true
                }
                8 -> {
                    paymentGate = nullableStringAdapter.fromJson(reader)
                    paymentGateSet = true
                }
                9 -> {
                    paymentPrice = nullableStringAdapter.fromJson(reader)
                    paymentPriceSet = true
                }
                10 -> {
                    paymentTokenCreated = nullableStringAdapter.fromJson(reader)
                    paymentTokenCreatedSet = true
                }
                11 -> {
                    price = nullableFloatAdapter.fromJson(reader)
                    priceSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<InsuranceEditResponse> = this.constructorRef ?:
                InsuranceEditResponse::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                NetworkErrorDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker slot, and mask0 picks which of the first three
        // arguments are replaced by defaults.
        return localConstructor.newInstance(
                abid,
                paymentToken,
                networkErrorDetail,
                mask0,
                null
        ).also {
            // Without its flag, each property is reassigned the value the new instance already
            // holds, so anything set during construction survives a missing key.
            it.category = if (categorySet) category else it.category
            it.credits_payment_amount = if (creditsPaymentAmountSet) creditsPaymentAmount else it.credits_payment_amount
            it.final_status = if (finalStatusSet) finalStatus else it.final_status
            it.payment_currency = if (paymentCurrencySet) paymentCurrency else it.payment_currency
            it.payment_expiration = if (paymentExpirationSet) paymentExpiration else it.payment_expiration
            it.payment_gate = if (paymentGateSet) paymentGate else it.payment_gate
            it.payment_price = if (paymentPriceSet) paymentPrice else it.payment_price
            it.payment_token_created = if (paymentTokenCreatedSet) paymentTokenCreated else it.payment_token_created
            it.price = if (priceSet) price else it.price
        }
    }

    override fun toJson(writer: JsonWriter, value: InsuranceEditResponse?) {
        // Null is refused rather than written, matching the other adapters in this package.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("abid")
        nullableIntAdapter.toJson(writer, value.abid)
        writer.name("payment_token")
        nullableStringAdapter.toJson(writer, value.payment_token)
        writer.name("networkErrorDetail")
        // This key always has a value, because the property is non-null.
        networkErrorDetailAdapter.toJson(writer, value.networkErrorDetail)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value.category)
        writer.name("credits_payment_amount")
        nullableFloatAdapter.toJson(writer, value.credits_payment_amount)
        writer.name("final_status")
        nullableStringAdapter.toJson(writer, value.final_status)
        writer.name("payment_currency")
        nullableStringAdapter.toJson(writer, value.payment_currency)
        writer.name("payment_expiration")
        nullableStringAdapter.toJson(writer, value.payment_expiration)
        writer.name("payment_gate")
        nullableStringAdapter.toJson(writer, value.payment_gate)
        writer.name("payment_price")
        nullableStringAdapter.toJson(writer, value.payment_price)
        writer.name("payment_token_created")
        nullableStringAdapter.toJson(writer, value.payment_token_created)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value.price)
        writer.endObject()
    }
}
