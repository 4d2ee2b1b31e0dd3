/*
 * Converts the JSON response of NotificationsQuery to its Kotlin model and back. Data.fromJson
 * reads the viewer field through Viewer, which reads __typename and passes the rest of the object
 * to UserViewer, UnauthorizedViewer or OtherViewer. UserViewer goes down through
 * NotificationPreferences to PushNotifications, which holds six nullable flags. Each fromJson loop
 * accepts its listed fields in any order and leaves a missing field null. Each toJson writes the
 * fields in a fixed order, and obj() and nullable() supply the object braces and JSON null.
 */
package com.draviria.android.feature.notificationsettings.impl.network.plexus.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.graphql.plexus.network.type.adapter.UnauthorizedReason_ResponseAdapter
import com.draviria.android.feature.notificationsettings.impl.network.plexus.NotificationsQuery

/**
 * The suppression covers the var __typename = __typename lines below, where a local shadows the
 * parameter of the same name so that the read loop can reassign it.
 */
@Suppress("NAME_SHADOWING")
object NotificationsQuery_ResponseAdapter {

  object Data : Adapter<NotificationsQuery.Data> {
    /**
     * Each name's index in this list is its case number in the when of fromJson, so adding or
     * reordering names means renumbering those cases.
     */
    private val RESPONSE_NAMES = listOf("viewer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Data {
      var viewer: NotificationsQuery.Data.Viewer? = null

      // selectName returns the index of the next listed field, and any other result ends the loop,
      // so a response with no viewer key leaves viewer null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps Viewer with the object's braces, and nullable() turns a JSON null into a
          // null viewer without calling Viewer at all.
          0 -> viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NotificationsQuery.Data(
        viewer = viewer
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data) {
      // The key is always written, with JSON null as its value when value.viewer is null, so the
      // output keeps the same shape as a full response.
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    /**
     * Fallback for any viewer type name other than User or Unauthorized; only the type name is
     * kept, and no other field of that object reaches the model.
     */
    object OtherViewer {
      private val RESPONSE_NAMES = listOf("__typename")

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): NotificationsQuery.Data.OtherViewer {
        // Seeded with the name the caller has already read; the loop replaces it only if
        // __typename appears again among the remaining fields.
        var __typename = __typename

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return NotificationsQuery.Data.OtherViewer(
          __typename = __typename
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data.OtherViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

    /**
     * Model for an Unauthorized viewer: its type name plus the optional reason, which
     * UnauthorizedReason_ResponseAdapter decodes.
     */
    object UnauthorizedViewer {
      private val RESPONSE_NAMES = listOf("__typename", "reason")

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): NotificationsQuery.Data.UnauthorizedViewer {
        var __typename = __typename
        // Stays null when the response has no reason field and also when it sends null for it, so
        // callers cannot tell the two cases apart.
        var reason: UnauthorizedReason? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return NotificationsQuery.Data.UnauthorizedViewer(
          __typename = __typename,
          reason = reason
        )
      }

      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data.UnauthorizedViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("reason")
        UnauthorizedReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
      }
    }

    /**
     * Model for a User viewer, whose notificationPreferences object is read by the nested
     * NotificationPreferences adapter.
     */
    object UserViewer {
      private val RESPONSE_NAMES = listOf("__typename", "notificationPreferences")

      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): NotificationsQuery.Data.UserViewer {
        var __typename = __typename
        var notificationPreferences: NotificationsQuery.Data.UserViewer.NotificationPreferences? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // A JSON null here yields a UserViewer with null preferences instead of a failed
            // parse.
            1 -> notificationPreferences = NotificationPreferences.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return NotificationsQuery.Data.UserViewer(
          __typename = __typename,
          notificationPreferences = notificationPreferences
        )
      }

      /**
       * Writes __typename before notificationPreferences, so the output carries the type name that
       * Viewer.fromJson checks to choose this adapter.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data.UserViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("notificationPreferences")
        NotificationPreferences.obj().nullable().toJson(writer, customScalarAdapters, value.notificationPreferences)
      }

      /**
       * Private because only UserViewer reaches it; it holds no flags itself and only forwards the
       * pushNotifications object to PushNotifications.
       */
      private object NotificationPreferences : Adapter<NotificationsQuery.Data.UserViewer.NotificationPreferences> {
        private val RESPONSE_NAMES = listOf("pushNotifications")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Data.UserViewer.NotificationPreferences {
          var pushNotifications: NotificationsQuery.Data.UserViewer.NotificationPreferences.PushNotifications? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> pushNotifications = PushNotifications.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          return NotificationsQuery.Data.UserViewer.NotificationPreferences(
            pushNotifications = pushNotifications
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data.UserViewer.NotificationPreferences) {
          writer.name("pushNotifications")
          PushNotifications.obj().nullable().toJson(writer, customScalarAdapters, value.pushNotifications)
        }

        private object PushNotifications : Adapter<NotificationsQuery.Data.UserViewer.NotificationPreferences.PushNotifications> {
          /**
           * Each flag's position here is its case number in fromJson below, running from 0 for
           * tripUpdates to 5 for surveysFeedback.
           */
          private val RESPONSE_NAMES = listOf("tripUpdates", "unfinishedBookings", "dealsPromotions", "priceAlerts", "friendReferrals", "surveysFeedback")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Data.UserViewer.NotificationPreferences.PushNotifications {
            // All six flags start null, so any flag absent from the response stays null: for
            // example {"tripUpdates": true} gives tripUpdates true and the other five null.
            var tripUpdates: Boolean? = null
            var unfinishedBookings: Boolean? = null
            var dealsPromotions: Boolean? = null
            var priceAlerts: Boolean? = null
            var friendReferrals: Boolean? = null
            var surveysFeedback: Boolean? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // NullableBooleanAdapter accepts true, false or JSON null for each flag.
                0 -> tripUpdates = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> unfinishedBookings = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                2 -> dealsPromotions = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> priceAlerts = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> friendReferrals = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> surveysFeedback = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return NotificationsQuery.Data.UserViewer.NotificationPreferences.PushNotifications(
              tripUpdates = tripUpdates,
              unfinishedBookings = unfinishedBookings,
              dealsPromotions = dealsPromotions,
              priceAlerts = priceAlerts,
              friendReferrals = friendReferrals,
              surveysFeedback = surveysFeedback
            )
          }

          /**
           * Every flag is written in list order, with null ones written as JSON null, so the
           * written object always has all six keys.
           */
          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data.UserViewer.NotificationPreferences.PushNotifications) {
            writer.name("tripUpdates")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.tripUpdates)

            writer.name("unfinishedBookings")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.unfinishedBookings)

            writer.name("dealsPromotions")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.dealsPromotions)

            writer.name("priceAlerts")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.priceAlerts)

            writer.name("friendReferrals")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.friendReferrals)

            writer.name("surveysFeedback")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.surveysFeedback)
          }
        }
      }
    }

    /**
     * Chooses the viewer model from the type name: "User" goes to UserViewer, "Unauthorized" to
     * UnauthorizedViewer, and any other name to OtherViewer, so an unlisted type name does not
     * fail the parse.
     */
    private object Viewer : Adapter<NotificationsQuery.Data.Viewer> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationsQuery.Data.Viewer {
        // The type name has to be known before any other field is read, because it decides which
        // adapter reads the rest of the object.
        val __typename = reader.readTypename()
        return when(__typename) {
          "User" -> UserViewer.fromJson(reader, customScalarAdapters, __typename)
          "Unauthorized" -> UnauthorizedViewer.fromJson(reader, customScalarAdapters, __typename)
          else ->  OtherViewer.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationsQuery.Data.Viewer) {
        // Dispatches on the Kotlin class of the model rather than on its stored type name, so each
        // model is written by the adapter that builds it.
        when(value) {
          is NotificationsQuery.Data.UserViewer -> UserViewer.toJson(writer, customScalarAdapters, value)
          is NotificationsQuery.Data.UnauthorizedViewer -> UnauthorizedViewer.toJson(writer, customScalarAdapters, value)
          is NotificationsQuery.Data.OtherViewer -> OtherViewer.toJson(writer, customScalarAdapters, value)
        }
      }
    }
  }
}
