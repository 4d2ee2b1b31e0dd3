/*
 * Reads and writes InsuranceEditParams.PaymentInformation with Moshi. Both constructor parameters
 * have default values, so reading records in a bitmask which keys appeared. It then builds the
 * object through Kotlin's default-argument constructor, which is looked up by reflection and
 * cached. Writing always emits both names and passes any nulls to the nested adapters.
 */
package com.evtevia.skypicker.model.insurance.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InsuranceEditParams_PaymentInformationJsonAdapter(moshi: Moshi) :
        JsonAdapter<InsuranceEditParams.PaymentInformation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("paid_by_card", "paid_by_credits")

    private val nullablePaidByCardAdapter: JsonAdapter<InsuranceEditParams.PaymentInformation.PaidByCard?> =
            moshi.adapter(InsuranceEditParams.PaymentInformation.PaidByCard::class.java, emptySet(),
                    "paid_by_card")

    private val nullablePaidByCreditsAdapter: JsonAdapter<InsuranceEditParams.PaymentInformation.PaidByCredits?> =
            moshi.adapter(InsuranceEditParams.PaymentInformation.PaidByCredits::class.java,
                    emptySet(), "paid_by_credits")

    @Volatile
    private var constructorRef: Constructor<InsuranceEditParams.PaymentInformation>? = null

    override fun toString(): String = StringBuilder(60)
            .append("GeneratedJsonAdapter(").append("InsuranceEditParams.PaymentInformation")
            .append(')').toString()

    override fun fromJson(reader: JsonReader): InsuranceEditParams.PaymentInformation {
        reader.beginObject()
        var paid_by_card: InsuranceEditParams.PaymentInformation.PaidByCard? = null
        var paid_by_credits: InsuranceEditParams.PaymentInformation.PaidByCredits? = null
        // A set bit tells the constructor to use that parameter's default. Bit 0 stands for
        // paid_by_card and bit 1 for paid_by_credits, and -1 starts with every default selected.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    paid_by_card = nullablePaidByCardAdapter.fromJson(reader)
                    // Clearing bit 0 marks paid_by_card as supplied, even when its JSON value is
                    // null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    paid_by_credits = nullablePaidByCreditsAdapter.fromJson(reader)
                    // Clearing bit 1 marks paid_by_credits as supplied. Reading only
                    // paid_by_credits leaves mask0 at -1 and 0xfffffffd = -3, so paid_by_card
                    // takes its default null. Reading both keys gives -4.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup signature is the two parameters, the Int mask and the marker class. The first
        // call resolves it and later calls reuse constructorRef. Concurrent first calls may each
        // resolve the constructor and store it.
        val localConstructor: Constructor<InsuranceEditParams.PaymentInformation> =
                this.constructorRef ?: InsuranceEditParams.PaymentInformation::class.java.getDeclaredConstructor(InsuranceEditParams.PaymentInformation.PaidByCard::class.java,
                        InsuranceEditParams.PaymentInformation.PaidByCredits::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                    this.constructorRef = it
                }!!
        // The trailing null fills the marker parameter, and mask0 decides which arguments are
        // replaced by defaults.
        return localConstructor.newInstance(paid_by_card, paid_by_credits, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: InsuranceEditParams.PaymentInformation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paid_by_card")
        nullablePaidByCardAdapter.toJson(writer, value.paid_by_card)
        writer.name("paid_by_credits")
        nullablePaidByCreditsAdapter.toJson(writer, value.paid_by_credits)
        writer.endObject()
    }
}
