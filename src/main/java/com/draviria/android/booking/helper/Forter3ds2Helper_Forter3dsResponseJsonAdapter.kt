/*
 * Converts Forter3dsResponse to and from JSON with Moshi's streaming reader and writer. Reading
 * matches each key against a fixed options table by index, skips keys it does not know, and builds
 * the data class once the object closes; writing emits the five keys in the same order. All five
 * fields share one nullable String adapter.
 */
package com.draviria.android.booking.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE BY MOSHI CODEGEN
 */
public class Forter3ds2Helper_Forter3dsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<Forter3ds2Helper.Forter3dsResponse>() {
    /**
     * Order matters: selectName returns the index of the matched entry, which the when branches in
     * fromJson rely on, so 0 is PaRes and 4 is messageType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaRes", "acsTransID",
            "transStatus", "messageVersion", "messageType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paRes")

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("Forter3ds2Helper.Forter3dsResponse").append(')')} 


    public override fun fromJson(reader: JsonReader): Forter3ds2Helper.Forter3dsResponse {
        var paRes: String? = null
        var acsTransId: String? = null
        var transStatus: String? = null
        var messageVersion: String? = null
        var messageType: String? = null
        reader.beginObject()
        // Absent keys leave their field null; a repeated key overwrites the earlier value, so the
        // last occurrence wins.
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> paRes = nullableStringAdapter.fromJson(reader)
            1 -> acsTransId = nullableStringAdapter.fromJson(reader)
            2 -> transStatus = nullableStringAdapter.fromJson(reader)
            3 -> messageVersion = nullableStringAdapter.fromJson(reader)
            4 -> messageType = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // selectName returns -1 for names outside options, e.g. "eci"; both the name and its
              // value are skipped so the reader moves on to the next key.
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return Forter3ds2Helper.Forter3dsResponse(
            paRes = paRes,
            acsTransId = acsTransId,
            transStatus = transStatus,
            messageVersion = messageVersion,
            messageType = messageType
        )
    }

    public override fun toJson(writer: JsonWriter, value: Forter3ds2Helper.Forter3dsResponse?) {
        // Null is rejected rather than written; callers that need null output must wrap the
        // adapter in nullSafe.
        if (value == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PaRes")
        nullableStringAdapter.toJson(writer, value.paRes)
        writer.name("acsTransID")
        nullableStringAdapter.toJson(writer, value.acsTransId)
        writer.name("transStatus")
        nullableStringAdapter.toJson(writer, value.transStatus)
        writer.name("messageVersion")
        nullableStringAdapter.toJson(writer, value.messageVersion)
        writer.name("messageType")
        nullableStringAdapter.toJson(writer, value.messageType)
        writer.endObject()
    }
}
