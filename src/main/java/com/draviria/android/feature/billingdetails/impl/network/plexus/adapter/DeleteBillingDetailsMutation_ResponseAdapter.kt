/*
 * Parses and writes the delete-billing-details mutation's response. Data reads the single
 * deleteBillingAddress field, whose value is a union resolved by its __typename.
 * DeleteBillingAddress reads that name first, then hands the reader and the name to one of three
 * variant adapters, which read the object's remaining fields. Writing runs the same path in
 * reverse: it dispatches on the value's Kotlin subtype and emits __typename before the other
 * fields, so the output can be read back.
 */
package com.draviria.android.feature.billingdetails.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.billingdetails.impl.network.plexus.DeleteBillingDetailsMutation
import com.draviria.android.feature.graphql.plexus.network.type.BillingAddressErrorReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.BillingAddressErrorReason_ResponseAdapter

public object DeleteBillingDetailsMutation_ResponseAdapter {
  public object Data : Adapter<DeleteBillingDetailsMutation.Data> {
    /**
     * A name's position in this list is the index selectName returns and the when branches below
     * match on.
     */
    private val RESPONSE_NAMES: List<String> = listOf("deleteBillingAddress")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeleteBillingDetailsMutation.Data {
      var deleteBillingAddress: DeleteBillingDetailsMutation.Data.DeleteBillingAddress? = null

      // Reads fields until selectName returns something other than 0; a response without
      // deleteBillingAddress leaves it null rather than failing.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the variant dispatch with entering and leaving the nested object, and
          // nullable() lets a JSON null through as a null field.
          0 -> deleteBillingAddress =
              DeleteBillingAddress.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeleteBillingDetailsMutation.Data(
        deleteBillingAddress = deleteBillingAddress
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeleteBillingDetailsMutation.Data,
    ) {
      // The key is always written, with null when the field is null, so toJson never drops it.
      writer.name("deleteBillingAddress")
      DeleteBillingAddress.obj().nullable().toJson(writer, customScalarAdapters,
          value.deleteBillingAddress)
    }

    /**
     * The typename is read before any other field so the right variant can be chosen, then passed
     * on so the variant starts with it already set.
     */
    private object DeleteBillingAddress : Adapter<DeleteBillingDetailsMutation.Data.DeleteBillingAddress> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          DeleteBillingDetailsMutation.Data.DeleteBillingAddress {
        // For example, {"__typename":"BillingAddressError","reason":null} goes to
        // BillingAddressErrorDeleteBillingAddress and yields reason = null; a typename matching
        // neither string falls to OtherDeleteBillingAddress.
        val __typename = reader.readTypename()

        // The concrete variant is chosen by the response's __typename
        return when(__typename) {
          "DeleteBillingAddressResponse" -> DeleteBillingAddressResponseDeleteBillingAddress.fromJson(reader, customScalarAdapters, __typename)
          "BillingAddressError" -> BillingAddressErrorDeleteBillingAddress.fromJson(reader, customScalarAdapters, __typename)
          else -> OtherDeleteBillingAddress.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeleteBillingDetailsMutation.Data.DeleteBillingAddress,
      ) {
        // Dispatches on the value's Kotlin class, mirroring the typename switch in fromJson.
        when(value) {
          is DeleteBillingDetailsMutation.Data.DeleteBillingAddressResponseDeleteBillingAddress -> DeleteBillingAddressResponseDeleteBillingAddress.toJson(writer, customScalarAdapters, value)
          is DeleteBillingDetailsMutation.Data.BillingAddressErrorDeleteBillingAddress -> BillingAddressErrorDeleteBillingAddress.toJson(writer, customScalarAdapters, value)
          is DeleteBillingDetailsMutation.Data.OtherDeleteBillingAddress -> OtherDeleteBillingAddress.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    public object DeleteBillingAddressResponseDeleteBillingAddress {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "billingAddressId")

      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: kotlin.String,
      ): DeleteBillingDetailsMutation.Data.DeleteBillingAddressResponseDeleteBillingAddress {
        // Pre-filled with the typename read by the dispatcher, so it is non-null even if the loop
        // never sees __typename again; a later __typename field overwrites it.
        var __typename_: kotlin.String? = typename

        var billingAddressId: kotlin.String? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> billingAddressId = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // billingAddressId!! throws a NullPointerException when the response lacked that field,
        // because StringAdapter never yields null and the variable stays null only if the key was
        // not read.
        return DeleteBillingDetailsMutation.Data.DeleteBillingAddressResponseDeleteBillingAddress(
            __typename = __typename_!!,
            billingAddressId = billingAddressId!!
          )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeleteBillingDetailsMutation.Data.DeleteBillingAddressResponseDeleteBillingAddress,
      ) {
        // __typename goes first because fromJson reads it before choosing a variant.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("billingAddressId")
        StringAdapter.toJson(writer, customScalarAdapters, value.billingAddressId)
      }
    }

    /**
     * Variant for typename BillingAddressError; unlike billingAddressId above, reason may be
     * missing or null without failing.
     */
    public object BillingAddressErrorDeleteBillingAddress {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")

      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: kotlin.String,
      ): DeleteBillingDetailsMutation.Data.BillingAddressErrorDeleteBillingAddress {
        var __typename_: kotlin.String? = typename

        var reason: BillingAddressErrorReason? = null

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
            // nullable() turns a JSON null into a null reason; the enum's own adapter handles a
            // string value.
            1 -> reason = BillingAddressErrorReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return DeleteBillingDetailsMutation.Data.BillingAddressErrorDeleteBillingAddress(
            __typename = __typename_!!,
            reason = reason
          )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeleteBillingDetailsMutation.Data.BillingAddressErrorDeleteBillingAddress,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("reason")
        BillingAddressErrorReason_ResponseAdapter.nullable().toJson(writer,
            customScalarAdapters, value.reason)
      }
    }

    /**
     * Catch-all for any typename not matched above; it keeps only the typename, so unrecognized
     * union members still parse.
     */
    public object OtherDeleteBillingAddress {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: kotlin.String,
      ): DeleteBillingDetailsMutation.Data.OtherDeleteBillingAddress {
        var __typename_: kotlin.String? = typename

        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return DeleteBillingDetailsMutation.Data.OtherDeleteBillingAddress(
            __typename = __typename_!!
          )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: DeleteBillingDetailsMutation.Data.OtherDeleteBillingAddress,
      ) {
        // Only __typename is written, so reading this back lands in this variant again unless the
        // typename is one of the two known names.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }
  }
}
