/*
 * Defines a paged GraphQL query for the current viewer's fare locks and the typed result it
 * decodes into, built on Apollo Kotlin's Query contract. Apollo calls serializeVariables to write
 * exludeStatuses, after and first, sends the operation named by id() and OPERATION_DOCUMENT, then
 * reads the JSON reply through adapter() into Data. The result is a tree of nullable data classes
 * that mirrors the selection set: a viewer that may or may not be a User, a connection of
 * fare-lock edges, and an itinerary modeled as one of five classes matching the inline fragments
 * in the document. Fields shared by every itinerary are reached through the sealed Itinerary
 * interface, while segment details need the concrete class.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter.FareLockQuery_ResponseAdapter
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter.FareLockQuery_VariablesAdapter
import com.draviria.android.feature.graphql.plexus.network.type.FareLockStatus
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Each instance holds one request's variables; as a data class, two queries with equal variables
 * are equal and share a hashCode, which matters wherever they serve as keys.
 */
data class FareLockQuery(
  val exludeStatuses: List<FareLockStatus>,
  val after: String?,
  val first: Int?,
) : Query<FareLockQuery.Data> {
  /**
   * Constant operation id, returned unchanged for every instance whatever its variables, so it
   * identifies the operation and not a single request.
   */
  override fun id(): String = "50d7624caa5001b6996c7427fa4520e49e9ba4790648193700dc63f079125f6d"

  /**
   * Every instance returns the same text from the companion, so requests differ only in their
   * variables.
   */
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "FareLockQuery"

  /**
   * Describes the response root as a field named data of GraphQL type Query, the starting point
   * Apollo uses when it processes the result.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * Hands this instance to the generated variables adapter, forwarding customScalarAdapters so any
   * custom scalar values can be encoded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FareLockQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the field-by-field Data adapter so it reads and writes a whole JSON object; this
   * is the decoder Apollo applies to the data part of the reply.
   */
  override fun adapter(): Adapter<Data> = FareLockQuery_ResponseAdapter.Data.obj()

  /**
   * Root of the decoded reply; viewer is null when the server sends no viewer.
   */
  data class Data(
    val viewer: Viewer?,
  ) : Query.Data {

    // Common type for whatever the viewer turns out to be; only UserViewer carries fare locks, so
    // callers narrow with asUser before reading them.
    interface Viewer {
      companion object {
        /**
         * Returns the same object typed as UserViewer, or null for any other Viewer such as
         * OtherViewer, so viewer?.asUser()?.fareLocks yields null rather than throwing when the
         * viewer is not a User.
         */
        fun Viewer.asUser(): UserViewer? = if (this is UserViewer) this else null
      }
    }

    // Stands for viewers whose type is not User; outside the User fragment the document selects
    // only __typename, so nothing else is available here.
    data class OtherViewer(
      val __typename: String,
    ) : Viewer

    // __typename holds the GraphQL type name; fareLocks is null when the server returns no
    // connection.
    data class UserViewer(
      val __typename: String,
      val fareLocks: FareLocks?,
    ) : Viewer {

      /**
       * One page of a cursor connection. pageInfo is always present, but edges and each entry may
       * be null, so a list built from it should treat a null list as empty and skip null entries,
       * e.g. [e1, null, e2] gives two items.
       */
      data class FareLocks(
        val pageInfo: PageInfo,
        val edges: List<Edge?>?,
      ) {

        /**
         * While hasNextPage is true, a new query with after set to endCursor fetches the following
         * page; endCursor is nullable and must be checked first.
         */
        data class PageInfo(
          val hasNextPage: Boolean,
          val endCursor: String?,
        )

        /**
         * node may itself be null even when the edge is present.
         */
        data class Edge(
          val node: Node?,
        ) {

          /**
           * One fare lock. Only id is non-null; every other field may be missing. validTo is
           * decoded to an OffsetDateTime, which keeps its offset, while validityDuration stays the
           * raw string. status uses the same FareLockStatus type as exludeStatuses.
           */
          data class Node(
            val id: String,
            val fareLockId: String?,
            val status: FareLockStatus?,
            val invoiceUrl: String?,
            val bookingToken: String?,
            val bookingPrice: BookingPrice?,
            val price: Price?,
            val numberOfPassengers: NumberOfPassengers?,
            val redemptionLink: String?,
            val validTo: OffsetDateTime?,
            val validityDuration: String?,
            val itinerary: Itinerary?,
          ) {

            /**
             * amount is a BigDecimal, so decimal values stay exact, e.g. 19.99 remains 19.99
             * rather than a binary approximation; amount and currency are both nullable.
             */
            data class BookingPrice(
              val amount: BigDecimal?,
              val currency: Currency?,
            ) {

              /**
               * id is non-null while code may be null, so displaying a currency needs a fallback
               * when code is missing.
               */
              data class Currency(
                val code: String?,
                val id: String,
              )
            }

            /**
             * Sealed, so a when over an Itinerary is exhaustive across its five classes. It
             * exposes only origin, destination and departureDate; returnDate is selected for every
             * itinerary and exists on each class, but it is not a member here, so reading it
             * requires matching on the concrete type.
             */
            sealed interface Itinerary {
              val origin: Origin?

              val destination: Destination?

              val departureDate: DepartureDate?

              interface Origin {
                // Both the city and its name may be null.
                val city: City?

                interface City {
                  val name: String?
                }
              }

              /**
               * Same shape as Origin but a distinct interface, so origin and destination values
               * cannot be swapped without a compile error.
               */
              interface Destination {
                val city: City?

                interface City {
                  val name: String?
                }
              }

              /**
               * Departure time as an OffsetDateTime; null when the server sends none.
               */
              interface DepartureDate {
                val local: OffsetDateTime?
              }
            }

            /**
             * Class for the ItineraryNomad fragment; like the Multicity class it selects sectors,
             * each leg carrying its own segments. Its nested Origin, Destination and DepartureDate
             * implement the Itinerary interfaces, so generic code treats it like the other
             * variants.
             */
            data class ItineraryNomadItinerary(
              val __typename: String,
              override val origin: Origin?,
              override val destination: Destination?,
              override val departureDate: DepartureDate?,
              val returnDate: ReturnDate?,
              val sectors: List<Sector?>?,
            ) : Itinerary {

              /**
               * Each variant has its own copy of these nested classes implementing the shared
               * interfaces, so a change to the common selection has to be mirrored in all five
               * variants.
               */
              data class Origin(
                override val city: City?,
              ) : Itinerary.Origin {

                data class City(
                  override val name: String?,
                ) : Itinerary.Origin.City
              }

              data class Destination(
                override val city: City?,
              ) : Itinerary.Destination {

                data class City(
                  override val name: String?,
                ) : Itinerary.Destination.City
              }

              data class DepartureDate(
                override val local: OffsetDateTime?,
              ) : Itinerary.DepartureDate

              /**
               * Unlike DepartureDate, ReturnDate implements no interface, which is why it cannot
               * be reached through Itinerary.
               */
              data class ReturnDate(
                val local: OffsetDateTime?,
              )

              /**
               * One leg; segments may be null, and so may its edges list and each entry.
               */
              data class Sector(
                val segments: Segments?,
              ) {

                data class Segments(
                  val edges: List<Edge_2?>?,
                ) {

                  /**
                   * The _2 suffix keeps these apart from the outer Edge and Node of the fare-lock
                   * connection.
                   */
                  data class Edge_2(
                    val node: Node_2?,
                  ) {

                    /**
                     * A segment exposes only its destination city, so listing a leg's stops means
                     * collecting these names in order; e.g. segments ending in B then C give [B,
                     * C]. Segment origins are not selected.
                     */
                    data class Node_2(
                      val destination: Destination?,
                    ) {

                      data class Destination(
                        val city: City?,
                      ) {

                        data class City(
                          val name: String?,
                        )
                      }
                    }
                  }
                }
              }
            }

            /**
             * Multicity class; its fields match the Nomad class, sectors included, but the classes
             * are separate, so code reading sectors must match both.
             */
            data class ItineraryMulticityItinerary(
              val __typename: String,
              override val origin: Origin?,
              override val destination: Destination?,
              override val departureDate: DepartureDate?,
              val returnDate: ReturnDate?,
              val sectors: List<Sector?>?,
            ) : Itinerary {

              data class Origin(
                override val city: City?,
              ) : Itinerary.Origin {

                data class City(
                  override val name: String?,
                ) : Itinerary.Origin.City
              }

              data class Destination(
                override val city: City?,
              ) : Itinerary.Destination {

                data class City(
                  override val name: String?,
                ) : Itinerary.Destination.City
              }

              data class DepartureDate(
                override val local: OffsetDateTime?,
              ) : Itinerary.DepartureDate

              data class ReturnDate(
                val local: OffsetDateTime?,
              )

              data class Sector(
                val segments: Segments?,
              ) {

                data class Segments(
                  val edges: List<Edge_2?>?,
                ) {

                  data class Edge_2(
                    val node: Node_2?,
                  ) {

                    data class Node_2(
                      val destination: Destination?,
                    ) {

                      data class Destination(
                        val city: City?,
                      ) {

                        data class City(
                          val name: String?,
                        )
                      }
                    }
                  }
                }
              }
            }

            /**
             * One-way class: in place of sectors it carries a single outbound leg with the same
             * segment shape.
             */
            data class ItineraryOneWayItinerary(
              val __typename: String,
              override val origin: Origin?,
              override val destination: Destination?,
              override val departureDate: DepartureDate?,
              val returnDate: ReturnDate?,
              val outbound: Outbound?,
            ) : Itinerary {

              data class Origin(
                override val city: City?,
              ) : Itinerary.Origin {

                data class City(
                  override val name: String?,
                ) : Itinerary.Origin.City
              }

              data class Destination(
                override val city: City?,
              ) : Itinerary.Destination {

                data class City(
                  override val name: String?,
                ) : Itinerary.Destination.City
              }

              data class DepartureDate(
                override val local: OffsetDateTime?,
              ) : Itinerary.DepartureDate

              data class ReturnDate(
                val local: OffsetDateTime?,
              )

              /**
               * Decodes like a sector's segments but uses its own classes, so code shared with
               * sector handling must accept both.
               */
              data class Outbound(
                val segments: Segments?,
              ) {

                data class Segments(
                  val edges: List<Edge_2?>?,
                ) {

                  data class Edge_2(
                    val node: Node_2?,
                  ) {

                    data class Node_2(
                      val destination: Destination?,
                    ) {

                      data class Destination(
                        val city: City?,
                      ) {

                        data class City(
                          val name: String?,
                        )
                      }
                    }
                  }
                }
              }
            }

            /**
             * Return class, also with an outbound leg; no inbound leg is selected in the document,
             * so only returnDate describes the way back.
             */
            data class ItineraryReturnItinerary(
              val __typename: String,
              override val origin: Origin?,
              override val destination: Destination?,
              override val departureDate: DepartureDate?,
              val returnDate: ReturnDate?,
              val outbound: Outbound?,
            ) : Itinerary {

              data class Origin(
                override val city: City?,
              ) : Itinerary.Origin {

                data class City(
                  override val name: String?,
                ) : Itinerary.Origin.City
              }

              data class Destination(
                override val city: City?,
              ) : Itinerary.Destination {

                data class City(
                  override val name: String?,
                ) : Itinerary.Destination.City
              }

              data class DepartureDate(
                override val local: OffsetDateTime?,
              ) : Itinerary.DepartureDate

              data class ReturnDate(
                val local: OffsetDateTime?,
              )

              data class Outbound(
                val segments: Segments?,
              ) {

                data class Segments(
                  val edges: List<Edge_2?>?,
                ) {

                  data class Edge_2(
                    val node: Node_2?,
                  ) {

                    data class Node_2(
                      val destination: Destination?,
                    ) {

                      data class Destination(
                        val city: City?,
                      ) {

                        data class City(
                          val name: String?,
                        )
                      }
                    }
                  }
                }
              }
            }

            /**
             * Any itinerary type not matched by the four fragments lands here; it has the common
             * fields and returnDate but no segment data.
             */
            data class OtherItinerary(
              val __typename: String,
              override val origin: Origin?,
              override val destination: Destination?,
              override val departureDate: DepartureDate?,
              val returnDate: ReturnDate?,
            ) : Itinerary {

              data class Origin(
                override val city: City?,
              ) : Itinerary.Origin {

                data class City(
                  override val name: String?,
                ) : Itinerary.Origin.City
              }

              data class Destination(
                override val city: City?,
              ) : Itinerary.Destination {

                data class City(
                  override val name: String?,
                ) : Itinerary.Destination.City
              }

              data class DepartureDate(
                override val local: OffsetDateTime?,
              ) : Itinerary.DepartureDate

              data class ReturnDate(
                val local: OffsetDateTime?,
              )
            }

            /**
             * Each count is independently nullable, so a total must decide how to treat null; e.g.
             * adult 2, child null, infant 1 gives 3 if null counts as zero.
             */
            data class NumberOfPassengers(
              val adult: Int?,
              val child: Int?,
              val infant: Int?,
            )

            /**
             * Separate from bookingPrice though the shape is identical; the two may carry
             * different currencies, so compare currency ids before combining amounts.
             */
            data class Price(
              val amount: BigDecimal?,
              val currency: Currency?,
            ) {

              data class Currency(
                val code: String?,
                val id: String,
              )
            }
          }
        }
      }
    }
  }

  /**
   * Holds the operation text shared by every instance.
   */
  companion object {
    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string template.
     * Sorting is fixed to DESCENDING here, and any change to the selection needs matching changes
     * to the Data classes and the response adapter, which decode exactly these fields.
     */
    val OPERATION_DOCUMENT: String
      get() = "query FareLockQuery(${'$'}exludeStatuses: [FareLockStatus!]!, ${'$'}after: String, ${'$'}first: Int) { viewer { __typename ... on User { fareLocks(excludeStatuses: ${'$'}exludeStatuses, after: ${'$'}after, first: ${'$'}first, sort: DESCENDING) { pageInfo { hasNextPage endCursor } edges { node { id fareLockId status invoiceUrl bookingToken bookingPrice { amount currency { code id } } price { amount currency { code id } } numberOfPassengers { adult child infant } redemptionLink validTo validityDuration itinerary { __typename origin { city { name } } destination { city { name } } departureDate { local } returnDate { local } ... on ItineraryOneWay { outbound { segments { edges { node { destination { city { name } } } } } } } ... on ItineraryReturn { outbound { segments { edges { node { destination { city { name } } } } } } } ... on ItineraryMulticity { sectors { segments { edges { node { destination { city { name } } } } } } } ... on ItineraryNomad { sectors { segments { edges { node { destination { city { name } } } } } } } } } } } } } }"
  }
}
