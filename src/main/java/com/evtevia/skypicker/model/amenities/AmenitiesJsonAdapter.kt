/*
 * Converts Amenities to and from JSON objects by matching each of the eight property names to a
 * delegate adapter taken from the Moshi instance at construction. Reading collects values into
 * locals and records in a bit mask which keys were present. It then calls the Kotlin defaults
 * constructor, so absent keys keep their declared defaults. That constructor is looked up once by
 * reflection and cached, and writing emits all eight names in declaration order.
 */
package com.evtevia.skypicker.model.amenities

import com.draviria.android.search.travelform.network.request.FlightParameters.CabinClass
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evtevia.skypicker.model.amenities.Amenities.PowerInSeat
import com.evtevia.skypicker.model.amenities.Amenities.SeatAudioVideo
import com.evtevia.skypicker.model.amenities.Amenities.SeatSize
import java.lang.reflect.Constructor

/**
 * ````
 * data class Amenities(
 *   val id: String = "",
 *   val wifiEnabled: Boolean? = null,
 *   val cabinClass: CabinClass? = null,
 *   val seatPitch: SeatSize? = null,
 *   val seatWidth: SeatSize? = null,
 *   val seatRecline: SeatSize? = null,
 *   val seatAudioVideo: SeatAudioVideo? = null,
 *   val powerInSeat: PowerInSeat? = null
 * ) : JsonObject()
 * ````
 */
class AmenitiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Amenities>() {

    /**
     * Order matters: selectName returns the index into this list, and the when branches in
     * fromJson rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "wifiEnabled",
            "cabinClass", "seatPitch", "seatWidth", "seatRecline", "seatAudioVideo",
            "powerInSeat")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "wifiEnabled")

    private val nullableCabinClassAdapter: JsonAdapter<CabinClass?> =
            moshi.adapter(CabinClass::class.java, emptySet(), "cabinClass")

    /**
     * One SeatSize adapter serves seatPitch, seatWidth and seatRecline.
     */
    private val nullableSeatSizeAdapter: JsonAdapter<SeatSize?> =
            moshi.adapter(SeatSize::class.java, emptySet(), "seatPitch")

    private val nullableSeatAudioVideoAdapter: JsonAdapter<SeatAudioVideo?> =
            moshi.adapter(SeatAudioVideo::class.java, emptySet(), "seatAudioVideo")

    private val nullablePowerInSeatAdapter: JsonAdapter<PowerInSeat?> =
            moshi.adapter(PowerInSeat::class.java, emptySet(), "powerInSeat")

    /**
     * Caches the defaults constructor; it is volatile so other threads see it once set, and a race
     * only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Amenities>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Amenities").append(')')
    }

    /**
     * Expects the reader to be positioned at a JSON object; beginObject throws otherwise, and the
     * whole object is consumed through endObject.
     */
    override fun fromJson(reader: JsonReader): Amenities {
        var id: String? = null
        var wifiEnabled: Boolean? = null
        var cabinClass: CabinClass? = null
        var seatPitch: SeatSize? = null
        var seatWidth: SeatSize? = null
        var seatRecline: SeatSize? = null
        var seatAudioVideo: SeatAudioVideo? = null
        var powerInSeat: PowerInSeat? = null

        // All bits set means every parameter takes its default; each key read clears its own bit,
        // and index n clears bit n. With only id and powerInSeat present, the mask ends as
        // 0xffffff7e, so the other six parameters use their defaults.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of the matching name or -1; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, so extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for id is rejected, while a missing id falls back to
                    // the empty default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit null still clears the bit, so the parameter receives the null
                    // read rather than its default; for this field the two are the same.
                    wifiEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    cabinClass = nullableCabinClassAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    seatPitch = nullableSeatSizeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    seatWidth = nullableSeatSizeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    seatRecline = nullableSeatSizeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    seatAudioVideo = nullableSeatAudioVideoAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    powerInSeat = nullablePowerInSeatAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<Amenities> = this.constructorRef
            ?: Amenities::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaObjectType, CabinClass::class.java,
                    SeatSize::class.java, SeatSize::class.java, SeatSize::class.java,
                    SeatAudioVideo::class.java, PowerInSeat::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caching happens only after a successful lookup; if
                        // getDeclaredConstructor throws NoSuchMethodException, nothing is stored.
                        this.constructorRef = it
                }
        // Arguments follow the constructor's order: the eight values, then the mask, then null for
        // the marker parameter.
        return localConstructor.newInstance(
            id,
            wifiEnabled,
            cabinClass,
            seatPitch,
            seatWidth,
            seatRecline,
            seatAudioVideo,
            powerInSeat,
            mask,
            null
            )
    }

    /**
     * Writes every property under its key in declaration order; whether null values appear in the
     * output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Amenities?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("wifiEnabled")
        nullableBooleanAdapter.toJson(writer, value.wifiEnabled)
        writer.name("cabinClass")
        nullableCabinClassAdapter.toJson(writer, value.cabinClass)
        writer.name("seatPitch")
        nullableSeatSizeAdapter.toJson(writer, value.seatPitch)
        writer.name("seatWidth")
        nullableSeatSizeAdapter.toJson(writer, value.seatWidth)
        writer.name("seatRecline")
        nullableSeatSizeAdapter.toJson(writer, value.seatRecline)
        writer.name("seatAudioVideo")
        nullableSeatAudioVideoAdapter.toJson(writer, value.seatAudioVideo)
        writer.name("powerInSeat")
        nullablePowerInSeatAdapter.toJson(writer, value.powerInSeat)
        writer.endObject()
    }
}
