/*
 * Converts a check-in segment JSON object to and from CheckInSegment with Moshi, handing each
 * field to an adapter fetched once from the Moshi instance. Reading gathers fields into locals and
 * records in a bitmask which keys were present. It then builds the object through the Kotlin
 * defaults constructor, which is found by reflection once and cached. Writing emits all seven keys
 * in a fixed order under their snake_case names.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

public class CheckInSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInSegment>() {
    /**
     * selectName returns a name's index in this list, so this order fixes the branch numbers in
     * fromJson; any name not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segment_code", "status",
            "merged_boarding_passes", "close_at", "open_at", "passport_deadline_at", "passengers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "segmentCode")

    private val listOfCheckInBoardingPassAdapter: JsonAdapter<List<CheckInBoardingPass>> =
            moshi.adapter<List<CheckInBoardingPass>>(Types.newParameterizedType(List::class.java,
            CheckInBoardingPass::class.java), emptySet(), "mergedBoardingPasses")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> =
            moshi.adapter<DateTime?>(DateTime::class.java, emptySet(), "closeAt")

    private val listOfCheckInPassengerAdapter: JsonAdapter<List<CheckInPassenger>> =
            moshi.adapter<List<CheckInPassenger>>(Types.newParameterizedType(List::class.java,
            CheckInPassenger::class.java), emptySet(), "passengers")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; concurrent first
     * reads may each look it up and store an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInSegment>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CheckInSegment").append(')') }

    override fun fromJson(reader: JsonReader): CheckInSegment {
        var segmentCode: String? = null
        var status: String? = null
        var mergedBoardingPasses: List<CheckInBoardingPass>? = null
        var closeAt: DateTime? = null
        var openAt: DateTime? = null
        var passportDeadlineAt: DateTime? = null
        var passengers: List<CheckInPassenger>? = null
        // Starts with all 32 bits set, and each key read clears its own bit, from segment_code at
        // bit 0 to passengers at bit 6. A bit left set tells the defaults constructor to use that
        // parameter's declared default. Example: with only segment_code and status present the
        // mask is 0xfffffffc, so the last five parameters take defaults.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, and its bit is simply cleared again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    segmentCode = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails with both the Kotlin and
                    // JSON names rather than falling back to a default.
                    if (segmentCode == null) {
                        throw Util.unexpectedNull("segmentCode", "segment_code", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    mergedBoardingPasses = listOfCheckInBoardingPassAdapter.fromJson(reader)
                    if (mergedBoardingPasses == null) {
                        throw Util.unexpectedNull("mergedBoardingPasses", "merged_boarding_passes",
                                reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // replaces any declared default.
                    closeAt = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    openAt = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    passportDeadlineAt = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    passengers = listOfCheckInPassengerAdapter.fromJson(reader)
                    if (passengers == null) {
                        throw Util.unexpectedNull("passengers", "passengers", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            // The synthetic constructor takes the seven fields, the Int mask and a trailing marker
            // parameter, which is passed as null below.
            localConstructor = CheckInSegment::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, DateTime::class.java, DateTime::class.java,
                    DateTime::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        return localConstructor!!.newInstance(
            segmentCode,
            status,
            mergedBoardingPasses,
            closeAt,
            openAt,
            passportDeadlineAt,
            passengers,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInSegment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All keys are written even when a date is null; whether that null is actually emitted
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("segment_code")
        stringAdapter.toJson(writer, value.segmentCode)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("merged_boarding_passes")
        listOfCheckInBoardingPassAdapter.toJson(writer, value.mergedBoardingPasses)
        writer.name("close_at")
        nullableDateTimeAdapter.toJson(writer, value.closeAt)
        writer.name("open_at")
        nullableDateTimeAdapter.toJson(writer, value.openAt)
        writer.name("passport_deadline_at")
        nullableDateTimeAdapter.toJson(writer, value.passportDeadlineAt)
        writer.name("passengers")
        listOfCheckInPassengerAdapter.toJson(writer, value.passengers)
        writer.endObject()
    }
}
