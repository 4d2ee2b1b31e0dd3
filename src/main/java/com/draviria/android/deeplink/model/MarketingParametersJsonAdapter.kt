/*
 * Reads and writes MarketingParameters as a JSON object with fourteen fixed keys: a deeplink
 * string, a numeric timestamp and twelve utm/mkt strings. Reading stores each recognised key in a
 * local and clears that key's bit in a mask. It then calls the Kotlin default-arguments
 * constructor through reflection, so keys missing from the JSON take the class's own defaults.
 * Writing emits all fourteen keys in the same fixed order. The reflective constructor is looked up
 * on the first read and cached on the adapter.
 */
package com.draviria.android.deeplink.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class MarketingParametersJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingParameters>() {
    /**
     * The capacity 41 equals the length of the text built here (21 + 19 + 1 characters), so the
     * builder never has to grow.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MarketingParameters").append(')')
    }

    /**
     * The order of these names fixes the indices that selectName returns in fromJson: 0 is
     * deeplink and 13 is mktPostback. Adding or reordering a name means updating the when branches
     * and their mask bits to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "timestamp", "utmSource",
            "utmMedium", "utmContent", "utmCampaign", "utmTerm", "mktAgency", "mktCampaign", "mktForm", "mktEmail",
            "mktRoute", "mktOrigin", "mktPostback")

    /**
     * This one adapter serves all thirteen string fields; the "deeplink" argument is only the
     * field name Moshi uses in its error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "deeplink")

    /**
     * The boxed Long type lets a JSON null or a missing key leave the timestamp null instead of
     * failing on a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
            "timestamp")

    /**
     * Volatile lets a constructor cached by one thread be seen by the others. If two threads race
     * on the first read, each looks it up and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<MarketingParameters>? = null

    public override fun fromJson(reader: JsonReader): MarketingParameters {
        // All bits start set (-1), which tells the defaults constructor to use the default for
        // every parameter; each key read clears its own bit. Example: JSON holding only
        // "timestamp" leaves mask0 = 0xfffffffd, so only bit 1 is clear and every other field
        // keeps its default.
        var mask0 = -1
        // Input that is not a JSON object makes beginObject throw before any field is read.
        reader.beginObject()
        var deeplink: String? = null
        var timestamp: Long? = null
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmContent: String? = null
        var utmCampaign: String? = null
        var utmTerm: String? = null
        var mktAgency: String? = null
        var mktCampaign: String? = null
        var mktForm: String? = null
        var mktEmail: String? = null
        var mktRoute: String? = null
        var mktOrigin: String? = null
        var mktPostback: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for names outside options. A key repeated in the object is
            // read again, and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    deeplink = nullableStringAdapter.fromJson(reader)
                    // Branch i clears bit i. An explicit JSON null still clears the bit, so null
                    // replaces any non-null default the class declares.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    timestamp = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    utmSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    utmMedium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    utmContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    utmCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    utmTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    mktAgency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    mktCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    mktForm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    mktEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    mktRoute = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    mktOrigin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    mktPostback = nullableStringAdapter.fromJson(reader)
                    // The last key clears bit 13, so only the low fourteen bits of the mask are
                    // ever cleared.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructorRef = this.constructorRef
        if (constructorRef == null) {
            // The parameter list is the fourteen property types followed by the Int mask and the
            // marker class, the shape of Kotlin's synthetic defaults constructor. It must match
            // the order of MarketingParameters' constructor parameters, or the lookup throws
            // NoSuchMethodException.
            constructorRef = MarketingParameters::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }
        // The marker slot takes null, as that constructor is selected by the marker's type alone.
        // Exceptions thrown inside the constructor reach the caller wrapped in
        // InvocationTargetException.
        return constructorRef.newInstance(deeplink, timestamp, utmSource, utmMedium, utmContent, utmCampaign, utmTerm, mktAgency, mktCampaign, mktForm, mktEmail, mktRoute, mktOrigin, mktPostback, mask0, null)
    }

    public override fun toJson(writer: JsonWriter, value: MarketingParameters?) {
        // A null value is rejected rather than written as JSON null; callers that need nulls must
        // wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null. Whether such null members appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("deeplink")
        nullableStringAdapter.toJson(writer, value.deeplink)
        writer.name("timestamp")
        nullableLongAdapter.toJson(writer, value.timestamp)
        writer.name("utmSource")
        nullableStringAdapter.toJson(writer, value.utmSource)
        writer.name("utmMedium")
        nullableStringAdapter.toJson(writer, value.utmMedium)
        writer.name("utmContent")
        nullableStringAdapter.toJson(writer, value.utmContent)
        writer.name("utmCampaign")
        nullableStringAdapter.toJson(writer, value.utmCampaign)
        writer.name("utmTerm")
        nullableStringAdapter.toJson(writer, value.utmTerm)
        writer.name("mktAgency")
        nullableStringAdapter.toJson(writer, value.mktAgency)
        writer.name("mktCampaign")
        nullableStringAdapter.toJson(writer, value.mktCampaign)
        writer.name("mktForm")
        nullableStringAdapter.toJson(writer, value.mktForm)
        writer.name("mktEmail")
        nullableStringAdapter.toJson(writer, value.mktEmail)
        writer.name("mktRoute")
        nullableStringAdapter.toJson(writer, value.mktRoute)
        writer.name("mktOrigin")
        nullableStringAdapter.toJson(writer, value.mktOrigin)
        writer.name("mktPostback")
        nullableStringAdapter.toJson(writer, value.mktPostback)
        writer.endObject()
    }
}
