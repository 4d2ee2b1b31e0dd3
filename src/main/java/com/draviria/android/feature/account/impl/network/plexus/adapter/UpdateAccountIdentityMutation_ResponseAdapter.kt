/*
 * Reads and writes the JSON response of UpdateAccountIdentityMutation, mapping the chain
 * updateIdentity, then identity, then name and phone onto nested Kotlin data classes. Each private
 * object handles one JSON object. Its fromJson loops over the keys and routes each known key by
 * index, either to the adapter one level down or to NullableStringAdapter for the leaf strings. It
 * then builds the class from whatever it found. toJson follows the same path in reverse, writing
 * each key in RESPONSE_NAMES order. Every field is nullable at every level, so an absent key or a
 * JSON null gives a null property rather than an error.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.UpdateAccountIdentityMutation

public object UpdateAccountIdentityMutation_ResponseAdapter {
  public object Data : Adapter<UpdateAccountIdentityMutation.Data> {
    /**
     * The index of each name here is the value that selectName returns, and the numbers on the
     * when branches depend on it.
     */
    private val RESPONSE_NAMES: List<String> = listOf("updateIdentity")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAccountIdentityMutation.Data {
      var updateIdentity: UpdateAccountIdentityMutation.Data.UpdateIdentity? = null
      // selectName passes over unknown keys, and its -1 at the end of the object breaks the loop.
      // If updateIdentity never appears, the result holds null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the UpdateIdentity adapter, and
          // nullable() turns a JSON null into null before that happens.
          0 -> updateIdentity = UpdateIdentity.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UpdateAccountIdentityMutation.Data(
        updateIdentity = updateIdentity
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateAccountIdentityMutation.Data,
    ) {
      writer.name("updateIdentity")
      // A null updateIdentity is still written under its key, as a JSON null.
      UpdateIdentity.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateIdentity)
    }

    private object UpdateIdentity : Adapter<UpdateAccountIdentityMutation.Data.UpdateIdentity> {
      private val RESPONSE_NAMES: List<String> = listOf("identity")

      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateAccountIdentityMutation.Data.UpdateIdentity {
        var identity: UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> identity = Identity.obj().nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return UpdateAccountIdentityMutation.Data.UpdateIdentity(
          identity = identity
        )
      }

      public override
          fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateAccountIdentityMutation.Data.UpdateIdentity,
      ) {
        writer.name("identity")
        Identity.obj().nullable().toJson(writer, customScalarAdapters,
            value.identity)
      }

      private object Identity :
          Adapter<UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity> {
        /**
         * With two names, selectName yields 0 for name and 1 for phone. The branches below follow
         * that order, while the keys themselves may arrive in any order.
         */
        private val RESPONSE_NAMES: List<String> = listOf("name", "phone")

        public override
            fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity {
          var name: UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Name? = null
          var phone: UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Phone? = null
          // Keys are handled in the order they arrive. For {"phone":{...},"name":null}, the loop
          // first fills phone through index 1, then sets name to null through index 0, then stops
          // at -1.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = Name.obj().nullable().fromJson(reader, customScalarAdapters)
              1 -> phone = Phone.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity(
            name = name,
            phone = phone
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity,
        ) {
          // Both keys are written in a fixed order, name before phone, even when either value is
          // null.
          writer.name("name")
          Name.obj().nullable().toJson(writer, customScalarAdapters, value.name)
          writer.name("phone")
          Phone.obj().nullable().toJson(writer, customScalarAdapters, value.phone)
        }

        private object Name :
            Adapter<UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Name> {
          private val RESPONSE_NAMES: List<String> = listOf("first", "last")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Name {
            var first: String? = null
            var last: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter reads a JSON string or null directly. It needs no obj()
                // wrapper because first and last are leaf values, not nested objects.
                0 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Name(
              first = first,
              last = last
            )
          }

          public override
              fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Name,
          ) {
            // first and last are always both written, each as a string or a JSON null.
            writer.name("first")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)
            writer.name("last")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)
          }
        }

        private object Phone :
            Adapter<UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Phone> {
          private val RESPONSE_NAMES: List<String> = listOf("phoneNumber")

          public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Phone {
            var phoneNumber: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> phoneNumber = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Phone(
              phoneNumber = phoneNumber
            )
          }

          public override
              fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UpdateAccountIdentityMutation.Data.UpdateIdentity.Identity.Phone,
          ) {
            // phoneNumber is written even when it is null, so the output always carries the key.
            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters,
                value.phoneNumber)
          }
        }
      }
    }
  }
}
