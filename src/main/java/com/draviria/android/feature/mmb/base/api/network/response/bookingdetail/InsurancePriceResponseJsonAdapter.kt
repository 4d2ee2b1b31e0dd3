/*
 * Converts InsurancePriceResponse to and from a JSON object keyed travel_basic and travel_plus.
 * fromJson reads the keys in any order, records in a bit mask which ones appeared, and collects
 * null-value errors. It then builds the object directly or, if a key was absent, through a
 * reflective defaults constructor cached in constructorRef.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

/**
 * [JsonAdapter] for [InsurancePriceResponse].
 */
@Suppress("DEPRECATION")
public class InsurancePriceResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<InsurancePriceResponse>() {
    /**
     * This order sets the indexes selectName returns: 0 for travel_basic, 1 for travel_plus, and
     * -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "travel_basic",
            "travel_plus")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "travelBasic")

    public override fun toString(): String = "GeneratedJsonAdapter(" + "InsurancePriceResponse" +
            ")"

    public override fun fromJson(reader: JsonReader): InsurancePriceResponse {
        var travelBasic: Float? = 0.0f
        var travelPlus: Float? = 0.0f
        // All bits start set. Reading a key clears bit 0 for travelBasic or bit 1 for travelPlus,
        // and any bit left set tells the constructor to use that parameter's default.
        var mask0 = -1
        // Null values are collected and reported together after the whole object was read
        var errors: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = floatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("travelBasic", "travel_basic",
                                reader).message
                    } else {
                        travelBasic = value
                    }
                    // The bit is cleared even when the value was null, because that case throws
                    // after the loop anyway.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = floatAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("travelPlus", "travel_plus",
                                reader).message
                    } else {
                        travelPlus = value
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is thrown only after endObject, so one message lists every null field, one per
        // line.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Both low bits cleared means both keys appeared. Example: JSON with only travel_plus
        // gives -1 and 0xfffffffd = 0xfffffffd, so the else branch runs and travelBasic gets its
        // default of 0.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            InsurancePriceResponse(
                    travelBasic = travelBasic!!,
                    travelPlus = travelPlus!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<InsurancePriceResponse> =
                    this.constructorRef ?: InsurancePriceResponse::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                            Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are both values, holding 0.0f placeholders for absent keys, then the
            // mask and a null marker parameter.
            localConstructor.newInstance(
                    travelBasic,
                    travelPlus,
                    mask0,
                    null
            )
        }
    }

    /**
     * Both keys are written in the same order as options, and a null response throws instead.
     */
    public override fun toJson(writer: JsonWriter, value: InsurancePriceResponse?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("travel_basic")
        floatAdapter.toJson(writer, value.travelBasic)
        writer.name("travel_plus")
        floatAdapter.toJson(writer, value.travelPlus)
        writer.endObject()
    }

    /**
     * It is volatile so a constructor found on one thread is seen by others; racing first calls
     * just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InsurancePriceResponse>? = null
}
