/*
 * Converts SelectedBaggage to and from JSON, passing each bag bundle to Moshi's adapter for
 * BaggageBundle and the two validity flags to a primitive boolean adapter. fromJson tracks the
 * keys it finds in a bit mask. It then builds the object through the reflected default-arguments
 * constructor, which is cached after the first read, so missing keys fall back to the data class
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.draviria.android.baggage.model.logic

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SelectedBaggageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectedBaggage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("handBags", "holdBags",
      "isHandBaggageValid", "isHoldBaggageValid")

  private val nullableBaggageBundleAdapter: JsonAdapter<BaggageBundle?> =
      moshi.adapter(BaggageBundle::class.java, emptySet(), "handBags")

  /**
   * A JSON null for either validity flag is rejected in fromJson through Util.unexpectedNull
   * instead of being stored.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isHandBaggageValid")

  @Volatile
  private var constructorRef: Constructor<SelectedBaggage>? = null

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SelectedBaggage").append(')') }

  public override fun fromJson(reader: JsonReader): SelectedBaggage {
    var handBags: BaggageBundle? = null
    var holdBags: BaggageBundle? = null
    // The false here is only a placeholder. If the key is absent, its mask bit stays set and the
    // constructor substitutes the declared default of true.
    var isHandBaggageValid: Boolean? = false
    var isHoldBaggageValid: Boolean? = false
    // For {"holdBags":{...}} only bit 1 is cleared, giving 0xfffffffd, so handBags becomes null
    // and both flags become true from their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          handBags = nullableBaggageBundleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          holdBags = nullableBaggageBundleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          isHandBaggageValid = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isHandBaggageValid", "isHandBaggageValid", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isHoldBaggageValid = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isHoldBaggageValid", "isHoldBaggageValid", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter types mirror the constructor: two bundles, two primitive booleans, then the
    // mask and the marker, which is passed as null below.
    val localConstructor: Constructor<SelectedBaggage> = this.constructorRef ?:
        SelectedBaggage::class.java.getDeclaredConstructor(BaggageBundle::class.java,
        BaggageBundle::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return localConstructor.newInstance(
        handBags,
        holdBags,
        isHandBaggageValid,
        isHoldBaggageValid,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SelectedBaggage?) {
    // Callers holding a SelectedBaggage that may be null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handBags")
    nullableBaggageBundleAdapter.toJson(writer, value.handBags)
    writer.name("holdBags")
    nullableBaggageBundleAdapter.toJson(writer, value.holdBags)
    writer.name("isHandBaggageValid")
    booleanAdapter.toJson(writer, value.isHandBaggageValid)
    writer.name("isHoldBaggageValid")
    booleanAdapter.toJson(writer, value.isHoldBaggageValid)
    writer.endObject()
  }
}
