/*
 * Converts JSON objects to and from MigrationHelper.V65AffilParameters, whose three properties are
 * two nullable strings and a nullable Long. fromJson clears one mask bit for each recognized name.
 * It then calls the primary constructor if all three names were present, or otherwise the cached
 * reflective defaults constructor. toJson writes all three names in options order.
 */
package com.draviria.android.core.helper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

/** GENERATED CLASS PROVIDING JsonAdapter FOR [MigrationHelper.V65AffilParameters] */
internal class MigrationHelper_V65AffilParametersJsonAdapter(moshi: Moshi) : JsonAdapter<MigrationHelper.V65AffilParameters>() {
    private val options = JsonReader.Options.of("deeplink", "timestamp", "affilId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")
    /**
     * Long::class.javaObjectType asks for the boxed java.lang.Long, matching the nullable
     * timestamp property.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    // Synthetic constructor that applies default values for the properties whose mask bit is still set.
    @Volatile
    private var constructorRef: Constructor<MigrationHelper.V65AffilParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrationHelper.V65AffilParameters)"

    override fun fromJson(reader: JsonReader): MigrationHelper.V65AffilParameters {
      val errors: Set<String> = emptySet()
      var deeplink: String? = null
      var timestamp: Long? = null
      var affilId: String? = null
      // One bit per property; a bit is cleared once its name has been read.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            deeplink = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1.inv()
          }
          1 -> {
            timestamp = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
          }
          2 -> {
            affilId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      if (errors.size != 0) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      // Clearing bits 0, 1 and 2 gives -1 AND NOT 7, which is -8. If only timestamp was missing,
      // the mask is -6 because bit 1 is still set, and the defaults constructor fills in
      // timestamp.
      if (mask0 == -8) {
        return MigrationHelper.V65AffilParameters(
            deeplink = deeplink,
            timestamp = timestamp,
            affilId = affilId
        )
      }
      // The parameter types must mirror the synthetic constructor exactly, including the boxed
      // Long, or getDeclaredConstructor throws NoSuchMethodException. The result is cached for
      // later reads.
      val localConstructor = this.constructorRef
          ?: MigrationHelper.V65AffilParameters::class.java.getDeclaredConstructor(
              String::class.java, Long::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask marks which parameters take their defaults, and the final null fills the marker
      // slot.
      return localConstructor.newInstance(
          deeplink,
          timestamp,
          affilId,
          mask0,
          null
      )
    }

    /**
     * A null timestamp goes through nullableLongAdapter in the same way that null strings go
     * through the string adapter.
     */
    override fun toJson(writer: JsonWriter, value: MigrationHelper.V65AffilParameters?) {
      if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("deeplink")
      nullableStringAdapter.toJson(writer, value.deeplink)
      writer.name("timestamp")
      nullableLongAdapter.toJson(writer, value.timestamp)
      writer.name("affilId")
      nullableStringAdapter.toJson(writer, value.affilId)
      writer.endObject()
    }
}
