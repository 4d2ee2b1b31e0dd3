/*
 * Converts the edges wrapper to and from JSON. It reads the optional "edges" list, records in a
 * bit mask whether that list was present, and then calls the synthetic default-arguments
 * constructor through cached reflection. Writing always emits the "edges" key.
 */
package com.draviria.android.billingdetails.model.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserBillingDetailsResponse_BillingDetailsEdgesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserBillingDetailsResponse.BillingDetailsEdges>() {
  private val options: JsonReader.Options = JsonReader.Options.of("edges")

  private val nullableListOfBillingDetailsEdgeAdapter:
      JsonAdapter<List<BillingDetailsEdge>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BillingDetailsEdge::class.java), emptySet(), "edges")

  /**
   * The constructor is cached after the first lookup. Volatile makes a cached value visible across
   * threads, and a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserBillingDetailsResponse.BillingDetailsEdges>? = null

  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("UserBillingDetailsResponse.BillingDetailsEdges").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserBillingDetailsResponse.BillingDetailsEdges {
    // Cleared bits mark properties read from JSON; the synthetic constructor applies defaults for the rest.
    var mask0 = -1
    var edges: List<BillingDetailsEdge>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          edges = nullableListOfBillingDetailsEdgeAdapter.fromJson(reader)
          // This clears bit 0, which belongs to the first constructor parameter, so an explicit
          // JSON value is used as given. For example, with "edges" present mask0 becomes -2.
          // Without it mask0 stays -1, and the declared default, also null, applies.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The signature must match the synthetic constructor: the declared parameter, then the int
    // mask, then the marker type. Adding a property changes this signature.
    val localConstructor: Constructor<UserBillingDetailsResponse.BillingDetailsEdges> =
        this.constructorRef ?:
        UserBillingDetailsResponse.BillingDetailsEdges::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which exists only to set the synthetic
    // constructor apart from the declared one.
    return localConstructor.newInstance(
        edges,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserBillingDetailsResponse.BillingDetailsEdges?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("edges")
    nullableListOfBillingDetailsEdgeAdapter.toJson(writer, value.edges)
    writer.endObject()
  }
}
