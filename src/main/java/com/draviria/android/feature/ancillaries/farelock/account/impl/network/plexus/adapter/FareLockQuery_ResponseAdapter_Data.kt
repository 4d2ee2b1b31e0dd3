package com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.draviria.android.feature.ancillaries.farelock.account.impl.network.plexus.FareLockQuery
import com.draviria.android.feature.graphql.plexus.network.type.FareLockStatus
import com.draviria.android.feature.graphql.plexus.network.type.adapter.FareLockStatus_ResponseAdapter
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Converts the FareLockQuery response between JSON and its model types. Each nested object mirrors
 * one level of the response tree.
 */
public object FareLockQuery_ResponseAdapter {
  @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
  public object Data : Adapter<FareLockQuery.Data> {
    /**
     * Only "viewer" is selected. Any other top-level name ends the read loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("viewer")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        FareLockQuery.Data {
      var _viewer: FareLockQuery.Data.Viewer? = null
      // Reads fields until selectName yields an index not handled below. A missing "viewer" leaves
      // it null instead of failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _viewer = Adapters._nullable(Adapters._obj(Viewer, false)).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Data is built even when viewer is null. Callers must handle a missing viewer.
      return FareLockQuery.Data(_viewer)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: FareLockQuery.Data,
    ) {
      // The key is written even when viewer is null, so the output always has a "viewer" entry.
      writer.name("viewer")
      Adapters._nullable(Adapters._obj(Viewer, false)).toJson(writer, customScalarAdapters,
          value.viewer)
    }

    /**
     * @param typename used to differentiate between subtypes
     */
    public object OtherViewer {
      /**
       * Only "__typename" is read for this subtype, so it carries no fare-lock data.
       */
      private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

      /**
       * The caller has already read __typename and passes it in. The loop only replaces it if
       * "__typename" shows up again among the remaining fields. This object does not implement
       * Adapter because of that extra parameter.
       */
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): FareLockQuery.Data.OtherViewer {
        // Starts from the passed typename so the result still has one when the field is not
        // repeated in the stream.
        var _typename: String = typename
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return FareLockQuery.Data.OtherViewer(
          __typename = _typename
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FareLockQuery.Data.OtherViewer,
      ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }
    }

    /**
     * @param typename used to differentiate between subtypes
     */
    public object UserViewer {
      /**
       * Index 0 is "__typename" and index 1 is "fareLocks", matching the when branches below.
       */
      private val RESPONSE_NAMES: List<String> = listOf<String>("__typename", "fareLocks")

      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): FareLockQuery.Data.UserViewer {
        // Same rule as in OtherViewer: the passed typename is the default, and a repeated
        // "__typename" field overwrites it.
        var _typename: String = typename
        var _fareLocks: FareLockQuery.Data.UserViewer.FareLocks? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            // fareLocks may be null or absent, in which case the user viewer has no fare-lock
            // page.
            1 -> _fareLocks = Adapters._nullable(Adapters._obj(FareLocks, false)).fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return FareLockQuery.Data.UserViewer(
          __typename = _typename,
          fareLocks = _fareLocks
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: FareLockQuery.Data.UserViewer,
      ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("fareLocks")
        Adapters._nullable(Adapters._obj(FareLocks, false)).toJson(writer, customScalarAdapters,
            value.fareLocks)
      }

      /**
       * Reads one page of fare locks: pageInfo plus the list of edges.
       */
      private object FareLocks : Adapter<FareLockQuery.Data.UserViewer.FareLocks> {
        private val RESPONSE_NAMES: List<String> = listOf<String>("pageInfo", "edges")

        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FareLockQuery.Data.UserViewer.FareLocks {
          // pageInfo starts as null only so the loop can fill it. It must be set before
          // construction.
          var _pageInfo: FareLockQuery.Data.UserViewer.FareLocks.PageInfo? = null
          var _edges: List<FareLockQuery.Data.UserViewer.FareLocks.Edge?>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _pageInfo = Adapters._obj(PageInfo, false).fromJson(reader, customScalarAdapters)
              // Both the list and each element may be null. For example, [edge, null] parses to a
              // two-item list whose second item is null.
              1 -> _edges =
                  Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Edge,
                  false)))).fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // pageInfo is required. If the "pageInfo" key never appears, `!!` throws here, even
          // though edges may be absent or null.
          return FareLockQuery.Data.UserViewer.FareLocks(
            pageInfo = _pageInfo!!,
            edges = _edges
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: FareLockQuery.Data.UserViewer.FareLocks,
        ) {
          // pageInfo is written without a null wrapper because it is non-null in the model. edges
          // may be written as null.
          writer.name("pageInfo")
          Adapters._obj(PageInfo, false).toJson(writer, customScalarAdapters, value.pageInfo)

          writer.name("edges")
          Adapters._nullable(Adapters._list(Adapters._nullable(Adapters._obj(Edge,
              false)))).toJson(writer, customScalarAdapters, value.edges)
        }

        private object Edge : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge> {
          private val RESPONSE_NAMES: List<String> = listOf<String>("node")

          @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
          public override fun fromJson(reader: JsonReader, customScalarAdapters:
              CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge {
            var _node: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _node = Adapters._nullable(Adapters._obj(Node, false)).fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return FareLockQuery.Data.UserViewer.FareLocks.Edge(
              node = _node
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge,
          ) {
            writer.name("node")
            Adapters._nullable(Adapters._obj(Node, false)).toJson(writer, customScalarAdapters,
                value.node)
          }

          private object Node : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node> {
            /**
             * The when branches in fromJson match these names by position, so adding, removing or
             * reordering an entry means renumbering every branch from 0 to 11 and keeping toJson
             * in step.
             */
            private val RESPONSE_NAMES: List<String> = listOf<String>(
              "id",
              "fareLockId",
              "status",
              "invoiceUrl",
              "bookingToken",
              "bookingPrice",
              "price",
              "numberOfPassengers",
              "redemptionLink",
              "validTo",
              "validityDuration",
              "itinerary"
            )

            @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
            public override fun fromJson(reader: JsonReader, customScalarAdapters:
                CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node {
              // Every field starts as null so that keys missing from the JSON stay null, except
              // id, which is checked at construction.
              var _id: String? = null
              var _fareLockId: String? = null
              var _status: FareLockStatus? = null
              var _invoiceUrl: String? = null
              var _bookingToken: String? = null
              var _bookingPrice: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice? =
                  null
              var _price: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Price? = null
              var _numberOfPassengers: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.NumberOfPassengers?
                  = null
              var _redemptionLink: String? = null
              var _validTo: OffsetDateTime? = null
              var _validityDuration: String? = null
              var _itinerary: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.Itinerary? = null
              // Fields are matched by name, so the JSON may list them in any order. A key that
              // appears twice keeps the value read last. The loop stops as soon as selectName
              // returns anything other than 0 to 11.
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _fareLockId =
                      Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // status goes through FareLockStatus_ResponseAdapter. A JSON null becomes a null
                  // status, not an enum value.
                  2 -> _status = Adapters._nullable(FareLockStatus_ResponseAdapter).fromJson(reader,
                      customScalarAdapters)
                  3 -> _invoiceUrl =
                      Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  4 -> _bookingToken =
                      Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  5 -> _bookingPrice =
                      Adapters._nullable(Adapters._obj(BookingPrice, false)).fromJson(reader,
                      customScalarAdapters)
                  6 -> _price = Adapters._nullable(Adapters._obj(Price, false)).fromJson(reader,
                      customScalarAdapters)
                  7 -> _numberOfPassengers =
                      Adapters._nullable(Adapters._obj(NumberOfPassengers, false)).fromJson(reader,
                      customScalarAdapters)
                  8 -> _redemptionLink =
                      Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // validTo is parsed as an OffsetDateTime, so the value must include a UTC
                  // offset, e.g. 2024-01-01T10:00:00+01:00. A value without an offset does not fit
                  // this type.
                  9 -> _validTo = Adapters._nullable(JavaOffsetDateTimeAdapter).fromJson(reader,
                      customScalarAdapters)
                  // validityDuration is kept as the raw string and is not parsed into a duration
                  // here.
                  10 -> _validityDuration =
                      Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  11 -> _itinerary = Adapters._nullable(Adapters._obj(Itinerary, false)).fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // id is the only field here that must be present. If the response lacks "id", the
              // `!!` throws a NullPointerException and the whole edge fails to parse. Every other
              // field may be missing or null.
              return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node(
                id = _id!!,
                fareLockId = _fareLockId,
                status = _status,
                invoiceUrl = _invoiceUrl,
                bookingToken = _bookingToken,
                bookingPrice = _bookingPrice,
                price = _price,
                numberOfPassengers = _numberOfPassengers,
                redemptionLink = _redemptionLink,
                validTo = _validTo,
                validityDuration = _validityDuration,
                itinerary = _itinerary
              )
            }

            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node,
            ) {
              // Every field is written, including nulls, in the same order as RESPONSE_NAMES.
              // Serialized output therefore always carries all twelve keys, and fromJson can read
              // it back.
              writer.name("id")
              Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

              writer.name("fareLockId")
              Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fareLockId)

              writer.name("status")
              Adapters._nullable(FareLockStatus_ResponseAdapter).toJson(writer, customScalarAdapters,
                  value.status)

              writer.name("invoiceUrl")
              Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.invoiceUrl)

              writer.name("bookingToken")
              Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.bookingToken)

              writer.name("bookingPrice")
              Adapters._nullable(Adapters._obj(BookingPrice, false)).toJson(writer,
                  customScalarAdapters, value.bookingPrice)

              writer.name("price")
              Adapters._nullable(Adapters._obj(Price, false)).toJson(writer, customScalarAdapters,
                  value.price)

              writer.name("numberOfPassengers")
              Adapters._nullable(Adapters._obj(NumberOfPassengers, false)).toJson(writer,
                  customScalarAdapters, value.numberOfPassengers)

              writer.name("redemptionLink")
              Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.redemptionLink)

              writer.name("validTo")
              Adapters._nullable(JavaOffsetDateTimeAdapter).toJson(writer, customScalarAdapters,
                  value.validTo)

              writer.name("validityDuration")
              Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
                  value.validityDuration)

              writer.name("itinerary")
              Adapters._nullable(Adapters._obj(Itinerary, false)).toJson(writer, customScalarAdapters,
                  value.itinerary)
            }

            /**
             * The amount and currency of the booking price. Either may be null independently.
             */
            private object BookingPrice : Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice> {
              private val RESPONSE_NAMES: List<String> = listOf<String>("amount", "currency")

              @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
              public override fun fromJson(reader: JsonReader, customScalarAdapters:
                  CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice {
                // A null or missing "amount" leaves the amount null. It is never defaulted to
                // zero.
                var _amount: BigDecimal? = null
                var _currency: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency?
                    = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // BigDecimal keeps the decimal value exactly. "19.99" stays 19.99 with scale 2
                    // and is never rounded through a double.
                    0 -> _amount = Adapters._nullable(BigDecimalAdapter).fromJson(reader,
                        customScalarAdapters)
                    1 -> _currency = Adapters._nullable(Adapters._obj(Currency, false)).fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice(
                  amount = _amount,
                  currency = _currency
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice,
              ) {
                writer.name("amount")
                Adapters._nullable(BigDecimalAdapter).toJson(writer, customScalarAdapters,
                    value.amount)

                writer.name("currency")
                Adapters._nullable(Adapters._obj(Currency, false)).toJson(writer,
                    customScalarAdapters, value.currency)
              }

              private object Currency :
                  Adapter<FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency> {
                /**
                 * Index 0 is "code" and index 1 is "id". Swapping these names would read code into
                 * id and the other way round.
                 */
                private val RESPONSE_NAMES: List<String> = listOf<String>("code", "id")

                @Suppress(names = ["UNCHECKED_CAST", "NAME_SHADOWING"])
                public override fun fromJson(reader: JsonReader, customScalarAdapters:
                    CustomScalarAdapters): FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency {
                  var _code: String? = null
                  var _id: String? = null
                  while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> _code = Adapters.NullableStringAdapter.fromJson(reader,
                          customScalarAdapters)
                      1 -> {
                        // Uses the non-null string adapter because id is required in the model.
                        _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                      }
                      else -> break
                    }
                  }
                  // id is required while code may be null. A currency object without "id" makes
                  // `!!` throw and aborts parsing of the enclosing booking price.
                  return FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency(
                    code = _code,
                    id = _id!!
                  )
                }

                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: FareLockQuery.Data.UserViewer.FareLocks.Edge.Node.BookingPrice.Currency,
                ) {
                  writer.name("code")
                  Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)

                  writer.name("id")
                  Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
                }
              }
            }
          }
        }
      }
    }
  }
}
