/*
 * Converts the JSON response of UserQuery into UserQuery.Data and writes such data back to JSON,
 * using the Apollo Adapter API. Reading starts at Data, which reads the "viewer" object through
 * Viewer, and Viewer picks one of three branch readers from the object's __typename: UserViewer,
 * UnauthorizedViewer or OtherViewer. Nested objects (identity, name, phone, country, avatar) each
 * have their own private adapter, wrapped with obj() so the wrapper opens and closes the JSON
 * object, and with nullable() so a JSON null becomes a null field. Writing follows the same tree,
 * picking the branch by the runtime class of the value.
 */
package com.draviria.android.feature.account.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.account.impl.network.plexus.UserQuery
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.UnauthorizedReason_ResponseAdapter

/**
 * Groups the adapters for UserQuery; the only shared state is each adapter's constant
 * RESPONSE_NAMES list, so the objects carry no per-call data.
 */
public object UserQuery_ResponseAdapter {
  public object Data : Adapter<UserQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * below match, so the order of this list and the branch numbers must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UserQuery.Data {
      // Stays null when the response has no "viewer" key, as well as when the key holds JSON null.
      var viewer: UserQuery.Data.Viewer? = null
      while(true) {
        // The loop takes fields until selectName gives an index outside the list, which ends the
        // object; if a name repeats, the later value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around Viewer's own reading, and
          // nullable() returns null for a JSON null without calling Viewer.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UserQuery.Data(
        viewer = viewer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UserQuery.Data,
    ) {
      // Writes only the field name and value; the surrounding object's begin and end come from
      // whoever calls this adapter, for example an obj() wrapper.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    /**
     * Reads the polymorphic viewer object by first getting its __typename and then handing the
     * rest of the object to the matching branch reader.
     */
    private object Viewer : Adapter<UserQuery.Data.Viewer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UserQuery.Data.Viewer {
        // For example, a viewer whose __typename is "Unauthorized" goes to UnauthorizedViewer,
        // while an unlisted value such as "Guest" goes to OtherViewer, which keeps "Guest" as its
        // typename.
        val __typename = reader.readTypename()
        return when(__typename) {
          "User" -> UserViewer.fromJson(reader, customScalarAdapters, __typename)
          "Unauthorized" -> UnauthorizedViewer.fromJson(reader, customScalarAdapters, __typename)
          else -> OtherViewer.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserQuery.Data.Viewer,
      ) {
        // Picks the writer from the runtime subclass rather than from __typename, so each branch
        // writes the fields of its own class.
        when(value) {
          is UserQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
          is UserQuery.Data.UnauthorizedViewer -> UnauthorizedViewer.toJson(writer, customScalarAdapters, value)
          is UserQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    /**
     * Not an Adapter itself: its fromJson takes the typename that Viewer already read, so only
     * Viewer can drive it.
     */
    public object UserViewer {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "userId",
        "identity",
        "hasPassword",
        "avatar",
      )

      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String,
      ): UserQuery.Data.UserViewer {
        // Starts from the typename passed in; if the reader presents "__typename" again, branch 0
        // overwrites it.
        var __typename = __typename
        // Every field other than __typename is nullable, and a key missing from the response
        // leaves its field null.
        var userId: String? = null
        var identity: UserQuery.Data.UserViewer.Identity? = null
        var hasPassword: Boolean? = null
        var avatar: UserQuery.Data.UserViewer.Avatar? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            2 -> identity = Identity.obj().nullable().fromJson(reader, customScalarAdapters)
            3 -> hasPassword = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            4 -> avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Builds the result from whatever fields were seen; no field is required besides
        // __typename, which always has the value passed in.
        return UserQuery.Data.UserViewer(
          __typename = __typename,
          userId = userId,
          identity = identity,
          hasPassword = hasPassword,
          avatar = avatar
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserQuery.Data.UserViewer,
      ) {
        // All five fields are always written in this fixed order, and null values are written as
        // JSON null rather than skipped.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("userId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)

        writer.name("identity")
        Identity.obj().nullable().toJson(writer, customScalarAdapters, value.identity)

        writer.name("hasPassword")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasPassword)

        writer.name("avatar")
        Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
      }

      /**
       * Reads the identity object; its four fields are optional, and name and phone are nested
       * objects with their own adapters.
       */
      private object Identity : Adapter<UserQuery.Data.UserViewer.Identity> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "isVerified",
          "email",
          "name",
          "phone",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserQuery.Data.UserViewer.Identity {
          var isVerified: Boolean? = null
          var email: String? = null
          var name: UserQuery.Data.UserViewer.Identity.Name? = null
          var phone: UserQuery.Data.UserViewer.Identity.Phone? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // A JSON null here gives a null isVerified, the same as a missing key.
              0 -> isVerified = NullableBooleanAdapter.fromJson(reader,
                  customScalarAdapters)
              1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              // Name and Phone get the same obj() and nullable() wrapping as every other nested
              // object, so they read only the inside of the object.
              2 -> name = Name.obj().nullable().fromJson(reader, customScalarAdapters)
              3 -> phone = Phone.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UserQuery.Data.UserViewer.Identity(
            isVerified = isVerified,
            email = email,
            name = name,
            phone = phone
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UserQuery.Data.UserViewer.Identity,
        ) {
          // Writes the four identity fields in list order, each present even when null.
          writer.name("isVerified")
          NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isVerified)

          writer.name("email")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)

          writer.name("name")
          Name.obj().nullable().toJson(writer, customScalarAdapters, value.name)

          writer.name("phone")
          Phone.obj().nullable().toJson(writer, customScalarAdapters, value.phone)
        }

        /**
         * Reads a name object made of two optional strings, first and last.
         */
        private object Name : Adapter<UserQuery.Data.UserViewer.Identity.Name> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "first",
            "last",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UserQuery.Data.UserViewer.Identity.Name {
            var first: String? = null
            var last: String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "first" and index 1 is "last", matching RESPONSE_NAMES above.
                0 -> first = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> last = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return UserQuery.Data.UserViewer.Identity.Name(
              first = first,
              last = last
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UserQuery.Data.UserViewer.Identity.Name,
          ) {
            writer.name("first")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.first)

            writer.name("last")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.last)
          }
        }

        /**
         * Reads a phone object whose country is a further nested object and whose phoneNumber is a
         * plain optional string.
         */
        private object Phone : Adapter<UserQuery.Data.UserViewer.Identity.Phone> {
          private val RESPONSE_NAMES: List<String> = listOf(
            "country",
            "phoneNumber",
          )

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              UserQuery.Data.UserViewer.Identity.Phone {
            var country: UserQuery.Data.UserViewer.Identity.Phone.Country? = null
            var phoneNumber: String? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // Country is three levels below Data.UserViewer; a null country leaves phoneNumber
                // unaffected.
                0 -> country = Country.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> phoneNumber = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return UserQuery.Data.UserViewer.Identity.Phone(
              country = country,
              phoneNumber = phoneNumber
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: UserQuery.Data.UserViewer.Identity.Phone,
          ) {
            // Country is written as a nested object, or as JSON null when value.country is null.
            writer.name("country")
            Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)

            writer.name("phoneNumber")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
          }

          /**
           * Reads the one-field country object; an empty JSON object gives a Country whose code is
           * null.
           */
          private object Country : Adapter<UserQuery.Data.UserViewer.Identity.Phone.Country> {
            private val RESPONSE_NAMES: List<String> = listOf(
              "code",
            )

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                UserQuery.Data.UserViewer.Identity.Phone.Country {
              // Stays null unless the object contains "code" with a string value.
              var code: String? = null
              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> code = NullableStringAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return UserQuery.Data.UserViewer.Identity.Phone.Country(
                code = code
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: UserQuery.Data.UserViewer.Identity.Phone.Country,
            ) {
              // Always writes "code", even when it is null.
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
            }
          }
        }
      }

      /**
       * Reads the avatar object, which carries only an optional url.
       */
      private object Avatar : Adapter<UserQuery.Data.UserViewer.Avatar> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "url",
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UserQuery.Data.UserViewer.Avatar {
          // A missing or null "url" both give an Avatar whose url is null.
          var url: String? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return UserQuery.Data.UserViewer.Avatar(
            url = url
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UserQuery.Data.UserViewer.Avatar,
        ) {
          writer.name("url")
          // The url is written as JSON null when absent, so a round trip keeps the key.
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
      }
    }

    /**
     * Branch used when __typename is "Unauthorized"; like UserViewer it receives the typename
     * already read by Viewer.
     */
    public object UnauthorizedViewer {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "reason",
      )

      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String,
      ): UserQuery.Data.UnauthorizedViewer {
        var __typename = __typename
        var reason: UnauthorizedReason? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The reason value is converted by UnauthorizedReason_ResponseAdapter, and nullable()
            // turns a JSON null into a null reason without calling it.
            1 -> reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        // A response without "reason" still yields an UnauthorizedViewer, with reason set to null.
        return UserQuery.Data.UnauthorizedViewer(
          __typename = __typename,
          reason = reason
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserQuery.Data.UnauthorizedViewer,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("reason")
        // Writes the reason through the same adapter used for reading, or JSON null when absent.
        UnauthorizedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
            value.reason)
      }
    }

    /**
     * Fallback branch for any __typename other than "User" and "Unauthorized"; it keeps only the
     * typename, so no other fields of that object are stored.
     */
    public object OtherViewer {
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
      )

      fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String,
      ): UserQuery.Data.OtherViewer {
        var __typename = __typename
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // Only "__typename" is in the list, so branch 0 is the only field this branch stores.
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return UserQuery.Data.OtherViewer(
          __typename = __typename
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UserQuery.Data.OtherViewer,
      ) {
        writer.name("__typename")
        // Writes back the stored typename, so an unlisted typename survives a read followed by a
        // write.
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }
  }
}
