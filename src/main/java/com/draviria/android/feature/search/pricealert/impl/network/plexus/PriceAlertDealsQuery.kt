/*
 * Apollo query that fetches one price alert's deals by asking the generic node field for the
 * alert's id. The class supplies the operation text, its hash and its name, writes the id variable
 * through the variables adapter and reads the response through the response adapter into the
 * nested Data classes. Those classes mirror the selection set: the node and each deal's itinerary
 * are sealed interfaces whose concrete class depends on the returned type, with Other classes for
 * types outside the fragments. Most fields are nullable, so consumers must handle a missing value
 * at each level.
 */
package com.draviria.android.feature.search.pricealert.impl.network.plexus

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.draviria.android.feature.graphql.plexus.network.type.CarrierType
import com.draviria.android.feature.search.pricealert.impl.network.plexus.adapter.PriceAlertDealsQuery_ResponseAdapter
import com.draviria.android.feature.search.pricealert.impl.network.plexus.adapter.PriceAlertDealsQuery_VariablesAdapter
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * Query for the deals of one price alert, read through the node with the alert's id.
 */
data class PriceAlertDealsQuery(
    val id: String,
) : Query<PriceAlertDealsQuery.Data> {

    /**
     * The operation text; id() gives its hash, which can be sent in its place.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * Matches the operation name inside OPERATION_DOCUMENT.
     */
    override fun name(): String = "PriceAlertDealsQuery"

    override fun id(): String = OPERATION_ID

    /**
     * Writes the single id variable, named $id in the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        PriceAlertDealsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() adapts the Data adapter so that it reads the whole JSON object of the response.
     */
    override fun adapter(): Adapter<Data> = PriceAlertDealsQuery_ResponseAdapter.Data.obj()

    /**
     * Describes the response root to the Apollo runtime: a field named data whose GraphQL type is
     * Query.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    /**
     * node is null when the response carries no node for the given id.
     */
    data class Data(
        val node: Node?,
    ) : Query.Data {
        // PriceAlertNode holds the fields of the PriceAlert fragment; OtherNode carries only the
        // type name. Use asPriceAlert to reach the deals.
        sealed interface Node {
            /**
             * Selected on every node and non-null, so it can always be read to tell the
             * implementations apart.
             */
            val __typename: String

            companion object {
                // Null for any node that is not a price alert.
                fun Node.asPriceAlert(): PriceAlertNode? = this as? PriceAlertNode
            }
        }

        // deals can be null as a whole, and each entry can also be null, so a list can contain
        // gaps.
        data class PriceAlertNode(
            override val __typename: String,
            val deals: List<Deal?>?,
        ) : Node {
            /**
             * id is the deal's only non-null field; the itinerary, the price and the booking
             * deeplink can each be missing.
             */
            data class Deal(
                val id: String,
                val itinerary: Itinerary?,
                val price: Price?,
                val bookingDeeplink: String?,
            ) {
                /**
                 * Two concrete forms match the ItineraryOneWay and ItineraryReturn fragments; each
                 * as function casts and gives null for any other form, including OtherItinerary.
                 */
                sealed interface Itinerary {
                    val __typename: String

                    companion object {
                        fun Itinerary.asItineraryOneWay(): ItineraryOneWayItinerary? = this as? ItineraryOneWayItinerary

                        fun Itinerary.asItineraryReturn(): ItineraryReturnItinerary? = this as? ItineraryReturnItinerary
                    }
                }

                /**
                 * amount keeps the exact decimal as a BigDecimal, and formattedValue is text ready
                 * for display; either can be null without the other.
                 */
                data class Price(
                    val amount: BigDecimal?,
                    val formattedValue: String?,
                )

                /**
                 * One-way form: origin, destination, carriers and a single outbound leg;
                 * returnDate is selected here as well.
                 */
                data class ItineraryOneWayItinerary(
                    override val __typename: String,
                    val departureDate: DepartureDate?,
                    val returnDate: ReturnDate?,
                    val carriers: List<Carrier?>?,
                    val destination: Destination?,
                    val origin: Origin?,
                    val outbound: Outbound?,
                ) : Itinerary {
                    /**
                     * local carries the date and time with its UTC offset, as OffsetDateTime; it
                     * is null when missing.
                     */
                    data class DepartureDate(
                        val local: OffsetDateTime?,
                    )

                    data class ReturnDate(
                        val local: OffsetDateTime?,
                    )

                    /**
                     * type is the CarrierType enum from the shared GraphQL types; code, name and
                     * type can each be null.
                     */
                    data class Carrier(
                        val code: String?,
                        val name: String?,
                        val type: CarrierType?,
                    )

                    /**
                     * Destination and Origin have the same shape but are separate classes, one per
                     * selection, so a value of one cannot be passed as the other.
                     */
                    data class Destination(
                        val city: City?,
                        val code: String?,
                        val country: Country?,
                    ) {
                        data class City(
                            val code: String?,
                            val name: String?,
                        )

                        data class Country(
                            val code: String?,
                            val name: String?,
                        )
                    }

                    /**
                     * Origin has the same fields as Destination: the city, the place code and the
                     * country, each nullable.
                     */
                    data class Origin(
                        val city: City?,
                        val code: String?,
                        val country: Country?,
                    ) {
                        data class City(
                            val code: String?,
                            val name: String?,
                        )

                        data class Country(
                            val code: String?,
                            val name: String?,
                        )
                    }

                    /**
                     * The leg's arrival and departure times, its duration and its stopover count,
                     * each null when missing.
                     */
                    data class Outbound(
                        val arrivalAt: ArrivalAt?,
                        val departureAt: DepartureAt?,
                        val duration: Int?,
                        val numberOfStopovers: Int?,
                    ) {
                        data class ArrivalAt(
                            val local: OffsetDateTime?,
                        )

                        data class DepartureAt(
                            val local: OffsetDateTime?,
                        )
                    }
                }

                /**
                 * Return form: the same fields as the one-way form plus an inbound leg. Its nested
                 * classes repeat the one-way ones but are separate types, so code that handles
                 * both forms has to read each one on its own.
                 */
                data class ItineraryReturnItinerary(
                    override val __typename: String,
                    val departureDate: DepartureDate?,
                    val returnDate: ReturnDate?,
                    val carriers: List<Carrier?>?,
                    val destination: Destination?,
                    val inbound: Inbound?,
                    val origin: Origin?,
                    val outbound: Outbound?,
                ) : Itinerary {
                    data class DepartureDate(
                        val local: OffsetDateTime?,
                    )

                    data class ReturnDate(
                        val local: OffsetDateTime?,
                    )

                    data class Carrier(
                        val code: String?,
                        val name: String?,
                        val type: CarrierType?,
                    )

                    data class Destination(
                        val city: City?,
                        val code: String?,
                        val country: Country?,
                    ) {
                        data class City(
                            val code: String?,
                            val name: String?,
                        )

                        data class Country(
                            val code: String?,
                            val name: String?,
                        )
                    }

                    data class Origin(
                        val city: City?,
                        val code: String?,
                        val country: Country?,
                    ) {
                        data class City(
                            val code: String?,
                            val name: String?,
                        )

                        data class Country(
                            val code: String?,
                            val name: String?,
                        )
                    }

                    /**
                     * Inbound mirrors Outbound field by field, for the way back.
                     */
                    data class Inbound(
                        val arrivalAt: ArrivalAt?,
                        val departureAt: DepartureAt?,
                        val duration: Int?,
                        val numberOfStopovers: Int?,
                    ) {
                        data class ArrivalAt(
                            val local: OffsetDateTime?,
                        )

                        data class DepartureAt(
                            val local: OffsetDateTime?,
                        )
                    }

                    /**
                     * The outbound leg of a return itinerary, with its own nested time classes.
                     */
                    data class Outbound(
                        val arrivalAt: ArrivalAt?,
                        val departureAt: DepartureAt?,
                        val duration: Int?,
                        val numberOfStopovers: Int?,
                    ) {
                        data class ArrivalAt(
                            val local: OffsetDateTime?,
                        )

                        /**
                         * departureAt.local is null when the response omits the time.
                         */
                        data class DepartureAt(
                            val local: OffsetDateTime?,
                        )
                    }
                }

                // Used when the itinerary matches neither fragment, so only __typename is known.
                data class OtherItinerary(
                    override val __typename: String,
                ) : Itinerary
            }
        }

        // Used when the node is not a price alert, so only __typename is known.
        data class OtherNode(
            override val __typename: String,
        ) : Node
    }

    /**
     * The hash and the text must change together, or id() no longer identifies the text that
     * document() returns.
     */
    companion object {
        // Hash of OPERATION_DOCUMENT (SHA-256), sent in its place for persisted queries.
        const val OPERATION_ID: String = "8c6cca330763d6d08bf3481a9c52d1a5220603231e4d315704e9a369f663f943"

        /**
         * The fields selected here match the response adapter and the nested classes above.
         */
        val OPERATION_DOCUMENT: String = "query PriceAlertDealsQuery(\$id: ID!) { node(id: \$id) { __typename ... on PriceAlert { deals { id itinerary { __typename ... on ItineraryOneWay { departureDate { local } returnDate { local } carriers { code name type } destination { city { code name } code country { code name } } origin { city { code name } code country { code name } } outbound { arrivalAt { local } departureAt { local } duration numberOfStopovers } } ... on ItineraryReturn { departureDate { local } returnDate { local } carriers { code name type } destination { city { code name } code country { code name } } inbound { arrivalAt { local } departureAt { local } duration numberOfStopovers } origin { city { code name } code country { code name } } outbound { arrivalAt { local } departureAt { local } duration numberOfStopovers } } } price { amount formattedValue } bookingDeeplink } } } }"
    }
}
