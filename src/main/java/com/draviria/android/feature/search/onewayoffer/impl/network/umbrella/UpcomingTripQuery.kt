/*
 * Describes one GraphQL query that fetches the user's upcoming trip for a given locale, along with
 * the typed model its response is read into. The client writes the locale through
 * serializeVariables, sends the text from document(), and decodes the reply with adapter(). Each
 * polymorphic field in the response is an interface with one class per requested fragment and an
 * Other class holding only __typename for any unmatched type, so callers must check the concrete
 * class before reading trip details.
 */
package com.draviria.android.feature.search.onewayoffer.impl.network.umbrella

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.umbrella.network.type.BookingStatus
import com.draviria.android.feature.graphql.umbrella.network.type.ItineraryType
import com.draviria.android.feature.graphql.umbrella.network.type.StationType
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.adapter.UpcomingTripQuery_ResponseAdapter
import com.draviria.android.feature.search.onewayoffer.impl.network.umbrella.adapter.UpcomingTripQuery_VariablesAdapter

/**
 * locale is typed Any, so its JSON form is left to the variables adapter; the document declares it
 * as a non-null Locale.
 */
data class UpcomingTripQuery(
  val locale: Any
) : Query<UpcomingTripQuery.Data> {
  override fun id(): String = "dfb6f464ed30b72d14ce17ce80b2e2ea363a67268b31323268be048f16addb8c"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "UpcomingTripQuery"

  /**
   * Root field named data of type Query, from which response parsing starts.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UpcomingTripQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<Data> = UpcomingTripQuery_ResponseAdapter.Data.obj()

  data class Data(
    val userData: UserData?
  ) : Query.Data {
    // userData is AppErrorUserData when the server returns an AppError, UserDataUserData for a
    // UserData result, and OtherUserData for any other type; code and message are requested only
    // on AppError.
    interface UserData

    data class OtherUserData(
      val __typename: String
    ) : UserData

    data class AppErrorUserData(
      val __typename: String,
      val code: String?,
      val message: String?
    ) : UserData

    data class UserDataUserData(
      val __typename: String,
      val upcomingTrip: UpcomingTrip?
    ) : UserData {
      /**
       * Only UpcomingTripSingleSector has its fields requested, so any other trip type arrives as
       * OtherUpcomingTrip with just its __typename.
       */
      interface UpcomingTrip

      data class OtherUpcomingTrip(
        val __typename: String
      ) : UpcomingTrip

      /**
       * itineraryType and all five passenger and bag counts are non-null, while sector and status
       * may be null.
       */
      data class UpcomingTripSingleSectorUpcomingTrip(
        val __typename: String,
        val id: String,
        val sector: Sector?,
        val status: BookingStatus?,
        val itineraryType: ItineraryType,
        val adults: Int,
        val children: Int,
        val infants: Int,
        val handBags: Int,
        val holdBags: Int
      ) : UpcomingTrip {
        data class Sector(
          val source: Source?,
          val destination: Destination?,
          val outboundArrivalDate: Any?
        ) {
          interface Source {
            companion object {
              /**
               * Yields null for OtherSource, so a chain such as source?.asStation()?.city?.name
               * gives null for a non-station source rather than failing.
               */
              fun Source.asStation(): StationSource? = this as? StationSource
            }
          }

          data class StationSource(
            val __typename: String,
            val id: String,
            val legacyId: String,
            val name: String,
            val city: City?,
            val type: StationType?,
            val gps: Gps?
          ) : Source {
            data class City(
              val id: String,
              val legacyId: String,
              val name: String
            )

            /**
             * lat and lng are nullable independently, so a coordinate pair can be partial.
             */
            data class Gps(
              val lat: Double?,
              val lng: Double?
            )
          }

          data class OtherSource(
            val __typename: String
          ) : Source

          interface Destination {
            companion object {
              fun Destination.asStation(): StationDestination? = this as? StationDestination
            }
          }

          /**
           * Has the same fields as StationSource but is a separate type, so code handling both
           * ends must read each one on its own.
           */
          data class StationDestination(
            val __typename: String,
            val id: String,
            val legacyId: String,
            val name: String,
            val city: City?,
            val type: StationType?,
            val gps: Gps?
          ) : Destination {
            data class City(
              val id: String,
              val legacyId: String,
              val name: String
            )

            data class Gps(
              val lat: Double?,
              val lng: Double?
            )
          }

          data class OtherDestination(
            val __typename: String
          ) : Destination
        }
      }
    }
  }

  companion object {
    /**
     * ${'$'} emits a literal dollar sign so $locale is not taken as a Kotlin string template; the
     * text is exposed through a getter rather than a stored field.
     */
    val OPERATION_DOCUMENT: String
      get() = "query UpcomingTripQuery(${'$'}locale: Locale!) { userData(locale: ${'$'}locale) { __typename ... on UserData { upcomingTrip { __typename ... on UpcomingTripSingleSector { id sector { source { __typename ... on Station { id legacyId name city { id legacyId name } type gps { lat lng } } } destination { __typename ... on Station { id legacyId name city { id legacyId name } type gps { lat lng } } } outboundArrivalDate } status itineraryType adults children infants handBags holdBags } } } ... on AppError { code message } } }"
  }
}
