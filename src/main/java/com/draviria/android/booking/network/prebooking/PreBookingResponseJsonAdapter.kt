/*
 * Converts PreBookingResponse to and from JSON with Moshi. Reading walks the object once, handing
 * each known key to the matching child adapter and skipping the rest, while a bit mask records
 * which fields were present. The mask and the values then go to a constructor found by reflection,
 * which is looked up on first read and cached. Writing emits both keys in a fixed order.
 */
package com.draviria.android.booking.network.prebooking

import com.draviria.android.booking.model.logic.prebooking.Banner
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreBookingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PreBookingResponse>() {

    /**
     * Volatile so that a constructor cached by one thread is seen by others; threads racing on
     * first use each look up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PreBookingResponse>? = null

    /**
     * The key order fixes what selectName returns: 0 for banners, 1 for the flag, -1 for anything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banners", "health_declaration_required")

    private val nullableListOfBannerAdapter: JsonAdapter<List<Banner>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Banner::class.java),
            emptySet(),
            "banners"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "healthDeclarationRequired")

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(").append("PreBookingResponse").append(')')
        }.toString()
    }
    override fun fromJson(reader: JsonReader): PreBookingResponse {
        var banners: List<Banner>? = null
        var healthDeclarationRequired: Boolean? = false
        reader.beginObject()
        // All bits start set, and clearing bit 0 or 1 marks that field as read. With only
        // "banners" present, mask0 ends as 0xfffffffe, so the flag takes its default of false.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banners = nullableListOfBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    healthDeclarationRequired = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for the flag is rejected with an exception naming both
                    // the property and the key, whereas a null banners list is accepted.
                    if (healthDeclarationRequired == null) {
                        throw Util.unexpectedNull("healthDeclarationRequired", "health_declaration_required", reader)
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
        // The synthetic default-arguments constructor fills in every field whose bit is still set in mask0.
        val localConstructor: Constructor<PreBookingResponse> = this.constructorRef
            ?: PreBookingResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            banners,
            healthDeclarationRequired,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: PreBookingResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banners")
        nullableListOfBannerAdapter.toJson(writer, value.banners)
        writer.name("health_declaration_required")
        booleanAdapter.toJson(writer, value.healthDeclarationRequired)
        writer.endObject()
    }

}
