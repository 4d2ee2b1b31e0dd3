/*
 * Converts JSON objects to and from MigrationHelper.V65MarketingParameters, which has a nullable
 * Long timestamp in second position and thirteen nullable string properties. Reading walks the
 * object once, storing each recognized value and clearing its bit in mask0. After endObject, the
 * mask decides between the primary constructor, used when all fourteen names appeared, and the
 * Kotlin defaults constructor, which is looked up once by reflection and kept in constructorRef.
 * Writing emits the fourteen names in the order of options.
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

/** GENERATED CLASS PROVIDING JsonAdapter FOR [MigrationHelper.V65MarketingParameters] */
internal class MigrationHelper_V65MarketingParametersJsonAdapter(moshi: Moshi) : JsonAdapter<MigrationHelper.V65MarketingParameters>() {
    /**
     * Position 1 is timestamp, so the Long branch is index 1 and bit 0x2. Every other name uses
     * its position here as both its when branch and its mask bit.
     */
    private val options = JsonReader.Options.of("deeplink", "timestamp", 
      "utmSource", "utmMedium", "utmContent", "utmCampaign", "utmTerm", "mktAgency", "mktCampaign",
      "mktForm", "mktEmail", "mktRoute", "mktOrigin", "mktPostback")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")
    /**
     * This adapter is used only for timestamp, and the string adapter above serves all other
     * properties.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "timestamp")

    // Synthetic constructor that applies default values for the properties whose mask bit is still set.
    @Volatile
    private var constructorRef: Constructor<MigrationHelper.V65MarketingParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrationHelper.V65MarketingParameters)"

    /**
     * Each local starts at null. Only the mask, not the local's value, shows whether a name was
     * present.
     */
    override fun fromJson(reader: JsonReader): MigrationHelper.V65MarketingParameters {
      val errors: Set<String> = emptySet()
      var deeplink: String? = null
      var timestamp: Long? = null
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
            // An explicit JSON null still clears bit 0x2, so the object gets a null timestamp
            // rather than the default.
            timestamp = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0x2.inv()
          }
          2 -> {
            utmSource = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4.inv()
          }
          3 -> {
            utmMedium = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8.inv()
          }
          4 -> {
            utmContent = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x10.inv()
          }
          5 -> {
            utmCampaign = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x20.inv()
          }
          6 -> {
            utmTerm = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x40.inv()
          }
          7 -> {
            mktAgency = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x80.inv()
          }
          8 -> {
            mktCampaign = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x100.inv()
          }
          9 -> {
            mktForm = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x200.inv()
          }
          10 -> {
            mktEmail = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x400.inv()
          }
          11 -> {
            mktRoute = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x800.inv()
          }
          12 -> {
            mktOrigin = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1000.inv()
          }
          13 -> {
            mktPostback = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2000.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Names outside options are discarded together with their values, so extra fields in
            // the input neither fail the read nor reach the object.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      if (errors.size != 0) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      // With all fourteen names seen, -1 with 0x3FFF removed is -16384. If only timestamp was
      // absent, mask0 is -16382 and the defaults path runs instead.
      if (mask0 == -16384) {
        return MigrationHelper.V65MarketingParameters(
            deeplink = deeplink,
            timestamp = timestamp,
            utmSource = utmSource,
            utmMedium = utmMedium,
            utmContent = utmContent,
            utmCampaign = utmCampaign,
            utmTerm = utmTerm,
            mktAgency = mktAgency,
            mktCampaign = mktCampaign,
            mktForm = mktForm,
            mktEmail = mktEmail,
            mktRoute = mktRoute,
            mktOrigin = mktOrigin,
            mktPostback = mktPostback
        )
      }
      // The second parameter is the boxed Long for timestamp. Order and count must mirror the
      // constructor, followed by the Int mask and the marker class, or the lookup fails.
      val localConstructor = this.constructorRef
          ?: MigrationHelper.V65MarketingParameters::class.java.getDeclaredConstructor(
              String::class.java, Long::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The arguments follow the parameter order above. Each set bit in mask0 makes the
      // constructor use a default for that slot, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          deeplink,
          timestamp,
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
          null
      )
    }

    /**
     * Every property is written in options order, with timestamp passed to the Long adapter and
     * all others to the string adapter. A null value is handed to its adapter like any other.
     */
    override fun toJson(writer: JsonWriter, value: MigrationHelper.V65MarketingParameters?) {
      if (value == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("deeplink")
      nullableStringAdapter.toJson(writer, value.deeplink)
      writer.name("timestamp")
      nullableLongAdapter.toJson(writer, value.timestamp)
      writer.name("utmSource")
      nullableStringAdapter.toJson(writer, value.utmSource)
      writer.name("utmMedium")
      nullableStringAdapter.toJson(writer, value.utmMedium)
      writer.name("utmContent")
      nullableStringAdapter.toJson(writer, value.utmContent)
      writer.name("utmCampaign")
      nullableStringAdapter.toJson(writer, value.utmCampaign)
      writer.name("utmTerm")
      nullableStringAdapter.toJson(writer, value.utmTerm)
      writer.name("mktAgency")
      nullableStringAdapter.toJson(writer, value.mktAgency)
      writer.name("mktCampaign")
      nullableStringAdapter.toJson(writer, value.mktCampaign)
      writer.name("mktForm")
      nullableStringAdapter.toJson(writer, value.mktForm)
      writer.name("mktEmail")
      nullableStringAdapter.toJson(writer, value.mktEmail)
      writer.name("mktRoute")
      nullableStringAdapter.toJson(writer, value.mktRoute)
      writer.name("mktOrigin")
      nullableStringAdapter.toJson(writer, value.mktOrigin)
      writer.name("mktPostback")
      nullableStringAdapter.toJson(writer, value.mktPostback)
      // Closing the object after the fourteenth name produces output whose names all map back to
      // branches in fromJson.
      writer.endObject()
    }
}
