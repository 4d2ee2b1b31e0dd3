/*
 * Converts the update-billing-details request arguments to and from a JSON object that has one
 * required key, "editBillingAddress". The nested value is read and written by the Moshi adapter
 * for the container type. Reading collects that field while it scans the object and skips unknown
 * keys. It fails if the key holds null or never appears. Writing always emits the key.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateBillingDetailsArgumentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateBillingDetailsArguments>() {
  /**
   * The position of each name in this list is the index that selectName returns, so the 0 branch
   * in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editBillingAddress")

  private val billingDetailsInputContainerAdapter: JsonAdapter<UpdateBillingDetailsArguments.BillingDetailsInputContainer> =
      moshi.adapter(UpdateBillingDetailsArguments.BillingDetailsInputContainer::class.java,
      emptySet(), "editBillingAddress")

  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("UpdateBillingDetailsArguments").append(')') }

  public override
      fun
      fromJson(reader: JsonReader):
      UpdateBillingDetailsArguments
      {
    var editBillingAddress: UpdateBillingDetailsArguments.BillingDetailsInputContainer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            editBillingAddress =
                billingDetailsInputContainerAdapter.fromJson(reader)
            if (editBillingAddress == null) {
                throw Util.unexpectedNull("editBillingAddress", "editBillingAddress", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves the local null, and that becomes a missing-property error
    // here. For example, "{}" fails at this point, while {"editBillingAddress":null} has already
    // failed inside the loop.
    return UpdateBillingDetailsArguments(
        editBillingAddress = editBillingAddress ?: throw Util.missingProperty("editBillingAddress",
            "editBillingAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateBillingDetailsArguments?) {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editBillingAddress")
    billingDetailsInputContainerAdapter.toJson(writer, value_.editBillingAddress)
    writer.endObject()
  }
}
