/*
 * Converts the GraphQL response of the refer-friend linkage update mutation between JSON and the
 * typed Kotlin result, using three nested adapters, one for each object level (Data,
 * UpdateReferFriendLinkage, Linkage). Reading moves downward: each level's fromJson matches field
 * names against its RESPONSE_NAMES list and hands nested objects to the next adapter through
 * obj().nullable(). Writing follows the same path with toJson, writing every known key in a fixed
 * order. No state is kept between calls. Every field is nullable, so a missing or null field at
 * any level becomes null rather than an error.
 */
package com.draviria.android.feature.referfriend.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.referfriend.impl.network.plexus.UpdateReferFriendLinkageMutation

/** @suppress */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "RedundantVisibilityModifier", "RedundantCompanionReference",
    "UnusedImport")
public object UpdateReferFriendLinkageMutation_ResponseAdapter {
  /**
   * @suppress
   */
  public object Data : Adapter<UpdateReferFriendLinkageMutation.Data> {
    /**
     * The position of each name is the index that selectName returns, so this list and the branch
     * numbers in fromJson must stay in the same order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "updateReferFriendLinkage"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateReferFriendLinkageMutation.Data {
      // Starts as null, so a response without this field still yields a Data whose
      // updateReferFriendLinkage is null.
      var updateReferFriendLinkage:
          UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage? = null

      // Loops once per recognized field; any selectName result other than a listed index ends the
      // object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // obj() opens and closes the nested JSON object around the inner adapter, and
            // nullable() turns a JSON null into a Kotlin null without calling the inner adapter.
            updateReferFriendLinkage =
                UpdateReferFriendLinkage.obj().nullable().fromJson(reader,
                customScalarAdapters)
          }

          else -> break
        }
      }
      return UpdateReferFriendLinkageMutation.Data(
        updateReferFriendLinkage = updateReferFriendLinkage
      )
    }

    /**
     * Writes only the name/value pair and opens no object itself; the nested level gets its braces
     * from obj().
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UpdateReferFriendLinkageMutation.Data,
    ) {
      // The key is written even when the value is null, so the output holds an explicit null
      // rather than leaving the field out.
      writer.name("updateReferFriendLinkage")
      UpdateReferFriendLinkage.obj().nullable().toJson(writer, customScalarAdapters,
          value.updateReferFriendLinkage)
    }

    /**
     * @suppress
     */
    private object UpdateReferFriendLinkage : Adapter<UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage> {
      /**
       * Index 0 is the only branch, so any other field name at this level ends the read.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
        "linkage"
      )

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage {
        // Stays null when the "linkage" field is absent.
        var linkage:
            UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage.Linkage? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> {
              linkage = Linkage.obj().nullable().fromJson(reader,
                  customScalarAdapters)
            }

            else -> break
          }
        }
        return UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage(
          linkage = linkage
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage,
      ) {
        writer.name("linkage")
        Linkage.obj().nullable().toJson(writer, customScalarAdapters, value.linkage)
      }

      /**
       * @suppress
       */
      private object Linkage : Adapter<UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage.Linkage> {
        /**
         * Index 0 maps to linkingToken and index 1 to shortenedInviteLink; the when branches below
         * depend on this order.
         */
        private val RESPONSE_NAMES: List<String> = listOf(
          "linkingToken",
          "shortenedInviteLink"
        )

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage.Linkage {
          // Both strings start as null and stay null if their field is missing, so a partial
          // object still builds.
          var linkingToken: String? = null
          var shortenedInviteLink: String? = null

          // Fields may arrive in either order because each branch fills its own variable, for
          // example shortenedInviteLink first and then linkingToken.
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> {
                linkingToken = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
              }

              1 -> {
                shortenedInviteLink = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
              }

              else -> break
            }
          }
          return UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage.Linkage(
            linkingToken = linkingToken,
            shortenedInviteLink = shortenedInviteLink
          )
        }

        /**
         * Always writes linkingToken before shortenedInviteLink, whatever order they were read in,
         * and writes null values explicitly.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: UpdateReferFriendLinkageMutation.Data.UpdateReferFriendLinkage.Linkage,
        ) {
          writer.name("linkingToken")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkingToken)
          writer.name("shortenedInviteLink")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortenedInviteLink)
        }
      }
    }
  }
}
