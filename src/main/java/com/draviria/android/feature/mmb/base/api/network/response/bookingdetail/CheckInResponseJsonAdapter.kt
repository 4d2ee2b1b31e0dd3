/*
 * Reads and writes the JSON object for the overall check-in result, whose three properties all
 * have defaults. No key is required, so fromJson keeps no missing-property checks. Instead, mask0
 * records which keys were present. An explicit null is still an error and is thrown with any
 * others as one JsonDataException. When every key was present, the plain constructor is used.
 * Otherwise a reflective constructor, looked up once and cached in constructorRef, takes the mask
 * and fills the absent properties with their declared defaults. toJson always writes all three
 * keys.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class CheckInResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckInResponse>() {
  /**
   * Indexes 0, 1 and 2 here drive both the when branches and the mask bits 0x1, 0x2 and 0x4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merged_boarding_passes", "segments",
      "status")

  private val listOfBoardingPassResponseAdapter:
      JsonAdapter<List<CheckInBoardingPassResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInBoardingPassResponse::class.java), emptySet(), "mergedBoardingPasses")

  private val listOfSegmentResponseAdapter: JsonAdapter<List<CheckInSegmentResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInSegmentResponse::class.java), emptySet(), "segments")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  @Volatile
  private var constructorRef: Constructor<CheckInResponse>? = null

  override fun fromJson(reader: JsonReader): CheckInResponse {
    var mergedBoardingPasses: List<CheckInBoardingPassResponse>? = null
    var segments: List<CheckInSegmentResponse>? = null
    var status: String? = null
    var missingBits: Set<String?> = emptySet()

    // Each cleared bit marks a property present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mergedBoardingPasses = listOfBoardingPassResponseAdapter.fromJson(reader)
          if (mergedBoardingPasses == null) {
            missingBits = missingBits + Util.unexpectedNull("mergedBoardingPasses", "merged_boarding_passes",
                reader).message
          }
          // The bit is cleared even after a null, but that case always ends in the throw below, so
          // the mask only matters for valid input.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          segments = listOfSegmentResponseAdapter.fromJson(reader)
          if (segments == null) {
            missingBits = missingBits + Util.unexpectedNull("segments", "segments", reader).message
          }
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            missingBits = missingBits + Util.unexpectedNull("status", "status", reader).message
          }
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown keys leave mask0 unchanged, since only the three listed properties have bits.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are not errors here; only explicit nulls reach missingBits.
    if (missingBits.isNotEmpty()) {
      throw JsonDataException(missingBits.joinToString(
      separator = "\n")
      )
    }

    // -1 with bits 0, 1 and 2 cleared equals -8, so this branch means all three keys were present
    // and non-null.
    return if (mask0 == -8) {
      CheckInResponse(
          mergedBoardingPasses = mergedBoardingPasses!!,
          segments = segments!!,
          status = status!!
      )
    } else {
      // The synthetic defaults constructor fills in the properties missing from the JSON
      val localConstructor: Constructor<CheckInResponse> = this.constructorRef ?:
          CheckInResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: only "status" present gives mask0 = -1 and not 0x4 = -5, so bits 0 and 1 stay set
      // and both lists take emptyList(); the nulls passed for them are ignored, and the trailing
      // null fills the marker parameter.
      localConstructor.newInstance(mergedBoardingPasses, segments, status, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckInResponse?) {
    // A null response cannot be written; callers need a null-safe wrapper.
    if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

    // All three keys are written even when they hold their default values, so output never relies
    // on defaults.
    writer.beginObject()
    writer.name("merged_boarding_passes")
    listOfBoardingPassResponseAdapter.toJson(writer, value.mergedBoardingPasses)

    writer.name("segments")
    listOfSegmentResponseAdapter.toJson(writer, value.segments)

    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("CheckInResponse").append(')')
  }
}
