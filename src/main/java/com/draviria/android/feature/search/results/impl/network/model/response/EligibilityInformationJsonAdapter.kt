/*
 * Converts EligibilityInformation to and from a JSON object with three keys, each handled by a
 * nested Moshi adapter. fromJson walks the object once, matches each name against the options
 * table by index, stores the value in a local, and builds the object from the locals after the
 * closing brace. toJson writes the same three keys in a fixed order. Both directions reuse
 * adapters that are resolved once from the Moshi instance at construction.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EligibilityInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EligibilityInformation>() {
    /**
     * The position of each name here must match the when branches in fromJson: 0 is the baggage
     * object, 1 is the deeplink flag and 2 is the resorting flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baggageEligibilityInformation",
            "carriersDeeplinkEligibility", "topThreeResortingOccurred")

    private val nullableBaggageEligibilityInformationAdapter:
            JsonAdapter<BaggageEligibilityInformation?> =
            moshi.adapter(BaggageEligibilityInformation::class.java, emptySet(),
            "baggageEligibilityInformation")

    /**
     * One Boolean adapter serves both Boolean keys; the field name passed in only labels lookup
     * errors, so it names just the first of them.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(java.lang.Boolean::class.java, emptySet(), "carriersDeeplinkEligibility")

    public override fun fromJson(reader: JsonReader): EligibilityInformation? {
        var baggageEligibilityInformation: BaggageEligibilityInformation? = null
        var carriersDeeplinkEligibility: Boolean? = null
        var topThreeResortingOccurred: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baggageEligibilityInformation =
                        nullableBaggageEligibilityInformationAdapter.fromJson(reader)
                1 -> carriersDeeplinkEligibility = nullableBooleanAdapter.fromJson(reader)
                2 -> topThreeResortingOccurred = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its local null, and a repeated key overwrites the
        // earlier value; for example, {"topThreeResortingOccurred":true} yields an object with
        // only that field set.
        return EligibilityInformation(
            baggageEligibilityInformation = baggageEligibilityInformation,
            carriersDeeplinkEligibility = carriersDeeplinkEligibility,
            topThreeResortingOccurred = topThreeResortingOccurred
        )
    }

    public override fun toJson(writer: JsonWriter, value: EligibilityInformation?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baggageEligibilityInformation")
        nullableBaggageEligibilityInformationAdapter.toJson(writer,
                value.baggageEligibilityInformation)
        writer.name("carriersDeeplinkEligibility")
        nullableBooleanAdapter.toJson(writer, value.carriersDeeplinkEligibility)
        writer.name("topThreeResortingOccurred")
        nullableBooleanAdapter.toJson(writer, value.topThreeResortingOccurred)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(")
            append("EligibilityInformation")
            append(')')
        }
}
