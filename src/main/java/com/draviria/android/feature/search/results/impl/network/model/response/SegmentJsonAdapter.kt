/*
 * Converts Segment objects to and from JSON objects through Moshi. The only required field is id.
 * fromJson records a null or missing id as an error and throws after the whole object has been
 * read, while the other eight fields simply stay null when absent. Fields of the same type share
 * one adapter: source and destination share stopAdapter, and carrier and operatingCarrier share
 * carrierAdapter. toJson writes all nine keys in options order.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

internal class SegmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Segment>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches. For example, "cabinClass" is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "source", "destination",
            "duration", "code", "carrier", "operatingCarrier", "cabinClass", "hiddenDestination")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * One Stop adapter serves both source and destination, since both fields have the same type.
     */
    private val stopAdapter: JsonAdapter<Stop?> = moshi.adapter<Stop?>(Stop::class.java, emptySet(),
            "source")

    /**
     * The boxed Integer type lets a JSON null become a null duration instead of failing as a
     * primitive int.
     */
    private val durationAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "duration")

    private val codeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "code")

    /**
     * Shared by carrier and operatingCarrier, which both hold a Carrier.
     */
    private val carrierAdapter: JsonAdapter<Carrier?> = moshi.adapter<Carrier?>(Carrier::class.java,
            emptySet(), "carrier")

    private val cabinClassAdapter: JsonAdapter<CabinClassType?> =
            moshi.adapter<CabinClassType?>(CabinClassType::class.java, emptySet(), "cabinClass")

    private val stationAdapter: JsonAdapter<Station?> = moshi.adapter<Station?>(Station::class.java,
            emptySet(), "hiddenDestination")

    override fun fromJson(reader: JsonReader): Segment {
        var id: String? = null
        var source: Stop? = null
        var destination: Stop? = null
        var duration: Int? = null
        var code: String? = null
        var carrier: Carrier? = null
        var operatingCarrier: Carrier? = null
        var cabinClass: CabinClassType? = null
        var hiddenDestination: Station? = null
        // A set, so an identical message reported twice appears only once in the exception.
        var errors = emptySet<String>()

        // Set when id was given an explicit null, so it is not reported as missing too
        var idSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        errors = errors + Util.unexpectedNull("id", "id", reader).message!!
                        idSetToNull = true // id is NonNull
                    }
                }
                // Each of these nullable fields stays null, with no error, when its key is absent
                // or given null.
                1 -> source = stopAdapter.fromJson(reader)
                2 -> destination = stopAdapter.fromJson(reader)
                3 -> duration = durationAdapter.fromJson(reader)
                4 -> code = codeAdapter.fromJson(reader)
                5 -> carrier = carrierAdapter.fromJson(reader)
                6 -> operatingCarrier = carrierAdapter.fromJson(reader)
                7 -> cabinClass = cabinClassAdapter.fromJson(reader)
                8 -> hiddenDestination = stationAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name and its whole value are discarded, so extra fields from the
                    // server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"code":"X"} adds a missing-property message for id, while {"id":null} adds
        // only the unexpected-null message, because idSetToNull is already true.
        if (!idSetToNull && id == null) {
            // id is NonNull
            errors = errors + Util.missingProperty("id", "id", reader).message!!
        }
        // Every collected problem goes into one exception, one message per line.
        if (errors.isNotEmpty()) {
            // all collected problems are reported together, one per line
            throw JsonDataException(errors.joinToString("\n"))
        }

        // id!! cannot fail here, because a null id would have added an error and thrown above.
        return Segment(id!!, source, destination, duration, code, carrier, operatingCarrier,
                cabinClass, hiddenDestination)
    }

    override fun toJson(writer: JsonWriter, value: Segment?) {
        // Null input is rejected; as the message says, callers that need to write null must wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, and each field is passed to its
        // adapter even when null.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("source")
        stopAdapter.toJson(writer, value.source)

        writer.name("destination")
        stopAdapter.toJson(writer, value.destination)

        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)

        writer.name("code")
        codeAdapter.toJson(writer, value.code)

        writer.name("carrier")
        carrierAdapter.toJson(writer, value.carrier)

        writer.name("operatingCarrier")
        carrierAdapter.toJson(writer, value.operatingCarrier)

        writer.name("cabinClass")
        cabinClassAdapter.toJson(writer, value.cabinClass)

        writer.name("hiddenDestination")
        stationAdapter.toJson(writer, value.hiddenDestination)

        writer.endObject()
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder(40)
        stringBuilder.append("GeneratedJsonAdapter(").append("Segment").append(')')
        return stringBuilder.toString()
    }
}
