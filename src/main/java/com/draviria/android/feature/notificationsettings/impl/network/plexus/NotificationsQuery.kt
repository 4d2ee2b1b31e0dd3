/*
 * Describes one GraphQL query with no variables that reads the viewer's push notification
 * preferences, for Apollo to send and parse. Apollo sends document() or id(), and turns the
 * response into Data with the adapter from adapter(). Data mirrors the shape of the document, and
 * the viewer is split by type into a sealed interface. Every field in the result is nullable, so a
 * missing preference comes back as null rather than as a failure.
 */
package com.draviria.android.feature.notificationsettings.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.UnauthorizedReason
import com.draviria.android.feature.notificationsettings.impl.network.plexus.adapter.NotificationsQuery_ResponseAdapter

class NotificationsQuery : Query<NotificationsQuery.Data> {

  /**
   * With no variables, any two instances ask for the same thing, so they compare equal by class
   * alone; hashCode follows the class to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == NotificationsQuery::class

  override fun hashCode(): Int = NotificationsQuery::class.hashCode()

  override fun id(): String = "6072fe15f63f7f06767e3f8f9f3d83a286645d1ffff2b9492f73f543ba95a16d"

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun name(): String = "NotificationsQuery"

  /**
   * Writes nothing because the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  override fun adapter(): Adapter<Data> = NotificationsQuery_ResponseAdapter.Data.obj()

  data class Data(
    val viewer: Viewer?,
  ) : Query.Data {

    // The document selects fields under "... on User" and "... on Unauthorized"; OtherViewer holds
    // only the typename for any other type.
    sealed interface Viewer {
      companion object {
        /**
         * Returns null for UnauthorizedViewer and OtherViewer, so callers can chain ?. straight
         * down to the preferences.
         */
        fun Viewer.asUser(): UserViewer? = this as? UserViewer
      }
    }

    data class UserViewer(
      val __typename: String,
      val notificationPreferences: NotificationPreferences?,
    ) : Viewer {

      data class NotificationPreferences(
        val pushNotifications: PushNotifications?,
      ) {

        /**
         * Each field selected under pushNotifications in the document has a matching nullable
         * property here, so adding a preference means changing both of them and the response
         * adapter.
         */
        data class PushNotifications(
          val tripUpdates: Boolean?,
          val unfinishedBookings: Boolean?,
          val dealsPromotions: Boolean?,
          val priceAlerts: Boolean?,
          val friendReferrals: Boolean?,
          val surveysFeedback: Boolean?,
        )
      }
    }

    data class UnauthorizedViewer(
      val __typename: String,
      val reason: UnauthorizedReason?,
    ) : Viewer

    data class OtherViewer(
      val __typename: String,
    ) : Viewer
  }

  companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * query NotificationsQuery {
     *   viewer {
     *     __typename
     *     ... on User {
     *       notificationPreferences {
     *         pushNotifications { tripUpdates unfinishedBookings dealsPromotions priceAlerts friendReferrals surveysFeedback }
     *       }
     *     }
     *     ... on Unauthorized { reason }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query NotificationsQuery { viewer { __typename ... on User { notificationPreferences " +
          "{ pushNotifications { tripUpdates unfinishedBookings dealsPromotions priceAlerts " +
          "friendReferrals surveysFeedback } } } ... on Unauthorized { reason } } }"
  }
}
