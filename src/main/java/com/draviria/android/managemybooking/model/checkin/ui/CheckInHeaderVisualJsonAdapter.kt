/*
 * Converts CheckInHeaderVisual to and from a JSON object with Moshi. fromJson holds each field in
 * a local nullable variable as keys arrive in any order. It builds the object only after the JSON
 * object closes, and fails if a required string is null or absent. toJson writes the five keys in
 * a fixed order. The delegate adapters come from the Moshi instance given to the constructor; they
 * are built once and reused on every call.
 */
package com.draviria.android.managemybooking.model.checkin.ui

import com.draviria.android.search.travelform.viewmodel.CarrierType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInHeaderVisualJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInHeaderVisual>() {
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 4 in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("routeText", "statusText", "statusTextColor", "carrierCode",
            "carrierType")
    /**
     * One adapter is shared by the three required string fields: routeText, statusText and
     * carrierCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "routeText")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "statusTextColor")
    private val nullableCarrierTypeAdapter: JsonAdapter<CarrierType?> =
        moshi.adapter(CarrierType::class.java, emptySet(), "carrierType")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CheckInHeaderVisual").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInHeaderVisual {
        var routeText: String? = null
        var statusText: String? = null
        var statusTextColor: Int? = null
        var carrierCode: String? = null
        var carrierType: CarrierType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that matches no option gives -1. It is skipped along with its value, so extra
            // keys never fail parsing.
            when (reader.selectName(options)) {
                // An explicit null fails here with unexpectedNull. A key that never appears fails
                // later with missingProperty.
                0 -> routeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeText",
                    "routeText", reader)
                1 -> statusText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusText",
                    "statusText", reader)
                // statusTextColor and carrierType accept null and stay null when absent.
                2 -> statusTextColor = nullableIntAdapter.fromJson(reader)
                3 -> carrierCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrierCode",
                    "carrierCode", reader)
                4 -> carrierType = nullableCarrierTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins, because each read overwrites the local.
        return CheckInHeaderVisual(
            routeText = routeText ?: throw Util.missingProperty("routeText", "routeText", reader),
            statusText = statusText ?: throw Util.missingProperty("statusText", "statusText",
                    reader),
            statusTextColor = statusTextColor,
            carrierCode = carrierCode ?: throw Util.missingProperty("carrierCode", "carrierCode",
                    reader),
            carrierType = carrierType
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInHeaderVisual?) {
        // To write null, wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routeText")
        stringAdapter.toJson(writer, value.routeText)
        writer.name("statusText")
        stringAdapter.toJson(writer, value.statusText)
        writer.name("statusTextColor")
        // Whether a null value still writes its key depends on the writer's serializeNulls
        // setting.
        nullableIntAdapter.toJson(writer, value.statusTextColor)
        writer.name("carrierCode")
        stringAdapter.toJson(writer, value.carrierCode)
        writer.name("carrierType")
        nullableCarrierTypeAdapter.toJson(writer, value.carrierType)
        writer.endObject()
    }
}
