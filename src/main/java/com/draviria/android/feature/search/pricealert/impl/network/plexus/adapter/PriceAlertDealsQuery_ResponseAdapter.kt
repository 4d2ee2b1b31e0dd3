/*
 * Converts the JSON response of PriceAlertDealsQuery into its Kotlin model tree and writes that
 * tree back out as JSON, using Apollo's Adapter, JsonReader and JsonWriter. Reading starts at
 * Data, which reads an optional node. Node reads the __typename to pick PriceAlertNode or
 * OtherNode. PriceAlertNode reads a nullable list of Deal objects, and each Deal's Itinerary is in
 * turn chosen by typename among a one-way, a return and a fallback shape. Each object reader loops
 * over selectName against its own RESPONSE_NAMES list, keeps every field in a local variable and
 * builds the model only after the loop ends. Writing walks the same tree in the fixed
 * RESPONSE_NAMES order, and the obj() wrappers supply the surrounding object brackets.
 */
package com.draviria.android.feature.search.pricealert.impl.network.plexus.adapter

import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.adapter.JavaOffsetDateTimeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.CarrierType
import com.draviria.android.feature.graphql.plexus.network.type.adapter.CarrierType_ResponseAdapter
import com.draviria.android.feature.search.pricealert.impl.network.plexus.PriceAlertDealsQuery
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Holds no per-response state: each nested object's only field is an immutable RESPONSE_NAMES
 * list, and everything read from a response lives in local variables of a fromJson call, so one
 * parse leaves nothing behind for the next.
 */
object PriceAlertDealsQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object; it handles exactly one field, node, and builds Data
   * from whatever that field held.
   */
  object Data : Adapter<PriceAlertDealsQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PriceAlertDealsQuery.Data {
      // Stays null when the response has no node key or the key holds JSON null; both cases give
      // Data(node = null).
      var _node: PriceAlertDealsQuery.Data.Node? = null
      while (true) {
        // selectName gives the position of the current key within RESPONSE_NAMES, and that number
        // picks the branch; any result that is not a listed index falls to else and ends the loop.
        // The branch numbers must keep matching the list order.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() brackets the Node reader with the object's begin and end, and nullable() turns a
          // JSON null into Kotlin null before Node is ever asked to read a typename.
          0 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The model is built only after the loop, so a key that appears twice keeps the value read
      // last.
      return PriceAlertDealsQuery.Data(
        node = _node
      )
    }

    /**
     * Writes only the node key and its value and never calls beginObject or endObject, so the
     * enclosing braces have to come from the caller.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PriceAlertDealsQuery.Data,
    ) {
      // The name must be written before its value; the nullable wrapper then writes JSON null when
      // value.node is null, so the node key is always present in the output.
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }

    /**
     * Entry 0 is the key handled by branch 0 in fromJson; the list and the when branches have to
     * change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "node"
    )

    /**
     * Polymorphic reader for node: it reads no fields of its own but hands the reader to one of
     * two concrete readers, passing along the typename it has already read.
     */
    private object Node : Adapter<PriceAlertDealsQuery.Data.Node> {
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PriceAlertDealsQuery.Data.Node {
        // The concrete node type is chosen by its __typename
        val typename = reader.readTypename()
        // Only the exact string PriceAlert selects the alert shape; every other typename,
        // including any not named here, falls back to OtherNode, which keeps just the typename.
        return if (typename == "PriceAlert") {
          // The typename is passed in so that PriceAlertNode starts with a value for its non-null
          // __typename even if its own loop never meets that key.
          PriceAlertNode.fromJson(reader, customScalarAdapters, typename)
        } else {
          OtherNode.fromJson(reader, customScalarAdapters, typename)
        }
      }

      // Writing dispatches on the Kotlin subtype, not on the typename string, so a PriceAlertNode
      // whose __typename holds some other text is still written with its deals.
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PriceAlertDealsQuery.Data.Node,
      ) {
        when (value) {
          is PriceAlertDealsQuery.Data.PriceAlertNode -> PriceAlertNode.toJson(writer,
              customScalarAdapters, value)
          is PriceAlertDealsQuery.Data.OtherNode -> OtherNode.toJson(writer, customScalarAdapters,
              value)
        }
      }
    }

    /**
     * Reads and writes the PriceAlert shape of node. It is a plain object rather than an Adapter
     * because its fromJson needs the extra typename argument; in this file it is reached only
     * through Node.
     */
    object PriceAlertNode {
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String):
          PriceAlertDealsQuery.Data.PriceAlertNode {
        // Starts from the typename handed over by Node, and branch 0 replaces it when a __typename
        // key is read, so the field is never left unset.
        var __typename: String = typename
        // Null means the deals key was absent or held JSON null; an empty JSON array gives an
        // empty list instead, so callers can tell the two apart.
        var _deals: List<PriceAlertDealsQuery.Data.PriceAlertNode.Deal?>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The wrapper chain reads from the inside out: each element is an object or null, the
            // elements form a list, and the whole list may be null. For example, deals: [{...},
            // null] yields a two-element list whose second entry is null.
            1 -> _deals = Deal.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return PriceAlertDealsQuery.Data.PriceAlertNode(
          __typename = __typename,
          deals = _deals
        )
      }

      /**
       * Called from Node.toJson inside the brackets that obj() writes, so it emits only keys and
       * values.
       */
      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PriceAlertDealsQuery.Data.PriceAlertNode,
      ) {
        // Output order follows RESPONSE_NAMES, __typename first and deals second, whatever order
        // the keys were read in.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("deals")
        // Uses the same wrapper chain as reading, so a null list is written as JSON null and null
        // elements become null entries inside the array.
        Deal.obj().nullable().list().nullable().toJson(writer,
            customScalarAdapters, value.deals)
      }

      /**
       * Positions 0 and 1 match the branches of fromJson; a key at this level that is not in the
       * list is not handled by any branch.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
        "deals"
      )

      /**
       * Reads one element of the deals list. Of its four fields only id must be present;
       * itinerary, price and bookingDeeplink each come back as null when their key is missing.
       */
      private object Deal : Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PriceAlertDealsQuery.Data.PriceAlertNode.Deal {
          // Nullable here only so that it can start empty; the constructor call below asserts that
          // it was filled.
          var _id: String? = null
          var _itinerary: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary? = null
          var _price: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Price? = null
          var _bookingDeeplink: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // StringAdapter reads id as a non-null String, while the other three fields of a
              // deal go through nullable adapters.
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              // Itinerary picks its concrete shape from the nested __typename, so this local can
              // end up holding a one-way, a return or a fallback itinerary.
              1 -> _itinerary = Itinerary.obj().nullable().fromJson(reader,
                  customScalarAdapters)
              // Price is a nested object with its own key list; nullable() lets price: null
              // through as a null Price.
              2 -> _price = Price.obj().nullable().fromJson(reader, customScalarAdapters)
              // The deeplink is kept as the raw nullable string; nothing here parses or checks it.
              3 -> _bookingDeeplink = NullableStringAdapter.fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // The !! on _id throws a NullPointerException when no id key was read, so a deal without
          // an id ends this read with an exception instead of producing a Deal.
          return PriceAlertDealsQuery.Data.PriceAlertNode.Deal(
            id = _id!!,
            itinerary = _itinerary,
            price = _price,
            bookingDeeplink = _bookingDeeplink
          )
        }

        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal,
        ) {
          // Writes id unconditionally through StringAdapter, matching the non-null id of the
          // model.
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
          writer.name("itinerary")
          // A null itinerary becomes JSON null; otherwise Itinerary dispatches on the Kotlin
          // subtype and writes that shape's keys.
          Itinerary.obj().nullable().toJson(writer, customScalarAdapters, value.itinerary)
          writer.name("price")
          Price.obj().nullable().toJson(writer, customScalarAdapters, value.price)
          writer.name("bookingDeeplink")
          NullableStringAdapter.toJson(writer, customScalarAdapters, value.bookingDeeplink)
        }

        // The order here fixes the branch numbers in fromJson; toJson writes its keys by literal
        // name in the same order.
        private val RESPONSE_NAMES: List<String> = listOf(
          "id",
          "itinerary",
          "price",
          "bookingDeeplink"
        )

        // Price carries a numeric amount and a separate formattedValue string; neither is derived
        // from the other here, so both travel exactly as received.
        private object Price : Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Price> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Price {
            // Both fields start null; an empty object {} yields Price(amount = null,
            // formattedValue = null).
            var _amount: BigDecimal? = null
            var _formattedValue: String? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                // BigDecimalAdapter is used directly rather than looked up in
                // customScalarAdapters, so this conversion does not depend on which adapters the
                // client has registered.
                0 -> _amount = BigDecimalAdapter.nullable().fromJson(reader,
                    customScalarAdapters)
                // formattedValue is kept as a string and is not checked against amount, so the two
                // can disagree without any error here.
                1 -> _formattedValue = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Price(
              amount = _amount,
              formattedValue = _formattedValue
            )
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Price,
          ) {
            writer.name("amount")
            // A null amount is written as JSON null through the nullable wrapper; a present amount
            // is handed to BigDecimalAdapter for output.
            BigDecimalAdapter.nullable().toJson(writer, customScalarAdapters, value.amount)
            writer.name("formattedValue")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.formattedValue)
          }

          // Index 0 is amount and index 1 is formattedValue, matching the two branches above.
          private val RESPONSE_NAMES: List<String> = listOf(
            "amount",
            "formattedValue"
          )
        }

        // Polymorphic reader for a deal's itinerary: like Node, it reads the typename first and
        // then delegates, so the concrete readers receive it as a parameter.
        private object Itinerary : Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
              PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary {
            // The concrete itinerary type is chosen by its __typename
            val typename = reader.readTypename()
            // Two exact names are recognised, ItineraryOneWay and ItineraryReturn. Any other
            // value, say a typename of X, goes to OtherItinerary and keeps only its typename, so
            // the rest of that object's fields are not kept.
            return if (typename == "ItineraryOneWay") {
              ItineraryOneWayItinerary.fromJson(reader, customScalarAdapters, typename)
            } else if (typename == "ItineraryReturn") {
              ItineraryReturnItinerary.fromJson(reader, customScalarAdapters, typename)
            } else {
              OtherItinerary.fromJson(reader, customScalarAdapters, typename)
            }
          }

          override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.Itinerary,
          ) {
            // Writing chooses by Kotlin class, so each subtype is written with its own key set:
            // seven keys for one-way, eight for return, one for the fallback.
            when (value) {
              is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary ->
                  ItineraryOneWayItinerary.toJson(writer, customScalarAdapters, value)
              is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary ->
                  ItineraryReturnItinerary.toJson(writer, customScalarAdapters, value)
              is PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary ->
                  OtherItinerary.toJson(writer, customScalarAdapters, value)
            }
          }
        }

        // Reads and writes the one-way itinerary. Its seven keys include returnDate as well as
        // departureDate, and a single leg, outbound; the return shape adds inbound.
        object ItineraryOneWayItinerary {
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary {
            // Seeded from the typename already read by Itinerary, as in PriceAlertNode.
            var __typename: String = typename
            // Every field other than __typename starts null and stays null when its key is
            // missing, so a partial itinerary still builds.
            var _departureDate:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.DepartureDate?
                = null
            var _returnDate:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.ReturnDate? =
                null
            var _carriers:
                List<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Carrier?>? =
                null
            var _destination:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination? =
                null
            var _origin:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin? = null
            var _outbound:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound? =
                null
            // Keys may arrive in any order: a response that lists origin before carriers still
            // sets _origin through index 5 and _carriers through index 3.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _departureDate = DepartureDate.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                2 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // Carriers use the same null-tolerant list chain as deals: carriers: null gives
                // null, carriers: [] gives an empty list, and a null entry stays a null element.
                3 -> _carriers = Carrier.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                // Destination, Origin and Outbound each read a nested object with their own key
                // lists, and nullable() accepts JSON null for all three.
                4 -> _destination = Destination.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                5 -> _origin = Origin.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                6 -> _outbound = Outbound.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // Only __typename is guaranteed non-null in the result; the other six properties may
            // each be null.
            return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary(
              __typename = __typename,
              departureDate = _departureDate,
              returnDate = _returnDate,
              carriers = _carriers,
              destination = _destination,
              origin = _origin,
              outbound = _outbound
            )
          }

          /**
           * Keys are written in RESPONSE_NAMES order no matter how they were read, so reading and
           * then writing can reorder keys but keeps every value.
           */
          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("departureDate")
            DepartureDate.obj().nullable().toJson(writer, customScalarAdapters,
                value.departureDate)
            writer.name("returnDate")
            ReturnDate.obj().nullable().toJson(writer, customScalarAdapters,
                value.returnDate)
            writer.name("carriers")
            // Null elements inside carriers are written back as null entries, so the array length
            // is kept.
            Carrier.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.carriers)
            writer.name("destination")
            Destination.obj().nullable().toJson(writer, customScalarAdapters,
                value.destination)
            writer.name("origin")
            Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)
            writer.name("outbound")
            Outbound.obj().nullable().toJson(writer, customScalarAdapters, value.outbound)
          }

          /**
           * Seven names, indices 0 to 6, one for each when branch in fromJson.
           */
          private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "departureDate",
            "returnDate",
            "carriers",
            "destination",
            "origin",
            "outbound"
          )

          /**
           * Destination and Origin share one shape (city, code, country) but build distinct model
           * classes, so each has its own adapter and its own nested City and Country.
           */
          private object Destination :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination {
              // City and Country are objects while code is a plain string; all three start null.
              var _city: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.City? = null
              var _code: String? = null
              var _country: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.Country? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // City here resolves to the City object declared inside Destination, since
                  // Kotlin looks in the innermost enclosing scope first.
                  0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                  // The destination's own code is a separate nullable string from the code fields
                  // inside city and country.
                  1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _country = Country.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination(
                city = _city,
                code = _code,
                country = _country
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination,
            ) {
              // city, code and country are written even when null, so the output always has all
              // three keys.
              writer.name("city")
              City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              writer.name("country")
              Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)
            }

            // Indices 0, 1 and 2 match the city, code and country branches.
            private val RESPONSE_NAMES: List<String> = listOf(
              "city",
              "code",
              "country"
            )

            // Country and City below have the same two nullable strings, code and name, but
            // produce different model types.
            private object Country :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.Country> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.Country {
                // Both fields start null; an object like {} yields Country(code = null, name =
                // null).
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.Country(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.Country,
              ) {
                // Both keys are written, with JSON null for any missing value.
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }

            // City of the destination; an object holding only name, such as {"name": "X"}, yields
            // City(code = null, name = "X").
            private object City :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.City> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.City {
                // Starts empty; fields whose keys are absent stay null.
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.City(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Destination.City,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }
          }

          /**
           * ReturnDate wraps one field, local, instead of holding the date-time itself, so a null
           * returnDate object and a returnDate whose local is null are different results.
           */
          private object ReturnDate :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.ReturnDate> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.ReturnDate {
              var _local: OffsetDateTime? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // JavaOffsetDateTimeAdapter turns the local value into a
                  // java.time.OffsetDateTime; like BigDecimalAdapter, it is used directly and not
                  // looked up in customScalarAdapters.
                  0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.ReturnDate(
                local = _local
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.ReturnDate,
            ) {
              // Mirrors reading: a null local becomes JSON null under the local key.
              writer.name("local")
              JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.local)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "local"
            )
          }

          /**
           * One leg of the trip: two time objects plus two nullable Ints. Nothing here checks the
           * numbers, so any integer the server sends is kept.
           */
          private object Outbound :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound {
              var _arrivalAt:
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.ArrivalAt?
                  = null
              var _departureAt:
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.DepartureAt?
                  = null
              // Both counts start null and stay null when their keys are missing.
              var _duration: Int? = null
              var _numberOfStopovers: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _arrivalAt = ArrivalAt.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  1 -> _departureAt = DepartureAt.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  // NullableIntAdapter accepts JSON null, so duration: null and a missing duration
                  // both leave _duration null, while duration: 0 keeps 0.
                  2 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _numberOfStopovers = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Builds the leg from whatever keys were seen; a leg object with no keys at all
              // still yields an Outbound whose four fields are null.
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound(
                arrivalAt = _arrivalAt,
                departureAt = _departureAt,
                duration = _duration,
                numberOfStopovers = _numberOfStopovers
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound,
            ) {
              // Output order is arrivalAt before departureAt, the RESPONSE_NAMES order, not
              // chronological order.
              writer.name("arrivalAt")
              ArrivalAt.obj().nullable().toJson(writer, customScalarAdapters,
                  value.arrivalAt)
              writer.name("departureAt")
              DepartureAt.obj().nullable().toJson(writer, customScalarAdapters,
                  value.departureAt)
              writer.name("duration")
              NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
              writer.name("numberOfStopovers")
              NullableIntAdapter.toJson(writer, customScalarAdapters,
                  value.numberOfStopovers)
            }

            /**
             * Index 0 is arrivalAt and index 1 is departureAt; swapping entries here without
             * swapping the branches would assign arrival times to the departure field.
             */
            private val RESPONSE_NAMES: List<String> = listOf(
              "arrivalAt",
              "departureAt",
              "duration",
              "numberOfStopovers"
            )

            /**
             * DepartureAt and ArrivalAt share ReturnDate's one-field shape; each is its own
             * adapter because each yields its own model class.
             */
            private object DepartureAt :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.DepartureAt> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.DepartureAt {
                // Null unless a local key was read.
                var _local: OffsetDateTime? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.DepartureAt(
                  local = _local
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.DepartureAt,
              ) {
                writer.name("local")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.local)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "local"
              )
            }

            /**
             * Arrival time of the leg; like DepartureAt, {"local": null} yields ArrivalAt(local =
             * null) rather than a null ArrivalAt.
             */
            private object ArrivalAt :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.ArrivalAt> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.ArrivalAt {
                var _local: OffsetDateTime? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.ArrivalAt(
                  local = _local
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Outbound.ArrivalAt,
              ) {
                writer.name("local")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.local)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "local"
              )
            }
          }

          /**
           * Origin repeats Destination's three-key reading with its own nested City and Country,
           * which is why both objects declare members with those names.
           */
          private object Origin :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin {
              var _city: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.City? = null
              var _code: String? = null
              var _country: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.Country? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // The declared type of _city ties this call to Origin.City, so pointing it at
                  // Destination's City adapter would not compile.
                  0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                  1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _country = Country.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Any of the three may be null; an origin with only a code, {"code": "X"}, yields
              // Origin(city = null, code = "X", country = null).
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin(
                city = _city,
                code = _code,
                country = _country
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin,
            ) {
              // All three keys are written for every origin, null or not.
              writer.name("city")
              City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              writer.name("country")
              Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "city",
              "code",
              "country"
            )

            /**
             * Country of the origin: two nullable strings, each left null when its key is missing.
             */
            private object Country :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.Country> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.Country {
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.Country(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.Country,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }

            /**
             * City of the origin, read and written exactly like the destination's City but into a
             * different model class.
             */
            private object City :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.City> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.City {
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.City(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Origin.City,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }
          }

          /**
           * One entry of the carriers list, with code and name as plain nullable strings and type
           * as an enum value.
           */
          private object Carrier :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Carrier> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Carrier {
              var _code: String? = null
              var _name: String? = null
              var _type: CarrierType? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // nullable() handles a JSON null type itself and returns null, so
                  // CarrierType_ResponseAdapter sees only non-null values.
                  2 -> _type = CarrierType_ResponseAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // Any combination of missing fields is accepted; {} yields a Carrier whose three
              // properties are null.
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Carrier(
                code = _code,
                name = _name,
                type = _type
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.Carrier,
            ) {
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              // A null type becomes JSON null, and a present one is written by
              // CarrierType_ResponseAdapter.
              writer.name("type")
              CarrierType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.type)
            }

            /**
             * Indices 0 to 2 match code, name and type in that order.
             */
            private val RESPONSE_NAMES: List<String> = listOf(
              "code",
              "name",
              "type"
            )
          }

          /**
           * Departure date of the whole itinerary, read independently of outbound.departureAt;
           * nothing here checks that the two agree.
           */
          private object DepartureDate :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.DepartureDate> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.DepartureDate {
              var _local: OffsetDateTime? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.DepartureDate(
                local = _local
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryOneWayItinerary.DepartureDate,
            ) {
              // Written under the local key, with JSON null when local is null.
              writer.name("local")
              JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.local)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "local"
            )
          }
        }

        // Return-trip itinerary: the one-way keys plus inbound, eight in all. It mirrors
        // ItineraryOneWayItinerary member for member, but every nested adapter here builds
        // ItineraryReturnItinerary model types.
        object ItineraryReturnItinerary {
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary {
            // As in the other concrete readers, starts from the typename passed in by Itinerary.
            var __typename: String = typename
            var _departureDate:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.DepartureDate?
                = null
            var _returnDate:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.ReturnDate? =
                null
            var _carriers:
                List<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Carrier?>? =
                null
            var _destination:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination? =
                null
            // Holds the second leg; it stays null when the key is absent, so a return itinerary
            // still builds with only an outbound leg.
            var _inbound:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound? = null
            var _origin:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin? = null
            var _outbound:
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound? =
                null
            // Because inbound sits at index 5, origin and outbound move to 6 and 7 here, one
            // higher than in the one-way list.
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _departureDate = DepartureDate.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                2 -> _returnDate = ReturnDate.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // Same list chain as in the one-way reader: a null list, an empty list and null
                // entries are all kept as read.
                3 -> _carriers = Carrier.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> _destination = Destination.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                // Inbound and Outbound have the same four keys but separate adapters, because they
                // build different model classes.
                5 -> _inbound = Inbound.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                6 -> _origin = Origin.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                7 -> _outbound = Outbound.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
              }
            }
            // The eight locals map one to one onto the constructor; only __typename is guaranteed
            // non-null.
            return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary(
              __typename = __typename,
              departureDate = _departureDate,
              returnDate = _returnDate,
              carriers = _carriers,
              destination = _destination,
              inbound = _inbound,
              origin = _origin,
              outbound = _outbound
            )
          }

          /**
           * Written in list order, so inbound appears between destination and origin in the
           * output.
           */
          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary,
          ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("departureDate")
            DepartureDate.obj().nullable().toJson(writer, customScalarAdapters,
                value.departureDate)
            writer.name("returnDate")
            ReturnDate.obj().nullable().toJson(writer, customScalarAdapters,
                value.returnDate)
            writer.name("carriers")
            Carrier.obj().nullable().list().nullable().toJson(writer,
                customScalarAdapters, value.carriers)
            writer.name("destination")
            Destination.obj().nullable().toJson(writer, customScalarAdapters,
                value.destination)
            writer.name("inbound")
            Inbound.obj().nullable().toJson(writer, customScalarAdapters, value.inbound)
            writer.name("origin")
            Origin.obj().nullable().toJson(writer, customScalarAdapters, value.origin)
            writer.name("outbound")
            Outbound.obj().nullable().toJson(writer, customScalarAdapters, value.outbound)
          }

          /**
           * Eight names for indices 0 to 7; inbound at 5 is the only entry the one-way list lacks.
           */
          private val RESPONSE_NAMES: List<String> = listOf(
            "__typename",
            "departureDate",
            "returnDate",
            "carriers",
            "destination",
            "inbound",
            "origin",
            "outbound"
          )

          /**
           * Destination of the return itinerary; its nested City and Country build
           * ItineraryReturnItinerary.Destination types.
           */
          private object Destination :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination {
              var _city: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.City? = null
              var _code: String? = null
              var _country: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.Country? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // Null city or country objects pass through nullable(); {"city": null, "code":
                  // "X"} gives a Destination with city null and code X.
                  0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                  1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _country = Country.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination(
                city = _city,
                code = _code,
                country = _country
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination,
            ) {
              // Always writes all three keys, using JSON null for missing parts.
              writer.name("city")
              City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              writer.name("country")
              Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "city",
              "code",
              "country"
            )

            // Country of the return destination, two nullable strings in the fixed order code then
            // name.
            private object Country :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.Country> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.Country {
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.Country(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.Country,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }

            // City of the return destination; a key other than code or name matches no branch and
            // is not kept.
            private object City :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.City> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.City {
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.City(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Destination.City,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }
          }

          /**
           * Return date of the return itinerary; local may be null even when the object itself is
           * present.
           */
          private object ReturnDate :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.ReturnDate> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.ReturnDate {
              var _local: OffsetDateTime? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.ReturnDate(
                local = _local
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.ReturnDate,
            ) {
              // A present local goes out through JavaOffsetDateTimeAdapter, a null one as JSON
              // null.
              writer.name("local")
              JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.local)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "local"
            )
          }

          /**
           * Outbound leg of a return trip, with the same four keys as the one-way Outbound.
           */
          private object Outbound :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound {
              var _arrivalAt:
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.ArrivalAt?
                  = null
              var _departureAt:
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.DepartureAt?
                  = null
              var _duration: Int? = null
              var _numberOfStopovers: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _arrivalAt = ArrivalAt.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  1 -> _departureAt = DepartureAt.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  // A zero is kept as 0 and stays distinct from a missing or null duration.
                  2 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _numberOfStopovers = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound(
                arrivalAt = _arrivalAt,
                departureAt = _departureAt,
                duration = _duration,
                numberOfStopovers = _numberOfStopovers
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound,
            ) {
              // Same key order as the one-way legs: arrivalAt, departureAt, duration,
              // numberOfStopovers.
              writer.name("arrivalAt")
              ArrivalAt.obj().nullable().toJson(writer, customScalarAdapters,
                  value.arrivalAt)
              writer.name("departureAt")
              DepartureAt.obj().nullable().toJson(writer, customScalarAdapters,
                  value.departureAt)
              writer.name("duration")
              NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
              writer.name("numberOfStopovers")
              NullableIntAdapter.toJson(writer, customScalarAdapters,
                  value.numberOfStopovers)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "arrivalAt",
              "departureAt",
              "duration",
              "numberOfStopovers"
            )

            /**
             * Departure time of the outbound leg, wrapped in a one-field object like every other
             * time value in this query.
             */
            private object DepartureAt :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.DepartureAt> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.DepartureAt {
                var _local: OffsetDateTime? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.DepartureAt(
                  local = _local
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.DepartureAt,
              ) {
                writer.name("local")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.local)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "local"
              )
            }

            /**
             * Arrival time of the outbound leg; {} yields ArrivalAt(local = null).
             */
            private object ArrivalAt :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.ArrivalAt> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.ArrivalAt {
                var _local: OffsetDateTime? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.ArrivalAt(
                  local = _local
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Outbound.ArrivalAt,
              ) {
                writer.name("local")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.local)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "local"
              )
            }
          }

          /**
           * Origin of the return itinerary, with nested City and Country adapters that build the
           * return-trip model types.
           */
          private object Origin :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin {
              var _city: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.City? = null
              var _code: String? = null
              var _country: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.Country? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  // City here names the City declared inside this Origin, not the one inside
                  // Destination.
                  0 -> _city = City.obj().nullable().fromJson(reader, customScalarAdapters)
                  1 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  2 -> _country = Country.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin(
                city = _city,
                code = _code,
                country = _country
              )
            }

            /**
             * Writes city, code and country in that order, each even when null.
             */
            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin,
            ) {
              writer.name("city")
              City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              writer.name("country")
              Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "city",
              "code",
              "country"
            )

            /**
             * Country of the return origin: code and name, both nullable.
             */
            private object Country :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.Country> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.Country {
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.Country(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.Country,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }

            /**
             * City of the return origin, read the same way as every other City in this file.
             */
            private object City :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.City> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.City {
                var _code: String? = null
                var _name: String? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _code = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    1 -> _name = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.City(
                  code = _code,
                  name = _name
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Origin.City,
              ) {
                writer.name("code")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "code",
                "name"
              )
            }
          }

          /**
           * Inbound leg: read exactly like Outbound into its own model class, and written with the
           * same four keys.
           */
          private object Inbound :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound {
              var _arrivalAt:
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.ArrivalAt?
                  = null
              var _departureAt:
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.DepartureAt?
                  = null
              var _duration: Int? = null
              var _numberOfStopovers: Int? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _arrivalAt = ArrivalAt.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  1 -> _departureAt = DepartureAt.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  // A leg with duration 0 and numberOfStopovers 0 keeps both zeros; only absent or
                  // JSON null keys give null.
                  2 -> _duration = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                  3 -> _numberOfStopovers = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound(
                arrivalAt = _arrivalAt,
                departureAt = _departureAt,
                duration = _duration,
                numberOfStopovers = _numberOfStopovers
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound,
            ) {
              // Keys are written in the same order as for Outbound, so both legs have the same
              // layout in the output.
              writer.name("arrivalAt")
              ArrivalAt.obj().nullable().toJson(writer, customScalarAdapters,
                  value.arrivalAt)
              writer.name("departureAt")
              DepartureAt.obj().nullable().toJson(writer, customScalarAdapters,
                  value.departureAt)
              writer.name("duration")
              NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
              writer.name("numberOfStopovers")
              NullableIntAdapter.toJson(writer, customScalarAdapters,
                  value.numberOfStopovers)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "arrivalAt",
              "departureAt",
              "duration",
              "numberOfStopovers"
            )

            /**
             * Departure time of the inbound leg; a null local is kept as null.
             */
            private object DepartureAt :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.DepartureAt> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.DepartureAt {
                var _local: OffsetDateTime? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.DepartureAt(
                  local = _local
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.DepartureAt,
              ) {
                writer.name("local")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.local)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "local"
              )
            }

            /**
             * Arrival time of the inbound leg, read and written through the same one-field
             * pattern.
             */
            private object ArrivalAt :
                Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.ArrivalAt> {
              override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                  PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.ArrivalAt {
                var _local: OffsetDateTime? = null
                while (true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.ArrivalAt(
                  local = _local
                )
              }

              override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Inbound.ArrivalAt,
              ) {
                writer.name("local")
                JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.local)
              }

              private val RESPONSE_NAMES: List<String> = listOf(
                "local"
              )
            }
          }

          /**
           * Carrier entry of a return trip; entries keep the order of the JSON array, since the
           * list adapter reads elements in sequence.
           */
          private object Carrier :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Carrier> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Carrier {
              var _code: String? = null
              var _name: String? = null
              var _type: CarrierType? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _code = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                  // As in the one-way Carrier, a JSON null type never reaches
                  // CarrierType_ResponseAdapter.
                  2 -> _type = CarrierType_ResponseAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Carrier(
                code = _code,
                name = _name,
                type = _type
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.Carrier,
            ) {
              writer.name("code")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.code)
              writer.name("name")
              NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              writer.name("type")
              CarrierType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.type)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "code",
              "name",
              "type"
            )
          }

          /**
           * Departure date of the return itinerary, independent of the outbound leg's departureAt.
           */
          private object DepartureDate :
              Adapter<PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.DepartureDate> {
            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
                PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.DepartureDate {
              var _local: OffsetDateTime? = null
              while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> _local = JavaOffsetDateTimeAdapter.nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.DepartureDate(
                local = _local
              )
            }

            override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.ItineraryReturnItinerary.DepartureDate,
            ) {
              writer.name("local")
              JavaOffsetDateTimeAdapter.nullable().toJson(writer, customScalarAdapters,
                  value.local)
            }

            private val RESPONSE_NAMES: List<String> = listOf(
              "local"
            )
          }
        }

        // Fallback for any itinerary typename other than the two recognised ones. It keeps only
        // __typename; a key such as origin in such an object matches no branch and is not kept.
        object OtherItinerary {
          fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
            typename: String,
          ): PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary {
            // Seeded from the typename already read, so the result has one even if the loop reads
            // no key.
            var __typename: String = typename
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            // The result therefore always carries a non-null typename, which toJson writes back.
            return PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary(
              __typename = __typename
            )
          }

          fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PriceAlertDealsQuery.Data.PriceAlertNode.Deal.OtherItinerary,
          ) {
            // Output for this case is a one-key object such as {"__typename": "X"}, so other data
            // the server sent for that itinerary is not reproduced.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          }

          /**
           * The single name here is the only key this fallback handles.
           */
          private val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
          )
        }
      }
    }

    /**
     * Fallback for node typenames other than PriceAlert; like OtherItinerary it keeps only the
     * typename, so no deals are available on such a node.
     */
    object OtherNode {
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String):
          PriceAlertDealsQuery.Data.OtherNode {
        // Starts from the typename Node passed in, replaced only if the loop reads another
        // __typename.
        var __typename: String = typename
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The returned node has a typename and nothing else.
        return PriceAlertDealsQuery.Data.OtherNode(
          __typename = __typename
        )
      }

      fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PriceAlertDealsQuery.Data.OtherNode,
      ) {
        // Writes a one-key object, the same shape that fromJson keeps.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

      /**
       * Only __typename is handled for unrecognised node types.
       */
      private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
      )
    }
  }
}
