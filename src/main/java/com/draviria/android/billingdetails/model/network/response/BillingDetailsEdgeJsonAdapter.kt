/*
 * Converts a JSON object with one "node" key into a BillingDetailsEdge and back, passing the
 * nested value to Moshi's adapter for the response type. Reading records whether "node" was
 * present in a bitmask and builds the object through Kotlin's default-argument constructor. An
 * absent key therefore takes the class default, while a present one, even null, is used as read.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BillingDetailsEdgeJsonAdapter(moshi: Moshi) :
    JsonAdapter<BillingDetailsEdge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("node")

  private val nullableBillingDetailsResponseAdapter: JsonAdapter<BillingDetailsEdge.BillingDetailsResponse?> =
      moshi.adapter(BillingDetailsEdge.BillingDetailsResponse::class.java, emptySet(), "node")

  @Volatile
  private var constructorRef: Constructor<BillingDetailsEdge>? = null

  public override fun toString(): String =
      buildString(40) {
          append("GeneratedJsonAdapter(").append("BillingDetailsEdge").append(')')
   }

  public override fun fromJson(reader: JsonReader): BillingDetailsEdge {
    var node: BillingDetailsEdge.BillingDetailsResponse? = null
    // All bits set means every parameter takes its default: {} leaves -1, while {"node": null}
    // yields -2 and passes null explicitly.
    var `_mask0` = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          node = nullableBillingDetailsResponseAdapter.fromJson(reader)
          // Clear bit 0 so the constructor takes the read value instead of the default.
          `_mask0` = `_mask0` and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Kotlin's default-argument constructor takes the declared parameter, the int mask and a
    // marker argument, passed as null below; it is found once by reflection and cached in the
    // volatile field.
    val localConstructorRef = constructorRef
        ?: BillingDetailsEdge::class.java.getDeclaredConstructor(BillingDetailsEdge.BillingDetailsResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
          constructorRef = it
        }
    return localConstructorRef.newInstance(
        node,
        `_mask0`,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: BillingDetailsEdge?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("node")
    nullableBillingDetailsResponseAdapter.toJson(writer, value.node)
    writer.endObject()
  }
}
