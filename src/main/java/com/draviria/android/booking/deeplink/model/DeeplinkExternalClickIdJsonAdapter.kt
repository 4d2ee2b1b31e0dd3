/*
 * Reads and writes DeeplinkExternalClickId as a JSON object with id and expiration fields.
 * fromJson reads each field into a local and records which fields were present in a bit mask. It
 * then calls the constructor that takes this mask, so absent fields get their Kotlin default
 * values. That constructor is found by reflection once and cached in a volatile field. toJson
 * always writes both fields.
 */
package com.draviria.android.booking.deeplink.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.LocalDate

/**
 * MOSHI generated Adapter
 */
class DeeplinkExternalClickIdJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DeeplinkExternalClickId>() {

    /**
     * Index 0 is id and 1 is expiration, matching the selectName branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "expiration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(), "expiration")

    @Volatile
    private var constructorRef: Constructor<DeeplinkExternalClickId>? = null

    override fun toString(): String {
        return StringBuilder(45)
                .append("GeneratedJsonAdapter(")
                .append("DeeplinkExternalClickId")
                .append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): DeeplinkExternalClickId {
        var id: String? = null
        var expiration: LocalDate? = null
        // All bits start set; clearing bit 0 marks id as present and bit 1 expiration, and a set
        // bit makes the constructor use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null id throws instead of falling back to the default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    expiration = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration", "expiration", reader)
                    // E.g. JSON holding only id leaves mask0 as 0xfffffffe, so expiration defaults
                    // to LocalDate.now().
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef
        if (constructor == null) {
            // Looks up the constructor taking the two fields, the int mask and the
            // default-constructor marker.
            constructor = DeeplinkExternalClickId::class.java.getDeclaredConstructor(
                String::class.java, LocalDate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // A null id or expiration is passed only when its mask bit is still set, so the
        // constructor replaces it with the default.
        return constructor.newInstance(id, expiration, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: DeeplinkExternalClickId?) {
        if (value == null) {
            // Null values are rejected rather than written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("expiration")
        localDateAdapter.toJson(writer, value.expiration)
        writer.endObject()
    }
}
