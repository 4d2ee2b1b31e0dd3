/*
 * Reads and writes CreditsResponse JSON with Moshi, sharing one string adapter across the four
 * string fields and one double adapter across the three numeric ones. fromJson fills locals while
 * scanning keys and records in a bit mask which keys were seen. It then calls the data class's
 * default-arguments constructor through reflection, so absent properties take their declared
 * defaults. The reflective constructor is looked up on first use and cached, and toJson writes all
 * eight keys in declaration order.
 */
package com.draviria.android.payment.model.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreditsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreditsResponse>()
{
    /**
     * Positions 0 to 7 are matched both by the when branches and by the mask bits cleared there,
     * so reordering keys means changing both.
     */
    private val options = JsonReader.Options.of(
            "accounts",
            "affiliate_id",
            "card_payment_discount",
            "credits",
            "credits_payment_discount",
            "email",
            "search_token",
            "status")
    private val nullableListOfAccountAdapter =
            moshi.adapter<List<CreditsResponse.Account>?>(Types.newParameterizedType(List::class.java, CreditsResponse.Account::class.java),
                    emptySet<Annotation>(),
                    "accounts")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet<Annotation>(),
            "affiliateId")
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet<Annotation>(),
            "cardPaymentDiscount")
    
    @Volatile
    private var constructorRef: Constructor<CreditsResponse>? = null
    
    override fun toString(): String = "GeneratedJsonAdapter(CreditsResponse)"
    
    override fun fromJson(reader: JsonReader): CreditsResponse
    {
        var accounts: List<CreditsResponse.Account>? = null
        var affiliateId: String? = null
        var cardPaymentDiscount: Double? = null
        var credits: Double? = null
        var creditsPaymentDiscount: Double? = null
        var email: String? = null
        var searchToken: String? = null
        var status: String? = null
        // Starts with every bit set; bit i still set at the end means property i was not seen and
        // should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accounts = nullableListOfAccountAdapter.fromJson(reader)
                    // Clears bit 0 for accounts, and each later branch clears the next bit, so
                    // status clears bit 7 via 0xffffff7f. A key present with JSON null still
                    // clears its bit, so that null is passed as given.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    affiliateId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cardPaymentDiscount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    credits = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    creditsPaymentDiscount = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    searchToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the constructor in order: the eight properties, then the
        // Int mask and the marker type. A mismatch fails with NoSuchMethodException on the first
        // parse.
        val localConstructor = constructorRef ?:
        CreditsResponse::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
                Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
        }
        // Example: for {"credits": 5.0} only bit 3 is cleared, mask0 is 0xfffffff7, and every
        // other property takes its default; the trailing null fills the marker slot.
        return localConstructor.newInstance(
                accounts,
                affiliateId,
                cardPaymentDiscount,
                credits,
                creditsPaymentDiscount,
                email,
                searchToken,
                status,
                mask0,
                null
        )
    }
    
    /**
     * Throws on a null value rather than writing JSON null, so wrap with nullSafe() for that. Null
     * properties are still passed to their adapters under their keys.
     */
    override fun toJson(writer: JsonWriter, value: CreditsResponse?)
    {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        nullableListOfAccountAdapter.toJson(writer, value.accounts)
        writer.name("affiliate_id")
        nullableStringAdapter.toJson(writer, value.affiliateId)
        writer.name("card_payment_discount")
        nullableDoubleAdapter.toJson(writer, value.cardPaymentDiscount)
        writer.name("credits")
        nullableDoubleAdapter.toJson(writer, value.credits)
        writer.name("credits_payment_discount")
        nullableDoubleAdapter.toJson(writer, value.creditsPaymentDiscount)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("search_token")
        nullableStringAdapter.toJson(writer, value.searchToken)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
