/*
 * Defines a GraphQL mutation, built on Apollo Kotlin's Mutation type, that sends six boolean
 * push-notification preferences and reads back a polymorphic result. The six flags are the
 * operation's variables: serializeVariables passes them to the variables adapter, document()
 * supplies the query text, and adapter() supplies the response adapter that builds Data. Data
 * holds a nullable result that is either the response type with a nullable success flag or a
 * fallback carrying only __typename. equals, hashCode and toString all cover the same six flags.
 */
package com.draviria.android.feature.notificationsettings.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.notificationsettings.impl.network.plexus.adapter.UpdateNotificationsMutation_ResponseAdapter
import com.draviria.android.feature.notificationsettings.impl.network.plexus.adapter.UpdateNotificationsMutation_VariablesAdapter

/**
 * Each flag is non-null and matches a required Boolean! variable, so every call must send all six
 * values, even when only one setting changes.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class UpdateNotificationsMutation(
  val dealPromotions: Boolean,
  val friendReferrals: Boolean,
  val priceAlerts: Boolean,
  val surveysFeedback: Boolean,
  val tripUpdates: Boolean,
  val unfinishedBookings: Boolean
) : Mutation<UpdateNotificationsMutation.Data> {
  /**
   * Returns the same fixed identifier for every instance, whatever the flag values.
   */
  override fun id(): String = "6a1f67c10a0d4a0150f49218676e29de4ec478c90ceb5729e2eed1dcc8bd6050"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Names the root "data" object, typed as Mutation, from which the response adapter starts
   * reading.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "UpdateNotificationsMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writes the six flags as JSON variables; their names must match the $-variables declared in
    // OPERATION_DOCUMENT.
    UpdateNotificationsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the generated Data adapter so it reads a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpdateNotificationsMutation_ResponseAdapter.Data.obj()

  /**
   * Equality is by value over all six flags, so two mutations built with the same flags compare
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is UpdateNotificationsMutation &&
        dealPromotions == other.dealPromotions &&
        friendReferrals == other.friendReferrals &&
        priceAlerts == other.priceAlerts &&
        surveysFeedback == other.surveysFeedback &&
        tripUpdates == other.tripUpdates &&
        unfinishedBookings == other.unfinishedBookings
  }

  /**
   * Uses the same fields as equals to keep the two consistent; for example, dealPromotions false
   * seeds result with 1237, Boolean's hash for false, before each later flag is folded in by
   * multiplying by 31.
   */
  override fun hashCode(): Int {
    var result = dealPromotions.hashCode()
    result = 31 * result + friendReferrals.hashCode()
    result = 31 * result + priceAlerts.hashCode()
    result = 31 * result + surveysFeedback.hashCode()
    result = 31 * result + tripUpdates.hashCode()
    result = 31 * result + unfinishedBookings.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateNotificationsMutation(dealPromotions=$dealPromotions, "+
        "friendReferrals=$friendReferrals, priceAlerts=$priceAlerts, "+
        "surveysFeedback=$surveysFeedback, tripUpdates=$tripUpdates, unfinishedBookings=$unfinishedBookings)"

  /**
   * updateNotificationPreferences is null when the response field is null.
   */
  data class Data(
    val updateNotificationPreferences: UpdateNotificationPreferences?
  ) : Mutation.Data {
    @Suppress("UNCHECKED_CAST")
    sealed interface UpdateNotificationPreferences {
      companion object {
        /**
         * Safe cast that returns null for the Other variant, so callers can read success without a
         * when over the sealed type.
         */
        fun UpdateNotificationPreferences.asUpdateNotificationPreferencesResponse():
            UpdateNotificationPreferencesResponseUpdateNotificationPreferences? = this as? UpdateNotificationPreferencesResponseUpdateNotificationPreferences
      }
    }

    data class UpdateNotificationPreferencesResponseUpdateNotificationPreferences(
      val __typename: String,
      val success: Boolean?
    ) : UpdateNotificationPreferences

    /**
     * Holds only __typename because the query selects no other fields outside the
     * UpdateNotificationPreferencesResponse fragment.
     */
    data class OtherUpdateNotificationPreferences(
      val __typename: String
    ) : UpdateNotificationPreferences
  }

  /**
   * OPERATION_DOCUMENT is a getter, so the string is rebuilt on each access. ${'$'} writes a
   * literal dollar sign. $dealPromotions is passed to the input field dealsPromotions, whose
   * spelling differs.
   */
  companion object {
    /**
     * The minimized GraphQL document.
     * The un-minimized version is:
     *
     * mutation UpdateNotificationsMutation(
     *   $dealPromotions: Boolean!
     *   $friendReferrals: Boolean!
     *   $priceAlerts: Boolean!
     *   $surveysFeedback: Boolean!
     *   $tripUpdates: Boolean!
     *   $unfinishedBookings: Boolean!
     * ) {
     *   updateNotificationPreferences(input: { pushNotifications: { dealsPromotions: $dealPromotions friendReferrals: $friendReferrals priceAlerts: $priceAlerts surveysFeedback: $surveysFeedback tripUpdates: $tripUpdates unfinishedBookings: $unfinishedBookings } }) {
     *     __typename
     *     ... on UpdateNotificationPreferencesResponse {
     *       success
     *     }
     *   }
     * }
     */
    val OPERATION_DOCUMENT: String
      get() =
          "mutation UpdateNotificationsMutation($" +
          "dealPromotions: Boolean!, " +
          "${'$'}friendReferrals: Boolean!, " +
          "${'$'}priceAlerts: Boolean!, " +
          "${'$'}surveysFeedback: Boolean!, " +
          "${'$'}tripUpdates: Boolean!, " +
          "${'$'}unfinishedBookings: Boolean!" +
          ") { updateNotificationPreferences(input: " +
          "{ pushNotifications: { dealsPromotions: ${'$'}dealPromotions " +
          "friendReferrals: ${'$'}friendReferrals " +
          "priceAlerts: ${'$'}priceAlerts " +
          "surveysFeedback: ${'$'}surveysFeedback " +
          "tripUpdates: ${'$'}tripUpdates " +
          "unfinishedBookings: ${'$'}unfinishedBookings }  } ) " +
          "{ __typename ... on UpdateNotificationPreferencesResponse { success } } }"
  }
}
