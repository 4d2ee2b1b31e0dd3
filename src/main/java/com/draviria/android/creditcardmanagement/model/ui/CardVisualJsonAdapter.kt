/*
 * Converts CardVisual to and from JSON objects with Moshi. fromJson matches each key by its index
 * in a fixed options list and reads values through shared delegate adapters. It then builds the
 * object through the Kotlin defaults constructor, passing a bitmask that says which defaulted
 * parameters to fill in. toJson writes all eight fields in declaration order. The reflective
 * constructor lookup is cached after its first use.
 */
package com.draviria.android.creditcardmanagement.model.ui

import com.draviria.android.payment.model.view.CardTypeVisual
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardVisualJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CardVisual>() {

    /**
     * The position of each name is its index in the when in fromJson (0 = id … 7 = isDefault), so
     * reordering this list sends values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "cardTypeVisual", "cardHolder", "numberThumbnail",
            "expirationDate", "isExpired", "vendor", "isDefault")

    /**
     * One String adapter serves all five String fields; the boolean adapter below likewise serves
     * both isExpired and isDefault.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val cardTypeVisualAdapter: JsonAdapter<CardTypeVisual> =
        moshi.adapter(CardTypeVisual::class.java, emptySet(), "cardTypeVisual")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isExpired")

    /**
     * Volatile makes a cached constructor visible to other threads; concurrent first calls may
     * each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CardVisual>? = null

    override fun toString(): String = buildString(32) {
            append("GeneratedJsonAdapter(").append("CardVisual").append(')') }

    /**
     * A key present with a JSON null value throws at once, while an absent required key throws
     * only after the whole object is read; if a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): CardVisual {
        var id: String? = null
        var cardTypeVisual: CardTypeVisual? = null
        var cardHolder: String? = null
        var numberThumbnail: String? = null
        var expirationDate: String? = null
        var isExpired: Boolean? = null
        var vendor: String? = null
        var isDefault = false
        // In the defaults constructor a set bit means "use the default" for that parameter.
        // Starting from -1 (0xffffffff) and clearing bit 7 (value 128) leaves 0xffffff7f, so the
        // parsed isDefault is used. Other set bits belong to parameters without defaults and have
        // no effect.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    cardTypeVisual = cardTypeVisualAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cardTypeVisual", "cardTypeVisual", reader)
                }
                2 -> {
                    cardHolder = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("cardHolder", "cardHolder", reader)
                }
                3 -> {
                    numberThumbnail = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("numberThumbnail", "numberThumbnail", reader)
                }
                4 -> {
                    expirationDate = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("expirationDate", "expirationDate", reader)
                }
                5 -> {
                    isExpired = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isExpired", "isExpired", reader)
                }
                6 -> {
                    vendor = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("vendor", "vendor", reader)
                }
                7 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isDefault", "isDefault", reader)
                    // Clear the isDefault bit so the parsed value is used instead of the default
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val constructor = constructorRef ?: CardVisual::class.java.getDeclaredConstructor(
                String::class.java, CardTypeVisual::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // isDefault is not checked here because it already holds false when its key is absent.
        val localId = id ?: throw Util.missingProperty("id", "id", reader)
        val localCardTypeVisual = cardTypeVisual ?: throw Util.missingProperty("cardTypeVisual",
            "cardTypeVisual", reader)
        val localCardHolder = cardHolder ?: throw Util.missingProperty("cardHolder", "cardHolder",
            reader)
        val localNumberThumbnail = numberThumbnail ?: throw Util.missingProperty("numberThumbnail",
            "numberThumbnail", reader)
        val localExpirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
            "expirationDate", reader)
        val localIsExpired = isExpired ?: throw Util.missingProperty("isExpired", "isExpired",
            reader)
        val localVendor = vendor ?: throw Util.missingProperty("vendor", "vendor", reader)
        // The trailing null fills the marker parameter.
        return constructor.newInstance(localId, localCardTypeVisual, localCardHolder,
            localNumberThumbnail, localExpirationDate, localIsExpired, localVendor, isDefault,
            mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CardVisual?) {
        // Null values are refused here; nullable values need the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // isDefault is written even when false, so every object written carries all eight keys.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("cardTypeVisual")
        cardTypeVisualAdapter.toJson(writer, value.cardTypeVisual)
        writer.name("cardHolder")
        stringAdapter.toJson(writer, value.cardHolder)
        writer.name("numberThumbnail")
        stringAdapter.toJson(writer, value.numberThumbnail)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("isExpired")
        booleanAdapter.toJson(writer, value.isExpired)
        writer.name("vendor")
        stringAdapter.toJson(writer, value.vendor)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }
}
