/*
 * Defines an Apollo GraphQL query that fetches help requests filtered by an optional account id
 * and booking id, together with the immutable response tree it is read into. The Apollo runtime
 * calls serializeVariables to write the two variables through RequestsQuery_VariablesAdapter,
 * sends OPERATION_DOCUMENT or id(), then parses the reply through the adapter returned by
 * adapter() into a Data object. The top-level requests field is polymorphic, and so are booking,
 * topic and subtopic on each request node. Each is modelled as an interface with one class per
 * inline fragment in the document plus an Other variant holding only __typename. Every class
 * compares by value, hashing its fields with the 31-multiplier fold.
 */
package com.draviria.android.feature.helpdesk.network.help

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.help.network.type.RequestStates
import com.draviria.android.feature.graphql.help.network.type.UnauthorizedReason
import com.draviria.android.feature.helpdesk.network.help.adapter.RequestsQuery_ResponseAdapter
import com.draviria.android.feature.helpdesk.network.help.adapter.RequestsQuery_VariablesAdapter

/**
 * Both variables are nullable and are sent as the findBy filter; the document declares them as
 * optional String and Int, so either may be left null.
 */
class RequestsQuery(
  val accountId: String?,
  val bookingId: Int?,
) : Query<RequestsQuery.Data> {
  /**
   * Fixed operation identifier paired with OPERATION_DOCUMENT; if the document text changes, this
   * value has to be replaced to match it.
   */
  override fun id(): String = "ae2dc05bb2f17e91b32a4862da026538696f37b451d8c0032c70babb5448b7af"

  /**
   * Delegates to the companion property so the query text lives in one place.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Operation name; matches the name declared after the query keyword in OPERATION_DOCUMENT.
   */
  override fun name(): String = "RequestsQuery"

  /**
   * Describes the root of the response as a field named data of GraphQL type Query, the entry
   * point Apollo uses when walking the result.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

  /**
   * Variable writing is delegated to the companion variables adapter, which reads accountId and
   * bookingId from this instance.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      = RequestsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the Data adapter so it reads and writes a JSON object rather than a bare value.
   */
  override fun adapter(): Adapter<Data> = RequestsQuery_ResponseAdapter.Data.obj()

  /**
   * Equality rests only on the two variables, so queries built with identical arguments, including
   * both null, compare equal.
   */
  override fun equals(other: Any?) = other is RequestsQuery
      && accountId == other.accountId
      && bookingId == other.bookingId

  /**
   * Null counts as 0, e.g. accountId null and bookingId 7 gives 0 * 31 + 7 = 7; both null gives 0.
   */
  override fun hashCode() = (accountId?.hashCode() ?: 0) * 31 + (bookingId?.hashCode() ?: 0)

  override fun toString() = "RequestsQuery(accountId=$accountId, bookingId=$bookingId)"
  
  /**
   * Root of the parsed response; requests is null when the server returns null for that field.
   */
  class Data(
    val requests: Requests?,
  ) : Query.Data {
    /**
     * Delegates to the equals of whichever Requests variant is held, so two Data objects match
     * only if their variants match.
     */
    override fun equals(other: Any?) = other is Data &&
        requests == other.requests

    override fun hashCode() = requests?.hashCode() ?: 0

    override fun toString() = "Data(requests=$requests)"

    
    /**
     * Marker type for the result union: a successful response, an unauthorized error, a not-found
     * error, or any other typename.
     */
    interface Requests
  
    /**
     * Variant for the RequestsResponse fragment: unread totals across all requests plus the paged
     * request list.
     */
    class RequestsResponseRequests(
      val __typename: String,
      val hasUnreadMessages: Boolean?,
      val numberOfUnreadMessages: Int?,
      val requests: Requests?,
    ) : RequestsQuery.Data.Requests {
      /**
       * All four fields must match, including __typename.
       */
      override fun equals(other: Any?) = other is RequestsResponseRequests &&
          __typename == other.__typename &&
          hasUnreadMessages == other.hasUnreadMessages &&
          numberOfUnreadMessages == other.numberOfUnreadMessages &&
          requests == other.requests

      /**
       * Folds from 0, multiplying by 31 before adding each field's hash, with null counting as 0.
       * For example, with only __typename set to a string of hash h and the rest null, the result
       * is ((h * 31 + 0) * 31 + 0) * 31 + 0 = h * 29791.
       */
      override fun hashCode() = listOf(__typename, hasUnreadMessages, numberOfUnreadMessages, requests).fold(0)
          { sum, element -> sum * 31 + (element?.hashCode() ?: 0) }

      override fun toString() = "RequestsResponseRequests(__typename=$__typename, hasUnreadMessages=$hasUnreadMessages, numberOfUnreadMessages=$numberOfUnreadMessages, requests=$requests)"

      
      /**
       * Connection wrapper; edges and each edge inside it may be null independently.
       */
      class Requests(
        val edges: List<Edge?>?,
      ) {
        override fun equals(other: Any?) = other is Requests &&
            edges == other.edges

        override fun hashCode() = edges?.hashCode() ?: 0

        override fun toString() = "Requests(edges=$edges)"
      
        /**
         * One list entry; node may be null even when the edge exists.
         */
        class Edge(
          val node: Node?,
        ) {
          override fun equals(other: Any?) = other is Edge &&
              node == other.node

          override fun hashCode() = node?.hashCode() ?: 0

          override fun toString() = "Edge(node=$node)"
        
          /**
           * A single help request. id is the only property declared non-null, and the document
           * requests it with opaque: false.
           */
          class Node(
            val booking: Booking?,
            val hasUnreadMessages: Boolean?,
            val id: String,
            val messages: Messages?,
            val numberOfUnreadMessages: Int?,
            val state: State?,
            val subtopic: Subtopic?,
            val topic: Topic?,
          ) {
            override fun equals(other: Any?) = other is Node &&
                booking == other.booking &&
                hasUnreadMessages == other.hasUnreadMessages &&
                id == other.id &&
                messages == other.messages &&
                numberOfUnreadMessages == other.numberOfUnreadMessages &&
                state == other.state &&
                subtopic == other.subtopic &&
                topic == other.topic

            /**
             * element is typed Any?, so the call resolves to Kotlin's nullable hashCode extension,
             * which returns 0 for null and lets absent fields fold in without a null check.
             */
            override fun hashCode() = listOf<Any?>(booking, hasUnreadMessages, id, messages, numberOfUnreadMessages,
                state, subtopic, topic).fold(0) { sum, element -> sum * 31 + element.hashCode() }

            override fun toString() = "Node(booking=$booking, hasUnreadMessages=$hasUnreadMessages, id=$id, messages=$messages, numberOfUnreadMessages=$numberOfUnreadMessages, state=$state, subtopic=$subtopic, topic=$topic)"
          
            /**
             * Connection over the messages of one request, with the same nullable edge layout as
             * the outer request list.
             */
            class Messages(
              val edges: List<MessageEdge?>?,
            ) {
              override fun equals(other: Any?) = other is Messages &&
                  edges == other.edges

              override fun hashCode() = edges?.hashCode() ?: 0

              override fun toString() = "Messages(edges=$edges)"
            
              /**
               * Wrapper around one message; its toString prints Edge rather than MessageEdge.
               */
              class MessageEdge(
                val node: MessageNode?,
              ) {
                override fun equals(other: Any?) = other is MessageEdge &&
                    node == other.node

                override fun hashCode() = node?.hashCode() ?: 0

                override fun toString() = "Edge(node=$node)"
              
                /**
                 * One message. createdAt is kept as the Double the adapter yields, and id is
                 * non-null like the request id.
                 */
                class MessageNode(
                  val content: String?,
                  val createdAt: Double?,
                  val id: String,
                ) {
                  override fun equals(other: Any?) = other is MessageNode &&
                      content == other.content &&
                      createdAt == other.createdAt &&
                      id == other.id

                  /**
                   * listOf(content, createdAt, id) infers a list of nullable elements, so the same
                   * nullable hashCode extension applies. For example, content null, createdAt null
                   * and id of hash h give (0 * 31 + 0) * 31 + h = h.
                   */
                  override fun hashCode() = listOf(content, createdAt, id).fold(0) { sum, element -> sum * 31 +
                      element.hashCode() }

                  override fun toString() = "Node(content=$content, createdAt=$createdAt, id=$id)"
                }
              }
            }
          
            /**
             * Request status: name is the RequestStates enum, and additionalInfo is free text that
             * may be null.
             */
            class State(
              val additionalInfo: String?,
              val name: RequestStates?,
            ) {
              override fun equals(other: Any?) = other is State &&
                  additionalInfo == other.additionalInfo &&
                  name == other.name

              /**
               * arrayOf folds the same way as listOf; with both fields null the hash is 0.
               */
              override fun hashCode() = arrayOf(additionalInfo, name).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "State(additionalInfo=$additionalInfo, name=$name)"
            }
          
            /**
             * Union returned for a request's booking; __typename is the only member every variant
             * shares, and callers tell the variants apart with is checks.
             */
            interface Booking {
              val __typename: String
            }
          
            /**
             * Union for the subtopic field, with the same variant layout as Topic.
             */
            interface Subtopic {
              val __typename: String
            }
          
            /**
             * Union for the topic field; the successful variant corresponds to the RequestTopic
             * fragment.
             */
            interface Topic {
              val __typename: String
            }
          
            /**
             * Booking fragment: arrival and departure, each nullable.
             */
            class BookingBooking(
              override val __typename: String,
              val arrival: Arrival?,
              val departure: Departure?,
            ) : Booking {
              override fun equals(other: Any?) = other is BookingBooking &&
                  __typename == other.__typename &&
                  arrival == other.arrival &&
                  departure == other.departure

              /**
               * Three-field 31-multiplier fold over __typename, arrival and departure; the two
               * nested objects add their own hashes, or 0 when null.
               */
              override fun hashCode() = listOf(__typename, arrival, departure).fold(0) { sum, element -> sum * 31 +
                  element.hashCode() }

              override fun toString() = "BookingBooking(__typename=$__typename, arrival=$arrival, departure=$departure)"
            
              /**
               * Holds only the arrival name selected in the document.
               */
              class Arrival(
                val name: String?,
              ) {
                override fun equals(other: Any?) = other is Arrival &&
                    name == other.name

                override fun hashCode() = name?.hashCode() ?: 0

                override fun toString() = "Arrival(name=$name)"
              }
            
              /**
               * Departure name plus time; time is kept as the String the server sends and is not
               * parsed here.
               */
              class Departure(
                val name: String?,
                val time: String?,
              ) {
                override fun equals(other: Any?) = other is Departure &&
                    name == other.name &&
                    time == other.time

                /**
                 * For example, name null and time of hash t give 0 * 31 + t = t.
                 */
                override fun hashCode() = arrayOf(name, time).fold(0)
                    { sum, element -> sum * 31 + element.hashCode() }

                override fun toString() = "Departure(name=$name, time=$time)"
              }
            }

            /**
             * Returned in place of a booking when the server reports an UnauthorizedError; reason
             * is the UnauthorizedReason enum.
             */
            class UnauthorizedErrorBooking(
              override val __typename: String,
              val reason: UnauthorizedReason?,
            ) : Booking {
              override fun equals(other: Any?) = other is UnauthorizedErrorBooking &&
                  __typename == other.__typename &&
                  reason == other.reason

              override fun hashCode() = arrayOf(__typename, reason).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "UnauthorizedErrorBooking(__typename=$__typename, reason=$reason)"
            }

            /**
             * NotFoundError variant; params is typed Any? because the document selects it without
             * sub-fields, so its shape is not fixed here.
             */
            class NotFoundErrorBooking(
              override val __typename: String,
              val params: Any?,
            ) : Booking {
              override fun equals(other: Any?) = other is NotFoundErrorBooking &&
                  __typename == other.__typename &&
                  params == other.params

              override fun hashCode() = arrayOf(__typename, params).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "NotFoundErrorBooking(__typename=$__typename, params=$params)"
            }

            /**
             * Catch-all booking variant carrying only __typename, the one field the document
             * selects outside every fragment.
             */
            class OtherBooking(
              override val __typename: String,
            ) : Booking {
              override fun equals(other: Any?) = other is OtherBooking &&
                  __typename == other.__typename

              override fun hashCode() = __typename.hashCode()

              override fun toString() = "OtherBooking(__typename=$__typename)"
            }
          
            /**
             * Subtopic from the RequestTopic fragment; only its name is selected.
             */
            class RequestTopicSubtopic(
              override val __typename: String,
              val name: String?,
            ) : Subtopic {
              override fun equals(other: Any?) = other is RequestTopicSubtopic &&
                  __typename == other.__typename &&
                  name == other.name

              override fun hashCode() = arrayOf(__typename, name).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "RequestTopicSubtopic(__typename=$__typename, name=$name)"
            }

            /**
             * NotFoundError subtopic; params is untyped, as for the booking variant.
             */
            class NotFoundErrorSubtopic(
              override val __typename: String,
              val params: Any?,
            ) : Subtopic {
              override fun equals(other: Any?) = other is NotFoundErrorSubtopic &&
                  __typename == other.__typename &&
                  params == other.params

              override fun hashCode() = arrayOf(__typename, params).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "NotFoundErrorSubtopic(__typename=$__typename, params=$params)"
            }

            /**
             * Catch-all subtopic variant with __typename only.
             */
            class OtherSubtopic(
              override val __typename: String,
            ) : Subtopic {
              override fun equals(other: Any?) = other is OtherSubtopic &&
                  __typename == other.__typename

              override fun hashCode() = __typename.hashCode()

              override fun toString() = "OtherSubtopic(__typename=$__typename)"
            }
          
            /**
             * Topic from the RequestTopic fragment; it has the same shape as RequestTopicSubtopic,
             * but the two classes are not interchangeable in equals.
             */
            class RequestTopicTopic(
              override val __typename: String,
              val name: String?,
            ) : Topic {
              override fun equals(other: Any?) = other is RequestTopicTopic &&
                  __typename == other.__typename &&
                  name == other.name

              override fun hashCode() = arrayOf(__typename, name).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "RequestTopicTopic(__typename=$__typename, name=$name)"
            }

            /**
             * NotFoundError topic; params is untyped.
             */
            class NotFoundErrorTopic(
              override val __typename: String,
              val params: Any?,
            ) : Topic {
              override fun equals(other: Any?) = other is NotFoundErrorTopic &&
                  __typename == other.__typename &&
                  params == other.params

              override fun hashCode() = arrayOf(__typename, params).fold(0)
                  { sum, element -> sum * 31 + element.hashCode() }

              override fun toString() = "NotFoundErrorTopic(__typename=$__typename, params=$params)"
            }

            /**
             * Catch-all topic variant with __typename only.
             */
            class OtherTopic(
              override val __typename: String,
            ) : Topic {
              override fun equals(other: Any?) = other is OtherTopic &&
                  __typename == other.__typename

              override fun hashCode() = __typename.hashCode()

              override fun toString() = "OtherTopic(__typename=$__typename)"
            }
          }
        }
      }
    }

    /**
     * Top-level result when the whole requests field is an UnauthorizedError; no request list is
     * present in this case.
     */
    class UnauthorizedErrorRequests(
      val __typename: String,
      val reason: UnauthorizedReason?,
    ) : Requests {
      override fun equals(other: Any?) = other is UnauthorizedErrorRequests &&
          __typename == other.__typename &&
          reason == other.reason

      override fun hashCode() = arrayOf(__typename, reason).fold(0)
          { sum, element -> sum * 31 + element.hashCode() }

      override fun toString() = "UnauthorizedErrorRequests(__typename=$__typename, reason=$reason)"
    }

    /**
     * Top-level NotFoundError result; params is untyped.
     */
    class NotFoundErrorRequests(
      val __typename: String,
      val params: Any?,
    ) : Requests {
      override fun equals(other: Any?) = other is NotFoundErrorRequests &&
          __typename == other.__typename &&
          params == other.params

      override fun hashCode() = arrayOf(__typename, params).fold(0)
          { sum, element -> sum * 31 + element.hashCode() }

      override fun toString() = "NotFoundErrorRequests(__typename=$__typename, params=$params)"
    }

    /**
     * Top-level catch-all for a typename matched by no fragment in the document; it holds
     * __typename only.
     */
    class OtherRequests(
      val __typename: String,
    ) : Requests {
      override fun equals(other: Any?) = other is OtherRequests &&
          __typename == other.__typename

      override fun hashCode() = __typename.hashCode()

      override fun toString() = "OtherRequests(__typename=$__typename)"
    }
  }

  /**
   * Holds the operation text shared by document().
   */
  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $accountId inside a Kotlin string would
     * be read as a template. The selection set here is the contract for the Data classes above:
     * every selected field has a matching constructor property, so any field added or removed here
     * must be mirrored there.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RequestsQuery(${'$'}accountId: String, ${'$'}bookingId: Int) { requests(findBy: { accountId: ${'$'}accountId bookingId: ${'$'}bookingId } ) { __typename ... on RequestsResponse { hasUnreadMessages numberOfUnreadMessages requests { edges { node { booking { __typename ... on Booking { arrival { name } departure { name time } } ... on UnauthorizedError { reason } ... on NotFoundError { params } } hasUnreadMessages id(opaque: false) messages { edges { node { content createdAt id } } } numberOfUnreadMessages state { additionalInfo name } subtopic { __typename ... on RequestTopic { name } ... on NotFoundError { params } } topic { __typename ... on RequestTopic { name } ... on NotFoundError { params } } } } } } ... on UnauthorizedError { reason } ... on NotFoundError { params } } }"
  }
}
