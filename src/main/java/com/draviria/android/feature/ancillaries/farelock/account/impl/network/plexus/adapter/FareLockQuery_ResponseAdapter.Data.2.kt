package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.type.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.type.adapter.FareLockStatus_ResponseAdapter
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Holder for the response adapters of FareLockQuery. Each nested object mirrors one level of the
 * selection set and reads or writes only the fields listed in its RESPONSE_NAMES.
 */
object FareLockQuery_ResponseAdapter {

  /**
   * @see [FareLockQuery.Data]
   */
  object Data : Adapter<FareLockQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and the when branches match
     * on. This list and those branches must change together, or values land in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("viewer")

    /**
     * Fields may arrive in any order. The loop keeps consuming names until selectName returns an
     * index that no branch lists, which ends the object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data {
      var _viewer: FareLockQuery.Data.Viewer? = null

      while (true) {
        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // local.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Viewer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The assertion throws NullPointerException when "viewer" is absent or null in the payload,
      // so the whole response fails rather than yielding a Data with no viewer.
      return FareLockQuery.Data(
        _viewer!!
      )
    }

    /**
     * A null value is written as JSON null rather than omitted, because the adapter is wrapped in
     * nullable().
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data) {
      writer.name("viewer")
      Viewer.obj().nullable().toJson(writer, customScalarAdapters, value.viewer)
    }

    /**
     * @see [FareLockQuery.Data.UserViewer]
     */
    object UserViewer {
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "fareLocks")

      /**
       * This is not an Adapter and never opens or closes an object itself. It reads from inside an
       * object the caller has already opened, and stops at the first name outside its list.
       */
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer {
        var __typename: String? = null
        var _fareLocks: FareLockQuery.Data.UserViewer.FareLocks? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> _fareLocks = FareLocks.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Both __typename and fareLocks are required here. A missing key leaves its local null and
        // the assertion throws.
        return FareLockQuery.Data.UserViewer(
          __typename = __typename!!,
          _fareLocks!!
        )
      }

      /**
       * Writes only name and value pairs. Opening and closing the surrounding object is left to
       * the caller, mirroring fromJson.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("fareLocks")
        FareLocks.obj().nullable().toJson(writer, customScalarAdapters, value.fareLocks)
      }

      /**
       * @see [FareLockQuery.Data.UserViewer.FareLocks]
       */
      private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
        private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks {
          var _pageInfo: FareLockQuery.Data.UserViewer.FareLocks.PageInfo? = null
          // A null list and an empty list stay distinct. An absent or null "edges" gives null,
          // while [] gives an empty list.
          var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge?>? = null

          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
              // Both the list and each element are nullable. For example, [{"node":{}}, null]
              // yields a two-item list whose second item is null.
              1 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // pageInfo must be present and non-null, while edges may be null.
          return FareLockQuery.Data.UserViewer.FareLocks(
            _pageInfo = _pageInfo!!,
            edges = edges
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks) {
          // Output key order is fixed, pageInfo then edges, whatever order they were read in.
          writer.name("pageInfo")
          PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value._pageInfo)

          writer.name("edges")
          Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
        }

        /**
         * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge]
         */
        private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
          private val RESPONSE_NAMES: List<String> = listOf("node")

          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge {
            var _node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node? = null

            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // node is optional, so an edge without a node is kept rather than rejected.
            return FareLockQuery.Data.UserViewer.FareLocks.Edge(
              _node = _node
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge) {
            writer.name("node")
            Node.obj().nullable().toJson(writer, customScalarAdapters, value._node)
          }

          /**
           * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node]
           */
          private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
            /**
             * Twelve names map to indices 0 to 11. For example, "status" is 2, "validTo" is 9 and
             * "itinerary" is 11.
             */
            private val RESPONSE_NAMES: List<String> = listOf("id", "fareLockId", "status", "invoiceUrl", "bookingToken", "bookingPrice", "price", "numberOfPassengers", "redemptionLink", "validTo", "validityDuration", "itinerary")

            /**
             * Every local starts as null, so a field missing from the payload stays null unless it
             * is asserted when the Node is built.
             */
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node {
              var id: String? = null
              var fareLockId: String? = null
              var status: FareLockStatus? = null
              var invoiceUrl: String? = null
              var bookingToken: String? = null
              var bookingPrice: BigDecimal? = null
              var price: BigDecimal? = null
              var numberOfPassengers: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers? = null
              var redemptionLink: String? = null
              var validTo: OffsetDateTime? = null
              var validityDuration: String? = null
              var itinerary: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary? = null

              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> fareLockId = StringAdapter.fromJson(reader, customScalarAdapters)
                  // status is read through nullable(), so a JSON null is accepted here, but it is
                  // asserted non-null below.
                  2 -> status = FareLockStatus_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                  3 -> invoiceUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  4 -> bookingToken = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // Prices are kept as BigDecimal so decimal amounts are not rounded through a
                  // binary floating-point type.
                  5 -> bookingPrice = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                  6 -> price = BigDecimalAdapter.nullable().fromJson(reader, customScalarAdapters)
                  7 -> numberOfPassengers = NumberOfPassengers.obj().nullable().fromJson(reader, customScalarAdapters)
                  8 -> redemptionLink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // The offset date-time scalar adapter keeps the UTC offset sent in the payload
                  // as part of the OffsetDateTime.
                  9 -> validTo = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                  10 -> validityDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  11 -> itinerary = Itinerary.obj().nullable().fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // id, status and validTo are required. If any of them is absent or null, this call
              // throws NullPointerException and the response fails to parse. All other fields
              // simply stay null.
              return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node(
                id = id!!,
                fareLockId = fareLockId,
                status = status!!,
                invoiceUrl = invoiceUrl,
                bookingToken = bookingToken,
                bookingPrice = bookingPrice,
                price = price,
                numberOfPassengers = numberOfPassengers,
                redemptionLink = redemptionLink,
                validTo = validTo!!,
                validityDuration = validityDuration,
                itinerary = itinerary
              )
            }

            /**
             * Keys are written in the same order as RESPONSE_NAMES. Values that go through
             * nullable adapters are written as JSON null rather than skipped.
             */
            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node) {
              writer.name("id")
              StringAdapter.toJson(writer, customScalarAdapters, value.id)

              writer.name("fareLockId")
              StringAdapter.toJson(writer, customScalarAdapters, value.fareLockId)

              writer.name("status")
              FareLockStatus_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.status)

              writer.name("invoiceUrl")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.invoiceUrl)

              writer.name("bookingToken")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.bookingToken)

              writer.name("bookingPrice")
              BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.bookingPrice)

              writer.name("price")
              BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.price)

              writer.name("numberOfPassengers")
              NumberOfPassengers.obj().nullable().toJson(writer, customScalarAdapters, value.numberOfPassengers)

              writer.name("redemptionLink")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.redemptionLink)

              writer.name("validTo")
              JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.validTo)

              writer.name("validityDuration")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.validityDuration)

              writer.name("itinerary")
              Itinerary.obj().nullable().toJson(writer, customScalarAdapters, value.itinerary)
            }

            /**
             * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary]
             */
            object ItineraryReturnItinerary {
              private val RESPONSE_NAMES: List<String> = listOf("__typename", "origin", "destination", "departureDate", "returnDate", "outbound")

              /**
               * Like UserViewer, this reads from inside an object the caller has already opened,
               * and it ends at the first unlisted name.
               */
              fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary {
                var __typename: String? = null
                var _origin: String? = null
                var _destination: String? = null
                var _departureDate: OffsetDateTime? = null
                var _returnDate: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate? = null
                var _outbound: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _origin = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _destination = StringAdapter.fromJson(reader, customScalarAdapters)
                    // departureDate uses the adapter without nullable(), unlike returnDate. A JSON
                    // null here fails inside the adapter rather than reaching the assertion below.
                    3 -> _departureDate = JavaOffsetDateTimeAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _outbound = Outbound.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                // returnDate is the only optional field. __typename, origin, destination,
                // departureDate and outbound must all be present, or the matching assertion
                // throws.
                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary(
                  __typename = __typename!!,
                  _origin = _origin!!,
                  _destination = _destination!!,
                  _departureDate = _departureDate!!,
                  _returnDate = _returnDate,
                  _outbound = _outbound!!
                )
              }

              /**
               * Writes the six keys in list order. returnDate and outbound go through nullable
               * adapters, so a null is written as JSON null.
               */
              fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

                writer.name("origin")
                StringAdapter.toJson(writer, customScalarAdapters, value._origin)

                writer.name("destination")
                StringAdapter.toJson(writer, customScalarAdapters, value._destination)

                writer.name("departureDate")
                JavaOffsetDateTimeAdapter.toJson(writer, customScalarAdapters, value._departureDate)

                writer.name("returnDate")
                ReturnDate.obj().nullable().toJson(writer, customScalarAdapters, value._returnDate)

                writer.name("outbound")
                Outbound.obj().nullable().toJson(writer, customScalarAdapters, value._outbound)
              }

              /**
               * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound]
               */
              private object Outbound : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound> {
                private val RESPONSE_NAMES: List<String> = listOf("segments")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound {
                  var _segments: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _segments = Segments.obj().nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }

                  // segments may be null, so an outbound without segment data still parses.
                  return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound(
                    segments = _segments
                  )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound) {
                  writer.name("segments")
                  Segments.obj().nullable().toJson(writer, customScalarAdapters, value.segments)
                }

                /**
                 * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments]
                 */
                private object Segments : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments> {
                  private val RESPONSE_NAMES: List<String> = listOf("edges")

                  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments {
                    var edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2?>? = null

                    while (true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        // The same list rules apply as for the fare lock edges: the list, and each
                        // edge in it, may be null independently.
                        0 -> edges = Edge_2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }

                    return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments(
                      edges = edges
                    )
                  }

                  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments) {
                    writer.name("edges")
                    Edge_2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
                  }

                  /**
                   * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2]
                   */
                  private object Edge_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2> {
                    private val RESPONSE_NAMES: List<String> = listOf("node")

                    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2 {
                      var node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2? = null

                      while (true) {
                        when (reader.selectName(RESPONSE_NAMES)) {
                          // Each level of the outbound, segments, edge, node, destination, city
                          // path is nullable. A missing level yields null at that level instead of
                          // failing the parent.
                          0 -> node = Node_2.obj().nullable().fromJson(reader, customScalarAdapters)
                          else -> break
                        }
                      }

                      return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2(
                        node = node
                      )
                    }

                    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2) {
                      writer.name("node")
                      Node_2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
                    }

                    /**
                     * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2]
                     */
                    private object Node_2 : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2> {
                      private val RESPONSE_NAMES: List<String> = listOf("destination")

                      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2 {
                        var _destination: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination? = null

                        while (true) {
                          when (reader.selectName(RESPONSE_NAMES)) {
                            // destination is optional, so a segment node without one is kept.
                            0 -> _destination = Destination.obj().nullable().fromJson(reader, customScalarAdapters)
                            else -> break
                          }
                        }

                        return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2(
                          destination = _destination
                        )
                      }

                      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2) {
                        writer.name("destination")
                        Destination.obj().nullable().toJson(writer, customScalarAdapters, value.destination)
                      }

                      /**
                       * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination]
                       */
                      private object Destination : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination> {
                        private val RESPONSE_NAMES: List<String> = listOf("city")

                        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination {
                          var _city: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City? = null

                          while (true) {
                            when (reader.selectName(RESPONSE_NAMES)) {
                              // city is optional, so a destination without one is kept.
                              0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                              else -> break
                            }
                          }

                          return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination(
                            city = _city
                          )
                        }

                        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination) {
                          writer.name("city")
                          City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
                        }

                        /**
                         * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City]
                         */
                        private object City : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City> {
                          private val RESPONSE_NAMES: List<String> = listOf("name")

                          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City {
                            var name: String? = null

                            while (true) {
                              when (reader.selectName(RESPONSE_NAMES)) {
                                // A missing or null "name" gives a City whose name is null, not an
                                // empty string.
                                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                                else -> break
                              }
                            }

                            return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City(
                              name = name
                            )
                          }

                          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.Outbound.Segments.Edge_2.Node_2.Destination.City) {
                            writer.name("name")
                            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                          }
                        }
                      }
                    }
                  }
                }
              }

              /**
               * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate]
               */
              private object ReturnDate : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate> {
                private val RESPONSE_NAMES: List<String> = listOf("local")

                override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate {
                  var local: OffsetDateTime? = null

                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      // local is nullable, so a ReturnDate object can exist with no time in it.
                      // Callers must check local as well as the ReturnDate itself.
                      0 -> local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
                      else -> break
                    }
                  }

                  return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate(
                    local = local
                  )
                }

                override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.ItineraryReturnItinerary.ReturnDate) {
                  writer.name("local")
                  JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.local)
                }
              }
            }

            /**
             * @see [FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers]
             */
            private object NumberOfPassengers : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers> {
              /**
               * Indices are 0 for "adult", 1 for "child" and 2 for "infant", matching the branches
               * below.
               */
              private val RESPONSE_NAMES: List<String> = listOf("adult", "child", "infant")

              /**
               * Each count is independent and nullable. For example, {"adult":2} gives adult 2,
               * child null and infant null, and absent counts are never turned into 0.
               */
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers {
                var adult: Int? = null
                var child: Int? = null
                var infant: Int? = null

                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> adult = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> child = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> infant = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }

                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers(
                  adult = adult,
                  child = child,
                  infant = infant
                )
              }

              /**
               * All three keys are written on every call, and a null count is written as JSON
               * null.
               */
              override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers) {
                writer.name("adult")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.adult)

                writer.name("child")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.child)

                writer.name("infant")
                NullableIntAdapter.toJson(writer, customScalarAdapters, value.infant)
              }
            }
          }
        }
      }
    }
  }
}
