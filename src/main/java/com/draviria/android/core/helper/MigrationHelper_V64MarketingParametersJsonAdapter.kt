/*
 * Converts JSON objects to and from MigrationHelper.V64MarketingParameters, a type with fourteen
 * nullable string properties, using Moshi's streaming reader and writer. fromJson reads each
 * recognized name through one shared string adapter and records in a bit mask which names
 * appeared. It then calls the primary constructor if all fourteen appeared, or otherwise the
 * Kotlin defaults constructor, which is found by reflection and cached in constructorRef. toJson
 * writes the same fourteen names in the same order. The names in options, the when branches and
 * the mask bits must stay aligned index for index.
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

/** GENERATED CLASS PROVIDING JsonAdapter FOR [MigrationHelper.V64MarketingParameters] */
internal class MigrationHelper_V64MarketingParametersJsonAdapter(moshi: Moshi) : JsonAdapter<MigrationHelper.V64MarketingParameters>() {
    /**
     * selectName returns a name's position in this list, so deeplink is 0 and mktPostback is 13.
     * Each position is also the bit cleared in mask0, so reordering the list means renumbering
     * both the branches and the bits in fromJson.
     */
    private val options = JsonReader.Options.of("deeplink", "affiliateId", 
      "utmSource", "utmMedium", "utmContent", "utmCampaign", "utmTerm", "mktAgency", "mktCampaign",
      "mktForm", "mktEmail", "mktRoute", "mktOrigin", "mktPostback")

    /**
     * Every property is a String?, so this one adapter serves all fourteen in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")

    // Synthetic constructor that applies default values for the properties whose mask bit is still set.
    @Volatile
    private var constructorRef: Constructor<MigrationHelper.V64MarketingParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MigrationHelper.V64MarketingParameters)"

    /**
     * A name absent from the input leaves its local at null, but its mask bit stays set, so the
     * constructor's default, not that null, decides the final value.
     */
    override fun fromJson(reader: JsonReader): MigrationHelper.V64MarketingParameters {
      val errors: Set<String> = emptySet()
      var deeplink: String? = null
      var affiliateId: String? = null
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
            // The bit is cleared even when the JSON value is null, so an explicit null reaches the
            // object instead of being replaced by the default. If a name repeats, the later value
            // overwrites the earlier one and the bit is simply cleared again.
            mask0 = mask0 and 0x1.inv()
          }
          1 -> {
            affiliateId = nullableStringAdapter.fromJson(reader)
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
            // Both calls are needed: skipName drops the unmatched name and skipValue discards its
            // whole value, nested objects or arrays included, so the loop resumes at the next
            // name.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      if (errors.size != 0) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      // If all fourteen names were seen, bits 0 through 13 are cleared, and -1 AND NOT 0x3FFF is
      // -16384, so reflection is skipped. If deeplink alone was missing, the mask is -16383, which
      // takes the defaults path below.
      if (mask0 == -16384) {
        return MigrationHelper.V64MarketingParameters(
            deeplink = deeplink,
            affiliateId = affiliateId,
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
      // The lookup happens on first need and is kept in the volatile field. If two threads race,
      // each finds an equivalent constructor, so either stored value works. The parameter list is
      // the fourteen Strings in declaration order, then the Int mask, then the marker class.
      val localConstructor = this.constructorRef
          ?: MigrationHelper.V64MarketingParameters::class.java.getDeclaredConstructor(
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Each set bit in mask0 tells the constructor to use the default for that parameter, and the
      // local null passed in that slot is ignored. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          deeplink,
          affiliateId,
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
     * Every property is written in options order, null or not. Whether a null property's name
     * appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MigrationHelper.V64MarketingParameters?) {
      if (value == null) {
        // Only the root value is checked here, and wrapping the adapter with nullSafe() handles a
        // null root before this point.
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("deeplink")
      nullableStringAdapter.toJson(writer, value.deeplink)
      writer.name("affiliateId")
      nullableStringAdapter.toJson(writer, value.affiliateId)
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
      writer.endObject()
    }
}
