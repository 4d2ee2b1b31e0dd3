/*
 * Describes one GraphQL query that asks the server for a price calendar of itineraries and gives
 * back either calendar data or an application error. The query class carries three optional
 * inputs, serializes them through a variables adapter, and hands Apollo the query text, its name,
 * its identifier and a response adapter that builds the nested Data tree. Data holds one sealed
 * result whose concrete class follows the type the server reports: calendar data, AppError, or any
 * other type. Every class here compares by value, so equal inputs give equal queries and identical
 * responses give equal Data trees.
 */
package com.draviria.android.feature.search.calendar.impl.network.umbrella

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesFilterInput
import com.draviria.android.feature.graphql.umbrella.network.type.ItinerariesOptionsInput
import com.draviria.android.feature.graphql.umbrella.network.type.PriceRating
import com.draviria.android.feature.graphql.umbrella.network.type.SearchPricesCalendarInput
import com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter.ItineraryPricesCalendarWrapperQuery_ResponseAdapter
import com.draviria.android.feature.search.calendar.impl.network.umbrella.adapter.ItineraryPricesCalendarWrapperQuery_VariablesAdapter

/**
 * Each of search, filter and options may be null. They are read when variables are serialized and
 * also make up the query's identity through equals and hashCode.
 */
class ItineraryPricesCalendarWrapperQuery(
    val search: SearchPricesCalendarInput?,
    val filter: ItinerariesFilterInput?,
    val options: ItinerariesOptionsInput?
) : Query<ItineraryPricesCalendarWrapperQuery.Data> {
    /**
     * Returns a fixed identifier for this operation. It is not computed from the inputs, so every
     * instance returns the same value, and it has to be kept in step with OPERATION_DOCUMENT
     * whenever the query text changes.
     */
    override fun id(): String = "485c68a581b776df5fe24892dd392bc6e7d23362d0e661799d28c59314b2bc17"

    /**
     * Returns the shared text built once in the companion object, so every call returns the same
     * string.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Must match the operation name written inside OPERATION_DOCUMENT.
     */
    override fun name(): String = "ItineraryPricesCalendarWrapperQuery"


    /**
     * Builds a new root description on each call: a field called data of type Query, with no child
     * selections attached here.
     */
    override fun rootField(): CompiledField =

        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Passes this instance itself, so the adapter reads search, filter and options straight
        // from its properties.
        ItineraryPricesCalendarWrapperQuery_VariablesAdapter.toJson(
            writer, customScalarAdapters, this
        )
    }

    /**
     * obj() wraps the Data response adapter so that it reads a JSON object. A new wrapper is made
     * on each call.
     */
    override fun adapter(): Adapter<Data> = ItineraryPricesCalendarWrapperQuery_ResponseAdapter.Data.obj()

    /**
     * Value equality over the three inputs in declaration order, so two queries built with equal
     * inputs are equal even if they are different objects. It relies on the input types' own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItineraryPricesCalendarWrapperQuery) {
            return false
        }

        if (search != other.search) {
            return false
        }

        if (filter != other.filter) {
            return false
        }

        if (options != other.options) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null input adds 0. With all three inputs null the hash is 0, and with only search set
        // it is search.hashCode() * 31 * 31.
        var result = search?.hashCode() ?: 0
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + (options?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "ItineraryPricesCalendarWrapperQuery(search=$search, " +
        "filter=$filter, options=$options)"

    /**
     * Root of the parsed response. itineraryPricesCalendar is null whenever the response gives no
     * value for that field.
     */
    class Data(
        val itineraryPricesCalendar: ItineraryPricesCalendar?
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ItineraryPricesCalendarWrapperQuery.Data) {
                return false
            }

            if (itineraryPricesCalendar != other.itineraryPricesCalendar) {
                return false
            }

            return true
        }

        override fun hashCode(): Int = itineraryPricesCalendar?.hashCode() ?: 0

        override fun toString(): String = "Data(itineraryPricesCalendar=$itineraryPricesCalendar)"

        /**
         * The query text asks for __typename plus fragments on ItineraryPricesCalendar and
         * AppError, which match the two specific classes below; OtherItineraryPricesCalendar
         * covers the remaining case. Because the interface is sealed, a `when` over it must handle
         * all three.
         */
        sealed interface ItineraryPricesCalendar {
            companion object {
                /**
                 * A safe cast that returns null for the AppError and Other variants. As a
                 * companion extension, callers must import it or call it with the companion in
                 * scope.
                 */
                fun ItineraryPricesCalendar.asItineraryPricesCalendar(): ItineraryPricesCalendarItineraryPricesCalendar? =
                    this as? ItineraryPricesCalendarItineraryPricesCalendar

                /**
                 * Returns null unless the result is the AppError variant. An Other result gives
                 * null from both helpers.
                 */
                fun ItineraryPricesCalendar.asAppError(): AppErrorItineraryPricesCalendar? =
                    this as? AppErrorItineraryPricesCalendar
            }
        }

        /**
         * Carries only __typename, because the query selects nothing else outside the two
         * fragments. Two such results are equal exactly when their type names match.
         */
        class OtherItineraryPricesCalendar(
            val __typename: String
        ) : ItineraryPricesCalendar {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is OtherItineraryPricesCalendar) {
                    return false
                }

                if (__typename != other.__typename) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                return result
            }

            override fun toString(): String = "OtherItineraryPricesCalendar(__typename=$__typename)"
        }

        /**
         * Result of the ItineraryPricesCalendar fragment. Both the calendar list and its elements
         * may be null, so callers must handle a null list, an empty list and null entries.
         */
        class ItineraryPricesCalendarItineraryPricesCalendar(
            val __typename: String,
            val calendar: List<Calendar?>?,
            val priceRatingLegend: PriceRatingLegend?
        ) : ItineraryPricesCalendar {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ItineraryPricesCalendarItineraryPricesCalendar) {
                    return false
                }

                if (__typename != other.__typename) {
                    return false
                }

                // List equality compares element by element in order, so the same days in another
                // order are not equal.
                if (calendar != other.calendar) {
                    return false
                }

                if (priceRatingLegend != other.priceRatingLegend) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = 31 * result + (calendar?.hashCode() ?: 0)
                result = 31 * result + (priceRatingLegend?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "ItineraryPricesCalendarItineraryPricesCalendar(" +
                "__typename=$__typename, calendar=$calendar, " +
                "priceRatingLegend=$priceRatingLegend)"

            /**
             * One calendar day. date is typed Any?, so equals and hashCode depend on whatever
             * runtime object is stored there.
             */
            class Calendar(
                val date: Any?,
                val ratedPrice: RatedPrice?
            ) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        return true
                    }
                    if (other !is Calendar) {
                        return false
                    }

                    if (date != other.date) {
                        return false
                    }

                    if (ratedPrice != other.ratedPrice) {
                        return false
                    }

                    return true
                }

                override fun hashCode(): Int {
                    var result = date?.hashCode() ?: 0
                    result = 31 * result + (ratedPrice?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String = "Calendar(date=$date, ratedPrice=$ratedPrice)"

                /**
                 * A price paired with a PriceRating enum value. Either part may be missing without
                 * the other.
                 */
                class RatedPrice(
                    val price: Price?,
                    val rating: PriceRating?
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is RatedPrice) {
                            return false
                        }

                        if (price != other.price) {
                            return false
                        }

                        if (rating != other.rating) {
                            return false
                        }

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = price?.hashCode() ?: 0
                        result = 31 * result + (rating?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String = "RatedPrice(price=$price, rating=$rating)"

                    /**
                     * amount is kept as text, not as a number, so equality is textual: "10.0" and
                     * "10.00" are not equal.
                     */
                    class Price(
                        val amount: String?
                    ) {

                        override fun equals(other: Any?): Boolean {
                            if (this === other) {
                                return true
                            }
                            if (other !is Price) {
                                return false
                            }

                            if (amount != other.amount) {
                                return false
                            }

                            return true
                        }

                        override fun hashCode(): Int = amount?.hashCode() ?: 0

                        override fun toString(): String = "Price(amount=$amount)"
                    }
                }
            }

            /**
             * The three thresholds share the same shape but are distinct classes. A CheapThreshold
             * never equals an AverageThreshold with the same amount, because each equals checks
             * its own type first.
             */
            class PriceRatingLegend(
                val cheapThreshold: CheapThreshold?,
                val averageThreshold: AverageThreshold?,
                val expensiveThreshold: ExpensiveThreshold?
            ) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) {
                        return true
                    }
                    if (other !is PriceRatingLegend) {
                        return false
                    }

                    if (cheapThreshold != other.cheapThreshold) {
                        return false
                    }

                    if (averageThreshold != other.averageThreshold) {
                        return false
                    }

                    if (expensiveThreshold != other.expensiveThreshold) {
                        return false
                    }

                    return true
                }

                override fun hashCode(): Int {
                    // The same 31-multiplier scheme as the other classes. With all thresholds null
                    // the hash is 0.
                    var result = cheapThreshold?.hashCode() ?: 0
                    result = 31 * result + (averageThreshold?.hashCode() ?: 0)
                    result = 31 * result + (expensiveThreshold?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String = "PriceRatingLegend(" +
                    "cheapThreshold=$cheapThreshold, averageThreshold=$averageThreshold, " +
                    "expensiveThreshold=$expensiveThreshold)"

                /**
                 * Textual amount of the cheap boundary. A null amount hashes to 0.
                 */
                class CheapThreshold(
                    val amount: String?
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is CheapThreshold) {
                            return false
                        }

                        if (amount != other.amount) {
                            return false
                        }

                        return true
                    }

                    override fun hashCode(): Int = amount?.hashCode() ?: 0

                    override fun toString(): String = "CheapThreshold(amount=$amount)"
                }

                /**
                 * Textual amount of the average boundary, compared as a string.
                 */
                class AverageThreshold(
                    val amount: String?
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is AverageThreshold) {
                            return false
                        }

                        if (amount != other.amount) {
                            return false
                        }

                        return true
                    }

                    override fun hashCode(): Int = amount?.hashCode() ?: 0

                    override fun toString(): String = "AverageThreshold(amount=$amount)"
                }

                /**
                 * Textual amount of the expensive boundary, compared as a string.
                 */
                class ExpensiveThreshold(
                    val amount: String?
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) {
                            return true
                        }
                        if (other !is ExpensiveThreshold) {
                            return false
                        }

                        if (amount != other.amount) {
                            return false
                        }

                        return true
                    }

                    override fun hashCode(): Int = amount?.hashCode() ?: 0

                    override fun toString(): String = "ExpensiveThreshold(amount=$amount)"
                }
            }
        }

        /**
         * Result of the AppError fragment. code and message are both optional, so an error may
         * arrive with neither of them.
         */
        class AppErrorItineraryPricesCalendar(
            val __typename: String,
            val code: String?,
            val message: String?
        ) : ItineraryPricesCalendar {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is AppErrorItineraryPricesCalendar) {
                    return false
                }

                if (__typename != other.__typename) {
                    return false
                }

                if (code != other.code) {
                    return false
                }

                if (message != other.message) {
                    return false
                }

                return true
            }

            override fun hashCode(): Int {
                var result = __typename.hashCode()
                result = 31 * result + (code?.hashCode() ?: 0)
                result = 31 * result + (message?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "AppErrorItineraryPricesCalendar(" +
                "__typename=$__typename, code=$code, message=$message)"
        }

    }

    companion object {
        /**
         * The query text is appended in fixed-size pieces that split words, for example
         * "SearchPricesCalendarInp" followed by "ut". The pieces must stay in order and unchanged
         * for the names to join up. Each ${'$'} yields a literal dollar sign for a GraphQL
         * variable, because a bare $ would start a Kotlin string template.
         */
        val OPERATION_DOCUMENT: String = buildString {
            append("query ItineraryPricesCalendarWrapperQuery(${'$'}search: SearchPricesCalendarInp")
            append("ut, ${'$'}filter: ItinerariesFilterInput, ${'$'}options: ItinerariesOptionsInput")
            append(") { itineraryPricesCalendar(search: ${'$'}search, filter: ${'$'}filter, options:")
            append(" ${'$'}options) { __typename ... on ItineraryPricesCalendar { calendar { date r")
            append("atedPrice { price { amount } rating } } priceRatingLegend { cheapThreshold { a")
            append("mount } averageThreshold { amount } expensiveThreshold { amount } } } ... on Ap")
            append("pError { code message } } }")
        }.trimIndent()
    }
}
