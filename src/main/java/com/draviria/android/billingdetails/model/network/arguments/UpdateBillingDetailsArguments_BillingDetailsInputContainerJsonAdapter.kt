/*
 * Converts the billing-details container to and from a JSON object with two optional keys,
 * "personal" and "business". Each key is handled by a nullable adapter that Moshi supplies for its
 * own type. Unlike the other adapters in these files, reading accepts either key being missing or
 * null and builds the container from whatever it found, so both sides, one side or neither may be
 * set. Writing always emits both keys and passes null to the nested adapter when a side is absent.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UpdateBillingDetailsArguments_BillingDetailsInputContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateBillingDetailsArguments.BillingDetailsInputContainer>() {
  /**
   * Index 0 maps to personal and index 1 maps to business in fromJson. Reordering these names
   * would swap which adapter reads which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("personal", "business")

  private val nullableUpdateBillingDetailsPersonalAdapter: JsonAdapter<UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal?>
      = moshi.adapter(UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal::class.java,
      emptySet(), "personal")

  private val nullableUpdateBusinessBillingAddressAdapter: JsonAdapter<UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress?>
      =
      moshi.adapter(UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress::class.java,
      emptySet(), "business")

  public override fun toString(): String = buildString(80) {
      append("GeneratedJsonAdapter(").append("UpdateBillingDetailsArguments.BillingDetailsInputContainer").append(')') }

  public override
      fun
      fromJson(reader: JsonReader):
      UpdateBillingDetailsArguments.BillingDetailsInputContainer
      {
    var personal: UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal? = null
    var business: UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBusinessBillingAddress? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null simply stores null. A repeated key
        // overwrites the local, so the last occurrence wins.
        0 -> personal =
            nullableUpdateBillingDetailsPersonalAdapter.fromJson(reader)
        1 -> business =
            nullableUpdateBusinessBillingAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property checks run here, so {} yields a container with both sides null.
    return UpdateBillingDetailsArguments.BillingDetailsInputContainer(
        personal = personal,
        business = business
    )
  }

  public override fun
      toJson(writer: JsonWriter, value_: UpdateBillingDetailsArguments.BillingDetailsInputContainer?)
      {
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are always written, even for a null side. What then appears in the output for
    // that side is left to the nested adapter and the writer.
    writer.name("personal")
    nullableUpdateBillingDetailsPersonalAdapter.toJson(writer, value_.personal)
    writer.name("business")
    nullableUpdateBusinessBillingAddressAdapter.toJson(writer, value_.business)
    writer.endObject()
  }
}
