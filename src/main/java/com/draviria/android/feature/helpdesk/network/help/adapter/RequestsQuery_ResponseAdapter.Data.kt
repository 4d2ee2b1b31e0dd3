/*
 * Converts the JSON response of the requests query to and from RequestsQuery.Data, with one nested
 * adapter for each level of JSON object. Reading starts at Data. Data passes the "requests" object
 * to a dispatching adapter, which reads the typename and picks one of four subtype readers. The
 * success branch goes down through the requests connection, its edges and each node. It then reads
 * the node's booking, messages, state, subtopic and topic, and booking, subtopic and topic each
 * dispatch on their typename again. Every reader loops on selectName against its own
 * RESPONSE_NAMES list and stores each matched field in a local, then builds the model once the
 * object runs out of fields, so keys may come in any order. Writing does the same in reverse: it
 * picks the subtype writer from the value's runtime class, and Apollo's obj(), nullable() and
 * list() wrappers supply the braces, null handling and arrays around these readers and writers.
 */
package com.draviria.android.feature.helpdesk.network.help.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.help.network.type.RequestStates
import com.draviria.android.feature.graphql.help.network.type.UnauthorizedReason
import com.draviria.android.feature.graphql.help.network.type.adapter.RequestStates_ResponseAdapter
import com.draviria.android.feature.graphql.help.network.type.adapter.UnauthorizedReason_ResponseAdapter
import com.draviria.android.feature.helpdesk.network.help.RequestsQuery

/**
 * Namespace for all the query's adapters. Data is the public entry point and implements Adapter.
 * The public subtype objects below, such as RequestsResponseRequests, do not implement Adapter:
 * their fromJson takes the already known typename as an extra argument and is called from the
 * private dispatching adapters.
 */
public object RequestsQuery_ResponseAdapter {
  public object Data : Adapter<RequestsQuery.Data> {
    /**
     * Reads the fields of the top-level data object. Nothing here calls beginObject or endObject,
     * so the caller must position the reader inside the object and close it afterwards.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RequestsQuery.Data {
      var requests: RequestsQuery.Data.Requests? = null
      while(true) {
        // Apollo's selectName skips any key that is not in the list and returns -1 once the object
        // has no more fields. Any result other than 0 therefore ends the loop. A missing
        // "requests" key leaves requests null, and a repeated key keeps the last value read.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the braces around the nested object. nullable() turns a JSON null into
          // null before the typename dispatch in Requests is reached.
          0 -> requests = Requests.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RequestsQuery.Data(
        requests = requests
      )
    }

    /**
     * Writes only the field, not the enclosing braces. A null requests is written as a JSON null
     * rather than left out, so the "requests" key is present in every output.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RequestsQuery.Data,
    ) {
      writer.name("requests")
      Requests.obj().nullable().toJson(writer, customScalarAdapters, value.requests)
    }

    /**
     * A name's position in this list is the number that the when in fromJson matches on. A new
     * field needs a new name and a new branch with the same index, because reordering the list
     * sends values into the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("requests")

    /**
     * Dispatching adapter for the requests field. RequestsResponse, UnauthorizedError and
     * NotFoundError each have their own reader, and every other typename falls through to
     * OtherRequests.
     */
    private object Requests : Adapter<RequestsQuery.Data.Requests> {
      public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          RequestsQuery.Data.Requests {
        // The typename is read before any field so the branch can be chosen, and it is then passed
        // on as the starting value of the chosen reader's __typename. For example, "NotFoundError"
        // goes to NotFoundErrorRequests, and "SomethingElse" goes to OtherRequests, which keeps
        // only that name.
        val typename = reader.readTypename()
        when(typename) {
          "RequestsResponse" ->
              return RequestsResponseRequests.fromJson(reader, customScalarAdapters, typename)
          "UnauthorizedError" ->
              return UnauthorizedErrorRequests.fromJson(reader, customScalarAdapters, typename)
          "NotFoundError" ->
              return NotFoundErrorRequests.fromJson(reader, customScalarAdapters, typename)
          else ->
              return OtherRequests.fromJson(reader, customScalarAdapters, typename)
        }
      }

      // Writes the fields of whichever subtype the value is. The enclosing obj() wrapper adds the
      // braces.
      public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestsQuery.Data.Requests,
      ) {
        // The writer is chosen from the value's runtime class, not from its __typename string. An
        // OtherRequests whose __typename is "NotFoundError" is therefore still written with the
        // __typename field alone.
        when(value) {
          is RequestsQuery.Data.RequestsResponseRequests -> RequestsResponseRequests.toJson(writer,
              customScalarAdapters, value)
          is RequestsQuery.Data.UnauthorizedErrorRequests ->
              UnauthorizedErrorRequests.toJson(writer, customScalarAdapters, value)
          is RequestsQuery.Data.NotFoundErrorRequests ->
              NotFoundErrorRequests.toJson(writer, customScalarAdapters, value)
          is RequestsQuery.Data.OtherRequests -> OtherRequests.toJson(writer, customScalarAdapters,
              value)
        }
      }
    }

    /**
     * Reader and writer for the successful requests branch. The dispatching Requests adapter above
     * calls them after it has read the typename, inside the braces that obj() opened.
     */
    public object RequestsResponseRequests {
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): RequestsQuery.Data.RequestsResponseRequests {
        // __typename starts as the typename the dispatcher passed in, and it is replaced only if
        // the object also has a __typename key. Either way the model never gets a null typename.
        var __typename: String = typename
        var hasUnreadMessages: Boolean? = null
        var numberOfUnreadMessages: Int? = null
        var requests: RequestsQuery.Data.RequestsResponseRequests.Requests? = null
        while(true) {
          // For example, with {"numberOfUnreadMessages":3,"hasUnreadMessages":true}, selectName
          // returns 2 and then 1, so both fields are set even though they come in reverse order.
          // requests stays null, and the loop ends when no fields are left.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> hasUnreadMessages = NullableBooleanAdapter.fromJson(reader,
                customScalarAdapters)
            2 -> numberOfUnreadMessages = NullableIntAdapter.fromJson(reader,
                customScalarAdapters)
            // Requests here means the nested connection adapter declared further down in this
            // object, not the dispatching Requests adapter of Data. In Kotlin the innermost
            // declaration of a name hides outer ones.
            3 -> requests = Requests.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Any field whose key was absent is still null at this point. Only __typename is sure to
        // have a value.
        return RequestsQuery.Data.RequestsResponseRequests(
          __typename = __typename,
          hasUnreadMessages = hasUnreadMessages,
          numberOfUnreadMessages = numberOfUnreadMessages,
          requests = requests
        )
      }

      /**
       * Writes all four keys in the same order as RESPONSE_NAMES and writes null values
       * explicitly, so a value read from full JSON writes back with the same set of keys.
       */
      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestsQuery.Data.RequestsResponseRequests,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("hasUnreadMessages")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters,
            value.hasUnreadMessages)
        writer.name("numberOfUnreadMessages")
        NullableIntAdapter.toJson(writer, customScalarAdapters,
            value.numberOfUnreadMessages)
        writer.name("requests")
        // This is the nested connection adapter again, so the edges structure is written under the
        // "requests" key.
        Requests.obj().nullable().toJson(writer, customScalarAdapters,
            value.requests)
      }

      /**
       * Reads the requests connection object. Its only field is the edges array.
       */
      private object Requests : Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests> {
        public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            RequestsQuery.Data.RequestsResponseRequests.Requests {
          var edges: List<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge?>? = null
          while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              // The wrapper chain reads a nullable array of nullable edge objects. A JSON null for
              // the whole field gives edges = null. [null, {"node":null}] gives a list of two,
              // whose first entry is null and whose second is an Edge with node null.
              0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          return RequestsQuery.Data.RequestsResponseRequests.Requests(
            edges = edges
          )
        }

        public override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: RequestsQuery.Data.RequestsResponseRequests.Requests,
        ) {
          // Uses the same wrapper chain as the reader, so null entries inside the list and a null
          // list are both written back as JSON null.
          writer.name("edges")
          Edge.obj().nullable().list().nullable().toJson(writer,
              customScalarAdapters, value.edges)
        }

        private val RESPONSE_NAMES: List<String> = listOf("edges")

        /**
         * Reads one edge, which wraps a single request node. An edge object without a "node" key
         * gives Edge(node = null).
         */
        private object Edge : Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge> {
          public override fun fromJson(reader: JsonReader,
              customScalarAdapters: CustomScalarAdapters):
              RequestsQuery.Data.RequestsResponseRequests.Requests.Edge {
            // Stays null unless index 0, "node", is matched.
            var node: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node? = null
            while(true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }
            return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge(
              node = node
            )
          }

          public override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge,
          ) {
            writer.name("node")
            Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
          }

          private val RESPONSE_NAMES: List<String> = listOf("node")

          // Reads one request node, the widest object in this query. It has eight fields: five are
          // nested objects with their own adapters declared below, and id is the only field that
          // must be present.
          private object Node :
              Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node> {
            public override fun fromJson(reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters):
                RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node {
              // Each nested field is read through obj().nullable(), so a JSON null for booking,
              // messages, state, subtopic or topic gives null without calling the inner adapter.
              var booking: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Booking? =
                  null
              var hasUnreadMessages: Boolean? = null
              var id: String? = null
              var messages: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages?
                  = null
              var numberOfUnreadMessages: Int? = null
              var state: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.State? = null
              var subtopic: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Subtopic?
                  = null
              var topic: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Topic? = null
              // The eight branches below follow the order of Node's RESPONSE_NAMES exactly. Adding
              // a field means adding a name and a branch with the same index.
              while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                  0 -> booking = Booking.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  1 -> hasUnreadMessages = NullableBooleanAdapter.fromJson(reader,
                      customScalarAdapters)
                  // id is read with StringAdapter, the non-nullable counterpart of the Nullable
                  // adapters used for the other scalars.
                  2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                  3 -> messages = Messages.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  4 -> numberOfUnreadMessages = NullableIntAdapter.fromJson(reader,
                      customScalarAdapters)
                  5 -> state = State.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  6 -> subtopic = Subtopic.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  7 -> topic = Topic.obj().nullable().fromJson(reader,
                      customScalarAdapters)
                  else -> break
                }
              }
              // The id local starts as null and only branch 2 assigns it. If the object had no
              // "id" key, id!! throws a NullPointerException and reading the whole response stops.
              // Every other field may be absent.
              return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node(
                booking = booking,
                hasUnreadMessages = hasUnreadMessages,
                id = id!!,
                messages = messages,
                numberOfUnreadMessages = numberOfUnreadMessages,
                state = state,
                subtopic = subtopic,
                topic = topic
              )
            }

            // Writes all eight keys in list order. Each nested object goes through its own
            // adapter, with nullable() writing JSON null for a missing value.
            public override fun toJson(
              writer: JsonWriter,
              customScalarAdapters: CustomScalarAdapters,
              `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node,
            ) {
              writer.name("booking")
              Booking.obj().nullable().toJson(writer, customScalarAdapters,
                  value.booking)
              writer.name("hasUnreadMessages")
              NullableBooleanAdapter.toJson(writer, customScalarAdapters,
                  value.hasUnreadMessages)
              writer.name("id")
              StringAdapter.toJson(writer, customScalarAdapters, value.id)
              writer.name("messages")
              Messages.obj().nullable().toJson(writer, customScalarAdapters,
                  value.messages)
              writer.name("numberOfUnreadMessages")
              NullableIntAdapter.toJson(writer, customScalarAdapters,
                  value.numberOfUnreadMessages)
              writer.name("state")
              State.obj().nullable().toJson(writer, customScalarAdapters, value.state)
              writer.name("subtopic")
              Subtopic.obj().nullable().toJson(writer, customScalarAdapters,
                  value.subtopic)
              writer.name("topic")
              Topic.obj().nullable().toJson(writer, customScalarAdapters, value.topic)
            }

            // Dispatching adapter for a node's booking. A Booking, UnauthorizedError and
            // NotFoundError each get their own subtype, and any other typename becomes
            // OtherBooking.
            private object Booking :
                Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Booking> {
              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Booking {
                // For example, a booking typed "UnauthorizedError" gives UnauthorizedErrorBooking
                // with its reason field. An unrecognised typename gives OtherBooking, and all
                // fields other than __typename are skipped.
                val typename = reader.readTypename()
                when(typename) {
                  "Booking" ->
                      return BookingBooking.fromJson(reader, customScalarAdapters, typename)
                  "UnauthorizedError" ->
                      return UnauthorizedErrorBooking.fromJson(reader, customScalarAdapters,
                          typename)
                  "NotFoundError" ->
                      return NotFoundErrorBooking.fromJson(reader, customScalarAdapters, typename)
                  else ->
                      return OtherBooking.fromJson(reader, customScalarAdapters, typename)
                }
              }

              /**
               * Chooses the writer by the value's runtime class, as the requests dispatcher does.
               * Each branch writes only the fields of its own subtype.
               */
              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Booking,
              ) {
                when(value) {
                  is RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking ->
                      BookingBooking.toJson(writer, customScalarAdapters, value)
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.UnauthorizedErrorBooking
                      -> UnauthorizedErrorBooking.toJson(writer, customScalarAdapters, value)
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorBooking
                      -> NotFoundErrorBooking.toJson(writer, customScalarAdapters, value)
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherBooking ->
                      OtherBooking.toJson(writer, customScalarAdapters, value)
                }
              }
            }

            // Reads the Booking branch of a booking: its __typename plus the arrival and departure
            // objects, each of which may be null.
            public object BookingBooking {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking {
                // Starts from the dispatched typename, so the result has a typename even if the
                // object repeats no __typename key.
                var __typename: String = typename
                var arrival: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Arrival?
                    = null
                var departure: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Departure?
                    = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Arrival and Departure here are the private adapters declared inside
                    // BookingBooking. They are wrapped in obj() for the braces and in nullable()
                    // for JSON null.
                    1 -> arrival = Arrival.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    2 -> departure = Departure.obj().nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking(
                  __typename = __typename,
                  arrival = arrival,
                  departure = departure
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("arrival")
                Arrival.obj().nullable().toJson(writer, customScalarAdapters,
                    value.arrival)
                writer.name("departure")
                Departure.obj().nullable().toJson(writer, customScalarAdapters,
                    value.departure)
              }

              /**
               * Reads an arrival object, whose only field is a nullable name. An empty object {}
               * gives Arrival(name = null).
               */
              private object Arrival :
                  Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Arrival>
                  {
                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Arrival {
                  var name: String? = null
                  while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> name = NullableStringAdapter.fromJson(reader,
                          customScalarAdapters)
                      else -> break
                    }
                  }
                  return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Arrival(
                    name = name
                  )
                }

                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Arrival,
                ) {
                  writer.name("name")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                }

                private val RESPONSE_NAMES: List<String> = listOf("name")
              }

              /**
               * Reads a departure object with a nullable name and a nullable time.
               */
              private object Departure :
                  Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Departure>
                  {
                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Departure {
                  var name: String? = null
                  // time stays the raw JSON string. No date or time parsing takes place in this
                  // adapter.
                  var time: String? = null
                  while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> name = NullableStringAdapter.fromJson(reader,
                          customScalarAdapters)
                      1 -> time = NullableStringAdapter.fromJson(reader,
                          customScalarAdapters)
                      else -> break
                    }
                  }
                  return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Departure(
                    name = name,
                    time = time
                  )
                }

                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.BookingBooking.Departure,
                ) {
                  writer.name("name")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
                  writer.name("time")
                  NullableStringAdapter.toJson(writer, customScalarAdapters, value.time)
                }

                /**
                 * Index 0 is name and index 1 is time, matching the two branches in
                 * Departure.fromJson.
                 */
                private val RESPONSE_NAMES: List<String> = listOf("name", "time")
              }

              /**
               * Index 0 is __typename, 1 is arrival and 2 is departure, matching the branches in
               * BookingBooking.fromJson.
               */
              private val RESPONSE_NAMES: List<String> = listOf("__typename", "arrival",
                  "departure")
            }

            // Reads the UnauthorizedError branch of a booking: __typename and an optional reason
            // of the UnauthorizedReason type.
            public object UnauthorizedErrorBooking {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.UnauthorizedErrorBooking {
                var __typename: String = typename
                var reason: UnauthorizedReason? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The generated enum adapter is wrapped in nullable(), so a JSON null reason
                    // gives null without reaching the enum adapter.
                    1 -> reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.UnauthorizedErrorBooking(
                  __typename = __typename,
                  reason = reason
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.UnauthorizedErrorBooking,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("reason")
                UnauthorizedReason_ResponseAdapter.nullable().toJson(writer,
                    customScalarAdapters, value.reason)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")
            }

            // Reads the NotFoundError branch of a booking: __typename and an untyped params value.
            public object NotFoundErrorBooking {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorBooking
                  {
                var __typename: String = typename
                var params: Any? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // NullableAnyAdapter takes whatever JSON value is present as an untyped Kotlin
                    // value, so code that uses params has to check its shape at runtime.
                    1 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorBooking(
                  __typename = __typename,
                  params = params
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorBooking,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("params")
                NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename", "params")
            }

            // Fallback for any booking typename that has no subtype of its own. Only __typename is
            // kept.
            public object OtherBooking {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherBooking {
                // With a one-name list, selectName skips every key except __typename, so the rest
                // of the object is consumed but none of it is stored.
                var __typename: String = typename
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherBooking(
                  __typename = __typename
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherBooking,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename")
            }

            // Reads a node's messages connection, whose only field is an edges array of message
            // edges.
            private object Messages :
                Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages> {
              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages {
                var edges: List<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge?>?
                    = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    // Uses the same shape as the request edges: a nullable list of nullable
                    // MessageEdge objects, so [null] gives a one-element list holding null.
                    0 -> edges = Edge_2.obj().nullable().list()
                        .nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages(
                  edges = edges
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages,
              ) {
                writer.name("edges")
                // Writes the message edges back with the same wrapper chain, so a null list and
                // null entries both come out as JSON null.
                Edge_2.obj().nullable().list().nullable().toJson(writer,
                    customScalarAdapters, value.edges)
              }

              private val RESPONSE_NAMES: List<String> = listOf("edges")

              /**
               * Reads one message edge, which wraps a single message node. A missing or null
               * "node" gives MessageEdge(node = null).
               */
              private object Edge_2 :
                  Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge>
                  {
                public override fun fromJson(reader: JsonReader,
                    customScalarAdapters: CustomScalarAdapters):
                    RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge {
                  var node: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge.MessageNode?
                      = null
                  while(true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                      0 -> node = Node_2.obj().nullable().fromJson(reader,
                          customScalarAdapters)
                      else -> break
                    }
                  }
                  return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge(
                    node = node
                  )
                }

                public override fun toJson(
                  writer: JsonWriter,
                  customScalarAdapters: CustomScalarAdapters,
                  `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge,
                ) {
                  writer.name("node")
                  Node_2.obj().nullable().toJson(writer, customScalarAdapters,
                      value.node)
                }

                private val RESPONSE_NAMES: List<String> = listOf("node")

                // Reads one message. content and createdAt may be null, and id must be present.
                private object Node_2 :
                    Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge.MessageNode>
                    {
                  public override fun fromJson(reader: JsonReader,
                      customScalarAdapters: CustomScalarAdapters):
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge.MessageNode {
                    var content: String? = null
                    // createdAt is read as a JSON number into a Double. No conversion to a date
                    // type happens here.
                    var createdAt: Double? = null
                    var id: String? = null
                    while(true) {
                      when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> content = NullableStringAdapter.fromJson(reader,
                            customScalarAdapters)
                        1 -> createdAt = NullableDoubleAdapter.fromJson(reader,
                            customScalarAdapters)
                        // id is read with the non-nullable StringAdapter, unlike the other two
                        // fields of the message.
                        2 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                      }
                    }
                    // id!! throws a NullPointerException when the message object had no "id" key,
                    // which stops reading the whole response, not just this message.
                    return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge.MessageNode(
                      content = content,
                      createdAt = createdAt,
                      id = id!!
                    )
                  }

                  public override fun toJson(
                    writer: JsonWriter,
                    customScalarAdapters: CustomScalarAdapters,
                    `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Messages.MessageEdge.MessageNode,
                  ) {
                    writer.name("content")
                    NullableStringAdapter.toJson(writer, customScalarAdapters,
                        value.content)
                    writer.name("createdAt")
                    NullableDoubleAdapter.toJson(writer, customScalarAdapters,
                        value.createdAt)
                    writer.name("id")
                    StringAdapter.toJson(writer, customScalarAdapters, value.id)
                  }

                  // Index 0 is content, 1 is createdAt and 2 is id, matching the three branches in
                  // Node_2.fromJson.
                  private val RESPONSE_NAMES: List<String> = listOf("content", "createdAt", "id")
                }
              }
            }

            // Reads a node's state: a free-text additionalInfo and a name of the RequestStates
            // type.
            private object State :
                Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.State> {
              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.State {
                var additionalInfo: String? = null
                var name: RequestStates? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> additionalInfo = NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                    // The state name goes through the generated RequestStates adapter, wrapped in
                    // nullable() so a JSON null gives null.
                    1 -> name = RequestStates_ResponseAdapter.nullable().fromJson(reader,
                        customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.State(
                  additionalInfo = additionalInfo,
                  name = name
                )
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.State,
              ) {
                writer.name("additionalInfo")
                NullableStringAdapter.toJson(writer, customScalarAdapters,
                    value.additionalInfo)
                writer.name("name")
                RequestStates_ResponseAdapter.nullable().toJson(writer,
                    customScalarAdapters, value.name)
              }

              /**
               * Index 0 is additionalInfo and index 1 is name, so the enum sits at position 1.
               */
              private val RESPONSE_NAMES: List<String> = listOf("additionalInfo", "name")
            }

            // Dispatching adapter for a node's subtopic. It has only three branches: RequestTopic,
            // NotFoundError and a fallback. A subtopic typed "UnauthorizedError" therefore becomes
            // OtherSubtopic, unlike booking, which has its own branch for that name.
            private object Subtopic :
                Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Subtopic> {
              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Subtopic {
                // The typename chooses the reader before any field is read. For example,
                // "RequestTopic" gives RequestTopicSubtopic with a name, and any other unmatched
                // typename gives OtherSubtopic.
                val typename = reader.readTypename()
                when(typename) {
                  "RequestTopic" ->
                      return RequestTopicSubtopic.fromJson(reader, customScalarAdapters, typename)
                  "NotFoundError" ->
                      return NotFoundErrorSubtopic.fromJson(reader, customScalarAdapters, typename)
                  else ->
                      return OtherSubtopic.fromJson(reader, customScalarAdapters, typename)
                }
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Subtopic,
              ) {
                // Chooses the writer by the value's runtime class across the three subtopic
                // subtypes.
                when(value) {
                  is RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicSubtopic
                      -> RequestTopicSubtopic.toJson(writer, customScalarAdapters, value)
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorSubtopic
                      -> NotFoundErrorSubtopic.toJson(writer, customScalarAdapters, value)
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherSubtopic
                      -> OtherSubtopic.toJson(writer, customScalarAdapters, value)
                }
              }
            }

            // Reads the RequestTopic branch of a subtopic: __typename and a nullable name.
            public object RequestTopicSubtopic {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicSubtopic {
                var __typename: String = typename
                var name: String? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicSubtopic(
                  __typename = __typename,
                  name = name
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicSubtopic,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename", "name")
            }

            // Reads the NotFoundError branch of a subtopic. params is kept as an untyped value, as
            // it is for the other NotFoundError readers.
            public object NotFoundErrorSubtopic {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorSubtopic
                  {
                var __typename: String = typename
                var params: Any? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorSubtopic(
                  __typename = __typename,
                  params = params
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorSubtopic,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("params")
                NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename", "params")
            }

            // Fallback for any unmatched subtopic typename. Only __typename is kept, and all other
            // keys are skipped.
            public object OtherSubtopic {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherSubtopic {
                var __typename: String = typename
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherSubtopic(
                  __typename = __typename
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherSubtopic,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename")
            }

            // Dispatching adapter for a node's topic. It has the same three cases as Subtopic but
            // builds the separate Topic model types, so the two adapters cannot be swapped.
            private object Topic :
                Adapter<RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Topic> {
              public override fun fromJson(reader: JsonReader,
                  customScalarAdapters: CustomScalarAdapters):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Topic {
                // For example, "NotFoundError" goes to NotFoundErrorTopic, while
                // "UnauthorizedError" has no branch here and goes to OtherTopic.
                val typename = reader.readTypename()
                when(typename) {
                  "RequestTopic" ->
                      return RequestTopicTopic.fromJson(reader, customScalarAdapters, typename)
                  "NotFoundError" ->
                      return NotFoundErrorTopic.fromJson(reader, customScalarAdapters, typename)
                  else ->
                      return OtherTopic.fromJson(reader, customScalarAdapters, typename)
                }
              }

              public override fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.Topic,
              ) {
                // Chooses the writer by the value's runtime class across the three topic subtypes.
                when(value) {
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicTopic
                      -> RequestTopicTopic.toJson(writer, customScalarAdapters, value)
                  is
                      RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorTopic
                      -> NotFoundErrorTopic.toJson(writer, customScalarAdapters, value)
                  is RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherTopic ->
                      OtherTopic.toJson(writer, customScalarAdapters, value)
                }
              }
            }

            // Reads the RequestTopic branch of a topic: __typename and a nullable name.
            public object RequestTopicTopic {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicTopic {
                var __typename: String = typename
                var name: String? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicTopic(
                  __typename = __typename,
                  name = name
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.RequestTopicTopic,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("name")
                NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename", "name")
            }

            // Reads the NotFoundError branch of a topic, keeping params as an untyped JSON value.
            public object NotFoundErrorTopic {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorTopic
                  {
                var __typename: String = typename
                var params: Any? = null
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorTopic(
                  __typename = __typename,
                  params = params
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.NotFoundErrorTopic,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                writer.name("params")
                NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename", "params")
            }

            // Fallback for any unmatched topic typename. Only __typename is kept.
            public object OtherTopic {
              public fun fromJson(
                reader: JsonReader,
                customScalarAdapters: CustomScalarAdapters,
                typename: String,
              ):
                  RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherTopic {
                var __typename: String = typename
                while(true) {
                  when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                  }
                }
                return RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherTopic(
                  __typename = __typename
                )
              }

              public fun toJson(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                `value`: RequestsQuery.Data.RequestsResponseRequests.Requests.Edge.Node.OtherTopic,
              ) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
              }

              private val RESPONSE_NAMES: List<String> = listOf("__typename")
            }

            // Indices run from 0 to 7: booking, hasUnreadMessages, id, messages,
            // numberOfUnreadMessages, state, subtopic, topic. Branch 2 is the only one that sets
            // id, and the id!! check in Node.fromJson depends on it.
            private val RESPONSE_NAMES: List<String> = listOf("booking", "hasUnreadMessages", "id",
                "messages", "numberOfUnreadMessages", "state", "subtopic", "topic")
          }
        }
      }

      /**
       * Index 3, "requests", is read by the nested connection adapter. The first three entries are
       * the branch's own scalars and its typename.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "hasUnreadMessages",
          "numberOfUnreadMessages", "requests")
    }

    /**
     * Reads the UnauthorizedError branch of the top-level requests field. It has the same shape as
     * UnauthorizedErrorBooking but builds Data's own subtype.
     */
    public object UnauthorizedErrorRequests {
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): RequestsQuery.Data.UnauthorizedErrorRequests {
        var __typename: String = typename
        var reason: UnauthorizedReason? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The optional reason goes through the nullable-wrapped UnauthorizedReason adapter, so
            // a JSON null reason gives null without reaching the enum adapter.
            1 -> reason = UnauthorizedReason_ResponseAdapter.nullable().fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }
        return RequestsQuery.Data.UnauthorizedErrorRequests(
          __typename = __typename,
          reason = reason
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestsQuery.Data.UnauthorizedErrorRequests,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("reason")
        UnauthorizedReason_ResponseAdapter.nullable().toJson(writer,
            customScalarAdapters, value.reason)
      }

      private val RESPONSE_NAMES: List<String> = listOf("__typename", "reason")
    }

    /**
     * Reads the NotFoundError branch of the top-level requests field, keeping params as an untyped
     * JSON value.
     */
    public object NotFoundErrorRequests {
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): RequestsQuery.Data.NotFoundErrorRequests {
        var __typename: String = typename
        var params: Any? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> params = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return RequestsQuery.Data.NotFoundErrorRequests(
          __typename = __typename,
          params = params
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestsQuery.Data.NotFoundErrorRequests,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("params")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.params)
      }

      private val RESPONSE_NAMES: List<String> = listOf("__typename", "params")
    }

    /**
     * Fallback for a requests typename that matches none of the three named branches. Only
     * __typename is kept, and all other keys are skipped.
     */
    public object OtherRequests {
      public fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
      ): RequestsQuery.Data.OtherRequests {
        var __typename: String = typename
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The result holds just the typename. The data of an unknown branch cannot be recovered
        // from it, and toJson writes back only that one key.
        return RequestsQuery.Data.OtherRequests(
          __typename = __typename
        )
      }

      public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestsQuery.Data.OtherRequests,
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

      /**
       * Holds only __typename, so every other key in an unrecognised requests object goes
       * unmatched and is skipped.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
  }
}
