/*
 * Converts CarsSearchParams to and from JSON with Moshi, handing each field to an adapter fetched
 * from the Moshi instance at construction. fromJson accepts names in any order and matches them
 * against a fixed option list. It records nulls and missing required fields as messages and throws
 * once, after the whole object has been consumed. The four optional fields are tracked in a
 * bitmask so that absent ones get the same defaults the data class constructor declares. toJson
 * writes all eight fields every time, defaults included.
 */
package com.draviria.android.feature.search.cars.api

import com.draviria.android.feature.tracking.event.model.common.Source
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.LocalDateTime

class CarsSearchParamsJsonAdapter(moshi: Moshi) : JsonAdapter<CarsSearchParams>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches below
     * depend on this order; changing one without the other would fill the wrong fields.
     */
    private val options = JsonReader.Options.of("pickUpLocationParams", "pickUpTime",
            "dropOffLocationParams", "dropOffTime", "driverAge", "source",
            "isDefaultAge", "isFromTravel")

    /**
     * One adapter serves both the pick-up and drop-off locations; the times below share one
     * adapter in the same way.
     */
    private val carsFormLocationParamsAdapter =
            moshi.adapter<CarsFormLocationParams>(CarsFormLocationParams::class.java, emptySet(),
            "pickUpLocationParams")

    private val localDateTimeAdapter = moshi.adapter<LocalDateTime>(LocalDateTime::class.java,
            emptySet(), "pickUpTime")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "driverAge")

    private val sourceAdapter = moshi.adapter<Source>(Source::class.java, emptySet(), "source")

    /**
     * Shared by isDefaultAge and isFromTravel.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "isDefaultAge")

    override fun fromJson(reader: JsonReader): CarsSearchParams? {
        // All problems are collected and reported together after the object was read
        var errors = emptySet<String?>()
        var pickUpLocationParams: CarsFormLocationParams? = null
        var pickUpTime: LocalDateTime? = null
        var dropOffLocationParams: CarsFormLocationParams? = null
        var dropOffTime: LocalDateTime? = null
        // Placeholder values for the optional fields; they are used only when the matching mask
        // bit shows that the name was read.
        var driverAge = 0
        var source: Source? = null
        var isDefaultAge = false
        var isFromTravel = false
        // Set when an explicit null was already reported, so it is not reported again as missing
        var pickUpLocationParamsNull = false
        var pickUpTimeNull = false
        var dropOffLocationParamsNull = false
        var dropOffTimeNull = false
        // A bit is cleared for each optional property read; set bits take the constructor default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for any other
            // name.
            when (reader.selectName(options)) {
                0 -> {
                    val value = carsFormLocationParamsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("pickUpLocationParams",
                                "pickUpLocationParams", reader).message
                        pickUpLocationParamsNull = true
                    } else {
                        pickUpLocationParams = value
                    }
                }
                1 -> {
                    val value = localDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("pickUpTime", "pickUpTime",
                                reader).message
                        pickUpTimeNull = true
                    } else {
                        pickUpTime = value
                    }
                }
                2 -> {
                    val value = carsFormLocationParamsAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("dropOffLocationParams",
                                "dropOffLocationParams", reader).message
                        dropOffLocationParamsNull = true
                    } else {
                        dropOffLocationParams = value
                    }
                }
                3 -> {
                    val value = localDateTimeAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("dropOffTime", "dropOffTime",
                                reader).message
                        dropOffTimeNull = true
                    } else {
                        dropOffTime = value
                    }
                }
                4 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("driverAge", "driverAge",
                                reader).message
                    } else {
                        driverAge = value
                    }
                    // Clears bit 4 (0x10) even when the value was null; that case has already
                    // queued an error, so the default never replaces it.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    val value = sourceAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("source", "source", reader).message
                    } else {
                        source = value
                    }
                    // Bit 5 (0x20) tracks source.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isDefaultAge", "isDefaultAge",
                                reader).message
                    } else {
                        isDefaultAge = value
                    }
                    // Bit 6 (0x40) tracks isDefaultAge.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    val value = booleanAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("isFromTravel", "isFromTravel",
                                reader).message
                    } else {
                        isFromTravel = value
                    }
                    // Bit 7 (0x80) tracks isFromTravel.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown names and their values are consumed without effect, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that never appeared gets a missing-property message; the null flag
        // stops an explicit null from being reported a second time.
        if (!pickUpLocationParamsNull && pickUpLocationParams == null) {
            errors = errors + Util.missingProperty("pickUpLocationParams", "pickUpLocationParams",
                    reader).message
        }
        if (!pickUpTimeNull && pickUpTime == null) {
            errors = errors + Util.missingProperty("pickUpTime", "pickUpTime", reader).message
        }
        if (!dropOffLocationParamsNull && dropOffLocationParams == null) {
            errors = errors + Util.missingProperty("dropOffLocationParams",
                    "dropOffLocationParams", reader).message
        }
        if (!dropOffTimeNull && dropOffTime == null) {
            errors = errors + Util.missingProperty("dropOffTime", "dropOffTime", reader).message
        }
        // All collected messages go into a single exception, one per line, so no partly built
        // object is returned.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffff0f means bits 4 to 7 are all cleared, so every optional field appeared and the
        // full positional constructor is used. The !! operators cannot fail here, because any null
        // or missing value has already thrown above.
        if (mask0 == 0xffffff0f.toInt()) {
            return CarsSearchParams(pickUpLocationParams!!, pickUpTime!!, dropOffLocationParams!!,
                    dropOffTime!!, driverAge, source!!, isDefaultAge, isFromTravel)
        } else {
            // For example, JSON whose only optional field is driverAge leaves mask0 at 0xffffffef.
            // Bits 5 to 7 are still set, so source becomes SEARCH, isDefaultAge true and
            // isFromTravel false, while driverAge keeps the value that was read.
            return CarsSearchParams(
                    pickUpLocationParams = pickUpLocationParams!!,
                    pickUpTime = pickUpTime!!,
                    dropOffLocationParams = dropOffLocationParams!!,
                    dropOffTime = dropOffTime!!,
                    driverAge = if ((mask0 and 0x00000010) != 0) CarsSearchParams.DEFAULT_DRIVER_AGE
                    else driverAge,
                    source = if ((mask0 and 0x00000020) != 0) Source.SEARCH else source!!,
                    isDefaultAge = if ((mask0 and 0x00000040) != 0) true else isDefaultAge,
                    isFromTravel = if ((mask0 and 0x00000080) != 0) false else isFromTravel)
        }
    }

    override fun toJson(writer: JsonWriter, value: CarsSearchParams?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null; the message points to
            // nullSafe, which wraps this adapter to handle null.
            throw KotlinNullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in options order and no default is skipped, so reading this output
        // back sets every mask bit and takes the positional constructor path.
        writer.beginObject()
        writer.name("pickUpLocationParams")
        carsFormLocationParamsAdapter.toJson(writer, value.pickUpLocationParams)
        writer.name("pickUpTime")
        localDateTimeAdapter.toJson(writer, value.pickUpTime)
        writer.name("dropOffLocationParams")
        carsFormLocationParamsAdapter.toJson(writer, value.dropOffLocationParams)
        writer.name("dropOffTime")
        localDateTimeAdapter.toJson(writer, value.dropOffTime)
        writer.name("driverAge")
        intAdapter.toJson(writer, value.driverAge)
        writer.name("source")
        sourceAdapter.toJson(writer, value.source)
        writer.name("isDefaultAge")
        booleanAdapter.toJson(writer, value.isDefaultAge)
        writer.name("isFromTravel")
        booleanAdapter.toJson(writer, value.isFromTravel)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarsSearchParams)"
    }
}
