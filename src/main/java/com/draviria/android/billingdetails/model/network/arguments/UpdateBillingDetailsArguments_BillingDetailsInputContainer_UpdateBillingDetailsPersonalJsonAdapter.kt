/*
 * Converts the personal update entry to and from a JSON object with two required keys. "id" is
 * read with Moshi's String adapter, and "input" with the adapter for the personal add-details
 * type, so an update carries an identifier plus the same payload used when adding. Reading accepts
 * the keys in any order and skips unknown ones. It rejects a null value as soon as it is read, and
 * an absent key only once the object is closed. Writing emits id, then input.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateBillingDetailsArguments_BillingDetailsInputContainer_UpdateBillingDetailsPersonalJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal>()
    {
  /**
   * Index 0 selects id and index 1 selects input in fromJson. Both indexes rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "input")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val addNewBillingDetailsPersonalAdapter: JsonAdapter<AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal> =
      moshi.adapter(AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal::class.java,
      emptySet(), "input")

  public override fun toString(): String = buildString(109) {
      append("GeneratedJsonAdapter(").append("UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal").append(')') }

  public override
      fun
      fromJson(reader: JsonReader):
      UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal
      {
    var id: String? = null
    var input: AddBillingDetailsArguments.BillingDetailsInputContainer.AddNewBillingDetailsPersonal? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws here straight away, reporting the reader's path, so a null id
            // never reaches the missing-property check below.
            id = stringAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            input =
                addNewBillingDetailsPersonalAdapter.fromJson(reader)
            if (input == null) {
                throw Util.unexpectedNull("input", "input", reader)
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
    // These checks run only after endObject has consumed the whole object. Because id is evaluated
    // first, an object missing both keys reports id.
    return UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        input = input ?: throw Util.missingProperty("input", "input", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: UpdateBillingDetailsArguments.BillingDetailsInputContainer.UpdateBillingDetailsPersonal?) {
    // A null value is rejected rather than written as JSON null. Callers that need null output
    // must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("input")
    addNewBillingDetailsPersonalAdapter.toJson(writer, value_.input)
    writer.endObject()
  }
}
