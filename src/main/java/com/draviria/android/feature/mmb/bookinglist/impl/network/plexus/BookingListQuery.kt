/*
 * Defines a GraphQL query, with no variables, that asks for the signed-in viewer's future and past
 * bookings, up to 40 of each, along with the typed model its response is read into. Apollo builds
 * the request from id(), name() and document(). BookingListQuery_ResponseAdapter then parses the
 * JSON reply into Data. Viewer takes one of two shapes: UserViewer holds what the document selects
 * under `... on User`, and OtherViewer keeps only __typename. The two aliases of the single
 * `bookings` field each get their own class tree, with identical contents.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.ActionNeeded
import com.draviria.android.feature.graphql.plexus.network.type.BookingDisplayStatus
import com.draviria.android.feature.graphql.plexus.network.type.TripType
import com.draviria.android.feature.mmb.bookinglist.impl.network.plexus.adapter.BookingListQuery_ResponseAdapter
import java.time.OffsetDateTime

class BookingListQuery() : Query<BookingListQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * With no variables, every instance describes the same request, so any two instances compare
   * equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Hashing on the class alone gives all instances one hash, which matches equals as hash-based
   * collections require.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Response parsing runs through the generated adapter, and the result is a Data instance.
   */
  override fun adapter(): Adapter<Data> = BookingListQuery_ResponseAdapter.Data.obj()

  /**
   * Only a normalized cache reads the field selections; the app uses none, so the root field
   * names the Query type without them.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ObjectType.Builder(name = "Query").build()
  )
  .build()

  /**
   * Left empty because the document declares no variables, so nothing is written to the JSON
   * writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
  }

  /**
   * viewer is nullable, so callers must handle a reply that carries no viewer.
   */
  data class Data(
    val viewer: Viewer?,
  ) : Query.Data {
    interface Viewer {
      companion object {
        /**
         * Uses a safe cast, so it returns null for OtherViewer; bookings can only be reached when
         * the viewer is a UserViewer.
         */
        fun Viewer.asUser(): UserViewer? = this as? UserViewer
      }
    }

    data class OtherViewer(
      val __typename: String,
    ) : Viewer

    data class UserViewer(
      val __typename: String,
      val futureBookings: FutureBookings?,
      val pastBookings: PastBookings?,
    ) : Viewer {
      /**
       * Nulls can appear at three levels: the edges list, each edge, and each edge's node. For
       * example, edges = [null, Edge(node = null)] yields no bookings, and each level has to be
       * checked.
       */
      data class FutureBookings(
        val edges: List<Edge?>?,
      ) {
        data class Edge(
          val node: Node?,
        ) {
          data class Node(
            val readOnly: Boolean?,
            val actionNeeded: ActionNeeded?,
            val boardingPassUrl: String?,
            val bookingId: Int?,
            val displayStatus: BookingDisplayStatus?,
            val itinerary: Itinerary?,
            val tripType: TripType?,
          ) {
            /**
             * Every field of the itinerary is nullable, returnDate included, so display code
             * cannot assume that any date or city is present.
             */
            data class Itinerary(
              val __typename: String,
              val departureDate: DepartureDate?,
              val origin: Origin?,
              val destination: Destination?,
              val returnDate: ReturnDate?,
            ) {
              /**
               * local and utc are separate nullable fields, so either one can be missing while the
               * other is set.
               */
              data class DepartureDate(
                val local: OffsetDateTime?,
                val utc: OffsetDateTime?,
              )

              data class Origin(
                val city: City?,
              ) {
                data class City(
                  val code: String?,
                  val name: String?,
                )
              }

              data class Destination(
                val city: City?,
              ) {
                /**
                 * Only the destination city has photo, which matches the document's selection of
                 * `photo { url }` under destination alone.
                 */
                data class City(
                  val code: String?,
                  val name: String?,
                  val photo: Photo?,
                ) {
                  data class Photo(
                    val url: String?,
                  )
                }
              }

              data class ReturnDate(
                val local: OffsetDateTime?,
                val utc: OffsetDateTime?,
              )
            }
          }
        }
      }

      /**
       * Mirrors FutureBookings field for field, but its classes are separate types. A change to
       * the selection has to be made in both aliases of OPERATION_DOCUMENT and in both class
       * trees.
       */
      data class PastBookings(
        val edges: List<Edge?>?,
      ) {
        data class Edge(
          val node: Node?,
        ) {
          data class Node(
            val readOnly: Boolean?,
            val actionNeeded: ActionNeeded?,
            val boardingPassUrl: String?,
            val bookingId: Int?,
            val displayStatus: BookingDisplayStatus?,
            val itinerary: Itinerary?,
            val tripType: TripType?,
          ) {
            data class Itinerary(
              val __typename: String,
              val departureDate: DepartureDate?,
              val origin: Origin?,
              val destination: Destination?,
              val returnDate: ReturnDate?,
            ) {
              data class DepartureDate(
                val local: OffsetDateTime?,
                val utc: OffsetDateTime?,
              )

              data class Origin(
                val city: City?,
              ) {
                data class City(
                  val code: String?,
                  val name: String?,
                )
              }

              data class Destination(
                val city: City?,
              ) {
                data class City(
                  val code: String?,
                  val name: String?,
                  val photo: Photo?,
                ) {
                  data class Photo(
                    val url: String?,
                  )
                }
              }

              data class ReturnDate(
                val local: OffsetDateTime?,
                val utc: OffsetDateTime?,
              )
            }
          }
        }
      }
    }
  }

  companion object {
    /**
     * Pairs with the document text below. Editing one without the other leaves id() and document()
     * describing different queries.
     */
    const val OPERATION_ID: String =
        "4b72ea9e08bf3fc555a5809346e4cf147355febd1b5a10c40c1b0b7f925cc62f"

    const val OPERATION_NAME: String = "BookingListQuery"

    /**
     * Both aliases pass `first: 40`, which caps each list at 40 edges. The alias names
     * futureBookings and pastBookings match the properties of UserViewer.
     */
    val OPERATION_DOCUMENT: String =
        "query BookingListQuery { viewer { __typename ... on User { futureBookings: bookings(only: FUTURE, first: 40) { edges { node { readOnly actionNeeded boardingPassUrl bookingId displayStatus itinerary { __typename departureDate { local utc } origin { city { code name } } destination { city { code name photo { url } } } returnDate { local utc } } tripType } } } pastBookings: bookings(only: PAST, first: 40) { edges { node { readOnly actionNeeded boardingPassUrl bookingId displayStatus itinerary { __typename departureDate { local utc } origin { city { code name } } destination { city { code name photo { url } } } returnDate { local utc } } tripType } } } } } }"
  }
}
