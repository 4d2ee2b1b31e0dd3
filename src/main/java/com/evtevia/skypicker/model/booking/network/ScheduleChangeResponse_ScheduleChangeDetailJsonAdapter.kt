/*
 * Converts a schedule-change detail to and from a JSON object with the keys action, valid_until
 * and emergency, using value adapters taken from the Moshi instance at construction. fromJson
 * accepts the keys in any order and records the ones it finds in a bit mask. It then passes the
 * values and the mask to a constructor that it looks up by reflection and caches in
 * constructorRef. toJson always writes all three keys in a fixed order, including null values.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class ScheduleChangeResponse_ScheduleChangeDetailJsonAdapter(moshi: Moshi) :
        JsonAdapter<ScheduleChangeResponse.ScheduleChangeDetail>() {
    /**
     * selectName returns a key's index in this list, so this order fixes the branch numbers 0 to 2
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "valid_until",
            "emergency")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "action")

    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "valid_until")

    /**
     * The type is built as Map<String, EmergencyDetail>, so Moshi decodes each map value with the
     * adapter it supplies for EmergencyDetail.
     */
    private val nullableMapOfStringEmergencyDetailAdapter:
            JsonAdapter<Map<String, ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail?>?> =
            moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail::class.java
    ), emptySet(), "emergency")

    @Volatile
    private var constructorRef:
            Constructor<ScheduleChangeResponse.ScheduleChangeDetail>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(${"ScheduleChangeResponse.ScheduleChangeDetail"})"

    override fun fromJson(reader: JsonReader): ScheduleChangeResponse.ScheduleChangeDetail {
     var action: String? = null
     var validUntil: Date? = null
     var emergency: Map<String, ScheduleChangeResponse.ScheduleChangeDetail.EmergencyDetail?>? = null
     // All bits start set, and each key that is found clears its own bit. For example, reading
     // only action and emergency leaves 0xfffffffa, so bit 1 (valid_until) stays set and the
     // constructor treats that parameter as not supplied.
     var mask0 = -1
        reader.beginObject()
     while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                // An explicit JSON null for action throws here, but a missing key only leaves
                // action null with its mask bit still set.
                action = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("action", "action", reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                validUntil = nullableDateAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                emergency =
                        nullableMapOfStringEmergencyDetailAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
     }
     reader.endObject()
        // Concurrent first calls may each perform the lookup; each stores an equivalent
        // constructor, and later calls reuse the cached one.
        var localConstructor = constructorRef
        if (localConstructor == null) {
         localConstructor =
                 ScheduleChangeResponse.ScheduleChangeDetail::class.java.getDeclaredConstructor(
                String::class.java,
                Date::class.java,
                Map::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
         this.constructorRef = localConstructor
        }
        return localConstructor.newInstance(action, validUntil, emergency, mask0, null)!!
    }

    override fun toJson(writer: JsonWriter, value: ScheduleChangeResponse.ScheduleChangeDetail?):
            Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.name("valid_until")
        nullableDateAdapter.toJson(writer, value.valid_until)
        writer.name("emergency")
        nullableMapOfStringEmergencyDetailAdapter.toJson(writer, value.emergency)
        writer.endObject()
    }
}
