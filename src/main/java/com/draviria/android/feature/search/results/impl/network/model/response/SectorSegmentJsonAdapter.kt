/*
 * Converts SectorSegment objects to and from JSON objects through Moshi. All three fields are
 * nullable, so fromJson treats a missing key and an explicit null the same way and adds nothing to
 * errors. Unknown keys are skipped. toJson hands each field to its adapter, null or not, in the
 * same key order as options.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

internal class SectorSegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectorSegment>() {
    /**
     * The order here must match the when branches 0 to 2, since selectName returns these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("segment", "layover",
            "guarantee")

    private val segmentAdapter: JsonAdapter<Segment?> = moshi.adapter<Segment?>(Segment::class.java,
            emptySet(), "segment")

    private val layoverAdapter: JsonAdapter<Layover?> =
            moshi.adapter<Layover?>(Layover::class.java, emptySet(), "layover")

    private val guaranteeAdapter: JsonAdapter<SectorSegment.ItineraryGuaranteeType?> =
            moshi.adapter<SectorSegment.ItineraryGuaranteeType?>(SectorSegment.ItineraryGuaranteeType::class.java,
            emptySet(), "guarantee")

    override fun fromJson(reader: JsonReader): SectorSegment {
        var segment: Segment? = null
        var layover: Layover? = null
        var guarantee: SectorSegment.ItineraryGuaranteeType? = null
        val errors = emptySet<String>()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null or absent value leaves the field null, and a repeated key overwrites it
                // with the last value read.
                0 -> segment = segmentAdapter.fromJson(reader)
                1 -> layover = layoverAdapter.fromJson(reader)
                2 -> guarantee = guaranteeAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its value are both consumed, so the loop can move on to
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        return SectorSegment(segment, layover, guarantee)
    }

    override fun toJson(writer: JsonWriter, value: SectorSegment?) {
        if (value == null) {
            // Null input is rejected; callers that need to write null must wrap this adapter with
            // nullSafe().
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segment")
        segmentAdapter.toJson(writer, value.segment)

        writer.name("layover")
        layoverAdapter.toJson(writer, value.layover)

        writer.name("guarantee")
        guaranteeAdapter.toJson(writer, value.guarantee)

        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(49)
        stringBuilder.append("GeneratedJsonAdapter(").append("SectorSegment").append(')')
        return stringBuilder.toString()
    }
}
