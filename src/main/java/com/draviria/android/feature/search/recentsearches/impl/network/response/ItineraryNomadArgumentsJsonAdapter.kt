/*
 * Converts ItineraryNomadArguments to and from JSON with Moshi and treats stopovers as the one
 * required property. fromJson reads keys in any order and dispatches each to a delegate adapter by
 * its index in the name table. It collects problems with stopovers into a message set instead of
 * failing at the first one. After the closing brace it adds a missing-property message if
 * stopovers never arrived, then either throws one JsonDataException listing all messages or builds
 * the object. toJson writes all six names through the same delegates.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException
import kotlin.collections.emptySet

class ItineraryNomadArgumentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ItineraryNomadArguments>() {

    /**
     * Indices 0 to 5 in this table are the branch numbers in fromJson; the two must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "destination",
            "nightsCount", "outboundDepartureDate", "inboundDepartureDate", "stopovers")

    private val nullableIdsAndSlugsAdapter: JsonAdapter<IdsAndSlugs?> =
        moshi.adapter(IdsAndSlugs::class.java, emptySet(), "source")

    private val nullableRangeAdapter: JsonAdapter<Range?> =
        moshi.adapter(Range::class.java, emptySet(), "nightsCount")

    private val nullableDateRangeAdapter: JsonAdapter<DateRange?> =
        moshi.adapter(DateRange::class.java, emptySet(), "outboundDepartureDate")

    /**
     * The declared element type is nullable; a null for the list itself is handled separately in
     * fromJson.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<StopoverArguments?>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    StopoverArguments::class.java), emptySet(), "stopovers")

    @Suppress("NullableBooleanElvis")
    override fun fromJson(reader: JsonReader): ItineraryNomadArguments? {
        var errors: Set<String?> = emptySet()

        reader.beginObject()
        var source: IdsAndSlugs? = null
        var destination: IdsAndSlugs? = null
        var nightsCount: Range? = null
        var outboundDepartureDate: DateRange? = null
        var inboundDepartureDate: DateRange? = null
        var stopovers: List<StopoverArguments?>? = null
        // Tracks whether the stopovers key was seen with a null value, because stopovers alone
        // cannot tell that case apart from an absent key: both leave it null.
        var stopoversSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> source = nullableIdsAndSlugsAdapter.fromJson(reader)
                1 -> destination = nullableIdsAndSlugsAdapter.fromJson(reader)
                2 -> nightsCount = nullableRangeAdapter.fromJson(reader)
                3 -> outboundDepartureDate = nullableDateRangeAdapter.fromJson(reader)
                4 -> inboundDepartureDate = nullableDateRangeAdapter.fromJson(reader)
                5 -> {
                    val _tmp = listOfNullableEAdapter.fromJson(reader)
                    if (_tmp == null) {
                        // Records the problem and keeps reading, so the remaining keys are still
                        // consumed and the object is closed before any throw.
                        errors += Util.unexpectedNull("stopovers", "stopovers", reader).message
                        // An explicit null is already reported, so it is not also reported as missing.
                        stopoversSet = true
                    } else {
                        // A later duplicate stopovers key overwrites this list.
                        stopovers = _tmp
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"source":null} reaches here with stopovers null and the flag false, which gives one
        // missing-property message; {"stopovers":null} gives only the unexpected-null message
        // recorded earlier.
        if (stopovers == null && !stopoversSet) {
            errors += Util.missingProperty("stopovers", "stopovers", reader).message
        }
        // All collected messages are joined one per line into a single exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        return ItineraryNomadArguments(
                source = source,
                destination = destination,
                nightsCount = nightsCount,
                outboundDepartureDate = outboundDepartureDate,
                inboundDepartureDate = inboundDepartureDate,
                stopovers = stopovers!!
        )
    }

    /**
     * Rejects a null value; a non-null object always gets all six names written, and null
     * properties are left to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ItineraryNomadArguments?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("source")
        nullableIdsAndSlugsAdapter.toJson(writer, value.source)
        writer.name("destination")
        nullableIdsAndSlugsAdapter.toJson(writer, value.destination)
        writer.name("nightsCount")
        nullableRangeAdapter.toJson(writer, value.nightsCount)
        writer.name("outboundDepartureDate")
        nullableDateRangeAdapter.toJson(writer, value.outboundDepartureDate)
        writer.name("inboundDepartureDate")
        nullableDateRangeAdapter.toJson(writer, value.inboundDepartureDate)
        writer.name("stopovers")
        // stopovers is non-null by type, so the array is always written, as [] when empty.
        listOfNullableEAdapter.toJson(writer, value.stopovers)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ItineraryNomadArguments)"
}
