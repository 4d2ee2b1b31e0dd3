/*
 * Converts UtmParams to and from a JSON object of twelve nullable string fields under utm_ and
 * mkt_ keys. Reading stores each known key in its own local and records which keys appeared in a
 * bit mask. It then passes the values and the mask to a constructor found by reflection. Writing
 * emits all twelve keys in a fixed order. One string adapter serves every field, and the reflected
 * constructor is cached across calls.
 */
package com.draviria.android.booking.model.bookflight.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
public class UtmParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UtmParams>() {
    /**
     * Filled on the first fromJson call and reused afterward; two threads racing here only repeat
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UtmParams>? = null

    /**
     * The position of each name is the index selectName returns, which must match both the when
     * branch and the mask bit for that field; reordering one means reordering all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "utm_source",
        "utm_medium",
        "utm_content",
        "utm_campaign",
        "utm_term",
        "mkt_agency",
        "mkt_campaign",
        "mkt_form",
        "mkt_email",
        "mkt_route",
        "mkt_origin",
        "mkt_postback",
    )
    /**
     * Shared by all twelve fields; a JSON null reads as null and still clears that field's bit, so
     * an explicit null overrides the default, unlike an absent key.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "utm_source")

    override fun toString(): String = "GeneratedJsonAdapter(" + "UtmParams" + ")"

    override fun fromJson(reader: JsonReader): UtmParams? {
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmContent: String? = null
        var utmCampaign: String? = null
        var utmTerm: String? = null
        var mktAgency: String? = null
        var mktCampaign: String? = null
        var mktForm: String? = null
        var mktEmail: String? = null
        var mktRoute: String? = null
        var mktOrigin: String? = null
        var mktPostback: String? = null
        // Each field read clears its bit; fields whose bit stays set take their default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a matching name in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> { utmSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> { utmMedium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> { utmContent = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> { utmCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> { utmTerm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> { mktAgency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> { mktCampaign = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> { mktForm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> { mktEmail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> { mktRoute = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> { mktOrigin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> { mktPostback = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields in the payload
                    // don't fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list is the twelve strings, the int mask and the marker type, and it must
        // line up with UtmParams' constructor or getDeclaredConstructor throws.
        val localConstructor: Constructor<UtmParams> = this.constructorRef
            ?: UtmParams::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // A key repeated in the input keeps only its last value; the trailing null fills the
        // marker slot.
        return localConstructor.newInstance(
            utmSource,
            utmMedium,
            utmContent,
            utmCampaign,
            utmTerm,
            mktAgency,
            mktCampaign,
            mktForm,
            mktEmail,
            mktRoute,
            mktOrigin,
            mktPostback,
            mask0,
            null,
        )
    }

    /**
     * A null UtmParams is rejected, but null fields are still written through the shared adapter
     * as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, `value`: UtmParams?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("utm_source")
        nullableStringAdapter.toJson(writer, `value`.utm_source)
        writer.name("utm_medium")
        nullableStringAdapter.toJson(writer, `value`.utm_medium)
        writer.name("utm_content")
        nullableStringAdapter.toJson(writer, `value`.utm_content)
        writer.name("utm_campaign")
        nullableStringAdapter.toJson(writer, `value`.utm_campaign)
        writer.name("utm_term")
        nullableStringAdapter.toJson(writer, `value`.utm_term)
        writer.name("mkt_agency")
        nullableStringAdapter.toJson(writer, `value`.mkt_agency)
        writer.name("mkt_campaign")
        nullableStringAdapter.toJson(writer, `value`.mkt_campaign)
        writer.name("mkt_form")
        nullableStringAdapter.toJson(writer, `value`.mkt_form)
        writer.name("mkt_email")
        nullableStringAdapter.toJson(writer, `value`.mkt_email)
        writer.name("mkt_route")
        nullableStringAdapter.toJson(writer, `value`.mkt_route)
        writer.name("mkt_origin")
        nullableStringAdapter.toJson(writer, `value`.mkt_origin)
        writer.name("mkt_postback")
        nullableStringAdapter.toJson(writer, `value`.mkt_postback)
        writer.endObject()
    }
}
