/*
 * Converts CarsSearchParams to and from a JSON object with Moshi, using property adapters fetched
 * once from the Moshi instance at construction. Reading matches each key against a fixed option
 * list and collects values into locals. It then builds the object through a reflective constructor
 * that also takes a bitmask of which defaultable properties were absent. Writing emits all eight
 * keys in a fixed order, and the constructor is looked up on the first read and cached for later
 * ones.
 */
package com.draviria.android.search.cars.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.logging.event.model.enums.Source
import org.joda.time.LocalDateTime
import java.lang.reflect.Constructor

class CarsSearchParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarsSearchParams>() {

    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pickUpLocationParams", "pickUpTime", "dropOffLocationParams", "dropOffTime", "driverAge", "source", "isDefaultAge", "isFromTravel")

    /**
     * Shared by the pick-up and drop-off location properties, just as the time adapter below
     * serves both times.
     */
    private val carLocationParamsAdapter: JsonAdapter<CarLocationParams> = moshi.adapter(CarLocationParams::class.java, setOf(), "pickUpLocationParams")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> = moshi.adapter(LocalDateTime::class.java, setOf(), "pickUpTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "driverAge")

    private val sourceAdapter: JsonAdapter<Source> = moshi.adapter(Source::class.java, setOf(), "source")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(), "isDefaultAge")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CarsSearchParams)"
    }

    @Volatile
    private var constructorRef: Constructor<CarsSearchParams>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CarsSearchParams {
        // Every bit starts set, and each of the four defaultable properties clears its own bit
        // when found (driverAge bit 4 through isFromTravel bit 7). A bit still set tells the
        // constructor to use the declared default instead of the local's placeholder.
        var i: Int = 0xffffffff.toInt()
        var pickUpLocationParams: CarLocationParams? = null
        var pickUpTime: LocalDateTime? = null
        var dropOffLocationParams: CarLocationParams? = null
        var dropOffTime: LocalDateTime? = null
        // Placeholders that reach the object only if their key was present; otherwise the default
        // chosen by the mask replaces them.
        var driverAge: Int = 0
        var source: Source? = null
        var isDefaultAge: Boolean = false
        var isFromTravel: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here, while an absent key is only caught after
                    // the loop.
                    pickUpLocationParams = carLocationParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickUpLocationParams", "pickUpLocationParams", reader)
                }
                1 -> {
                    pickUpTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickUpTime", "pickUpTime", reader)
                }
                2 -> {
                    dropOffLocationParams = carLocationParamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropOffLocationParams", "dropOffLocationParams", reader)
                }
                3 -> {
                    dropOffTime = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropOffTime", "dropOffTime", reader)
                }
                4 -> {
                    driverAge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("driverAge", "driverAge", reader)
                    // Example: with only driverAge and isFromTravel present, i goes to 0xffffffef
                    // and then 0xffffff6f, leaving bits 5 and 6 set, so source and isDefaultAge
                    // get their defaults.
                    i = i and 0xffffffef.toInt()
                }
                5 -> {
                    source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                    i = i and 0xffffffdf.toInt()
                }
                6 -> {
                    isDefaultAge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultAge", "isDefaultAge", reader)
                    i = i and 0xffffffbf.toInt()
                }
                7 -> {
                    isFromTravel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFromTravel", "isFromTravel", reader)
                    i = i and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The last two parameters are the mask and a marker object, the shape Kotlin gives
        // constructors that have default arguments.
        val localConstructor = constructorRef ?:
            CarsSearchParams::class.java.getDeclaredConstructor(CarLocationParams::class.java, LocalDateTime::class.java, CarLocationParams::class.java, LocalDateTime::class.java, Int::class.javaPrimitiveType, Source::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                constructorRef = this
            }
        // Required properties that never appeared throw a missing-property error here, before the
        // object is built; the marker slot gets null.
        return localConstructor.newInstance(
            pickUpLocationParams ?: throw Util.missingProperty("pickUpLocationParams", "pickUpLocationParams", reader),
            pickUpTime ?: throw Util.missingProperty("pickUpTime", "pickUpTime", reader),
            dropOffLocationParams ?: throw Util.missingProperty("dropOffLocationParams", "dropOffLocationParams", reader),
            dropOffTime ?: throw Util.missingProperty("dropOffTime", "dropOffTime", reader),
            driverAge,
            source,
            isDefaultAge,
            isFromTravel,
            i,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarsSearchParams?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight keys are always written, including defaulted ones, so fromJson can read every
        // property back.
        writer.name("pickUpLocationParams")
        carLocationParamsAdapter.toJson(writer, value_.pickUpLocationParams)
        writer.name("pickUpTime")
        localDateTimeAdapter.toJson(writer, value_.pickUpTime)
        writer.name("dropOffLocationParams")
        carLocationParamsAdapter.toJson(writer, value_.dropOffLocationParams)
        writer.name("dropOffTime")
        localDateTimeAdapter.toJson(writer, value_.dropOffTime)
        writer.name("driverAge")
        intAdapter.toJson(writer, value_.driverAge)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("isDefaultAge")
        booleanAdapter.toJson(writer, value_.isDefaultAge)
        writer.name("isFromTravel")
        booleanAdapter.toJson(writer, value_.isFromTravel)
        writer.endObject()
    }
}
