/*
 * Converts CheckInResponse to and from JSON for Moshi. fromJson reads keys in any order into local
 * nullables and records in a bit mask which keys were present. It then calls the class's synthetic
 * defaults constructor through reflection, so absent fields receive their declared defaults. The
 * constructor is looked up once and cached in a field shared by all calls. toJson always writes
 * all three keys.
 */
package com.draviria.android.managemybooking.model.checkin.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merged_boarding_passes", "segments", "status"
    )

    private val listOfCheckInBoardingPassAdapter: JsonAdapter<List<CheckInBoardingPass>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckInBoardingPass::class.java),
            emptySet(), "mergedBoardingPasses"
        )

    private val listOfCheckInSegmentAdapter: JsonAdapter<List<CheckInSegment>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CheckInSegment::class.java),
        emptySet(), "segments"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    /**
     * Volatile so that a constructor found on one thread is visible to the others; two concurrent
     * first calls may both look it up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<CheckInResponse>? = null

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(")
            append("CheckInResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): CheckInResponse {
        var mergedBoardingPasses: List<CheckInBoardingPass>? = null
        var segments: List<CheckInSegment>? = null
        var status: String? = null
        // Starts with every bit set, meaning every parameter uses its default: bit 0 is
        // mergedBoardingPasses, bit 1 is segments and bit 2 is status.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mergedBoardingPasses =
                        listOfCheckInBoardingPassAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "mergedBoardingPasses", "merged_boarding_passes", reader
                        )

                    // Clears bit 0 so the constructor takes the parsed list; a JSON null does not
                    // fall back to the default but throws before this point.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    segments = listOfCheckInSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "segments", "segments", reader
                    )

                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )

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
        val localConstructor: Constructor<CheckInResponse> = constructorRef ?: CheckInResponse::class.java.getDeclaredConstructor(
            List::class.java, List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { constructorRef = it }
        // For example, input with only "status" gives mask0 = -1 and 0xfffffffb, so bits 0 and 1
        // stay set and both lists become empty lists while status is taken as read; the final null
        // fills the constructor-marker slot.
        return localConstructor.newInstance(mergedBoardingPasses, segments, status, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CheckInResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merged_boarding_passes")
        listOfCheckInBoardingPassAdapter.toJson(writer, value.mergedBoardingPasses)
        writer.name("segments")
        listOfCheckInSegmentAdapter.toJson(writer, value.segments)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
