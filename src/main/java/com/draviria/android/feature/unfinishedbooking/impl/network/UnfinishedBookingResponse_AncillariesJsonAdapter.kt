/*
 * Converts UnfinishedBookingResponse.Ancillaries to and from JSON with Moshi through five optional
 * keys. Three object keys are delegated to nested adapters and two flags share one nullable
 * Boolean adapter. fromJson treats a missing key and a JSON null alike and leaves that field null.
 * It skips unknown keys and builds the Ancillaries value once the object is closed. toJson writes
 * the five keys in a fixed order.
 */
package com.draviria.android.feature.unfinishedbooking.impl.network

import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.AncillaryBundle
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.ServicePackage
import com.draviria.android.feature.unfinishedbooking.impl.network.UnfinishedBookingResponse.TicketFare
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnfinishedBookingResponse_AncillariesJsonAdapter(moshi: Moshi) :
        JsonAdapter<Any>() {
    /**
     * The list order defines the indexes returned by selectName, which the when branches in
     * fromJson match; "guarantee" is 3 and "airHelpPlus" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketFare", "servicePackage",
            "ancillaryBundle", "guarantee", "airHelpPlus")
    private val nullableTicketFareAdapter: JsonAdapter<TicketFare?> =
            moshi.adapter(TicketFare::class.java, kotlin.collections.emptySet(), "ticketFare")

    private val nullableServicePackageAdapter: JsonAdapter<ServicePackage?> =
            moshi.adapter(ServicePackage::class.java, kotlin.collections.emptySet(),
                    "servicePackage")

    private val nullableAncillaryBundleAdapter: JsonAdapter<AncillaryBundle?> =
            moshi.adapter(AncillaryBundle::class.java, kotlin.collections.emptySet(),
                    "ancillaryBundle")

    /**
     * Uses the boxed Boolean type so that a JSON null can be read and written. The same instance
     * serves guarantee and airHelpPlus.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        kotlin.collections.emptySet(), "guarantee")

    /**
     * Example: {} and {"guarantee":null} both return Ancillaries with all five fields null, and
     * {"guarantee":true,"x":1} sets only guarantee and skips "x".
     */
    override fun fromJson(reader: JsonReader): Any {
        var ticketFare: TicketFare? = null
        var servicePackage: ServicePackage? = null
        var ancillaryBundle: AncillaryBundle? = null
        var guarantee: Boolean? = null
        var airHelpPlus: Boolean? = null
        var errors = kotlin.collections.emptySet<String>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key is assigned when read, so a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> ticketFare = nullableTicketFareAdapter.fromJson(reader)
                1 -> servicePackage = nullableServicePackageAdapter.fromJson(reader)
                2 -> ancillaryBundle = nullableAncillaryBundleAdapter.fromJson(reader)
                3 -> guarantee = nullableBooleanAdapter.fromJson(reader)
                4 -> airHelpPlus = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its value are skipped together to keep the reader aligned
                    // on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        } else {
            return UnfinishedBookingResponse.Ancillaries(
                ticketFare = ticketFare,
                servicePackage = servicePackage,
                ancillaryBundle = ancillaryBundle,
                guarantee = guarantee,
                airHelpPlus = airHelpPlus
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Any other type passed in fails this cast with a ClassCastException.
            value as UnfinishedBookingResponse.Ancillaries
            writer.beginObject()
            // All five keys are named even for null values. Whether a null pair is emitted depends
            // on the writer's serializeNulls setting.
            writer.name("ticketFare")
            nullableTicketFareAdapter.toJson(writer, value.ticketFare)
            writer.name("servicePackage")
            nullableServicePackageAdapter.toJson(writer, value.servicePackage)
            writer.name("ancillaryBundle")
            nullableAncillaryBundleAdapter.toJson(writer, value.ancillaryBundle)
            writer.name("guarantee")
            nullableBooleanAdapter.toJson(writer, value.guarantee)
            writer.name("airHelpPlus")
            nullableBooleanAdapter.toJson(writer, value.airHelpPlus)
            writer.endObject()
        }
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(UnfinishedBookingResponse.Ancillaries)"
}
