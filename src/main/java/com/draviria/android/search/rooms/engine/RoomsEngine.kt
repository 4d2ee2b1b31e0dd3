/*
 * Looks up hotel cities whose names start with a given prefix through a GraphQL service, and turns
 * the response into HotelCity values. A private helper builds the request from the argument data
 * classes, sends it, and drops responses whose data is null. The two public methods then keep
 * either every node or only the first one. The service is resolved lazily from Koin with a
 * qualifier that names the extra-long timeout and an empty label, so the lookup happens on the
 * first call that needs it.
 */
package com.draviria.android.search.rooms.engine

import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.search.rooms.network.GraphQLRoomsRequestService
import com.draviria.android.search.viewmodel.SimplePlace
import com.draviria.mobile.retrograph.RequestBuilder
import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.draviria.mobile.retrograph.model.Request
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass
import io.reactivex.Maybe
import io.reactivex.Single
import timber.log.Timber

class RoomsEngine : Engine() {

    private val qualifier = LabeledNamedTypeQualifier(
        GraphQLRoomsRequestService::class,
        Timeout.EXTRA_LONG.name,
        Label("")
    )
    /**
     * LazyThreadSafetyMode.NONE does no locking, so if two threads touch this property for the
     * first time at once, the Koin lookup can run more than once.
     */
    private val graphQLRoomsRequestService: GraphQLRoomsRequestService by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GraphQLRoomsRequestService>(
            GraphQLRoomsRequestService::class,
            qualifier,
            null
        )
    }

    /**
     * Emits the data payload, or completes empty when the response's data is null; errors from the
     * service pass through unchanged.
     */
    private fun requestCities(name: String): Maybe<HotelCities> {
        Timber.d("requestCities(): name: %s", name)
        val hotelCityConnectionArguments = HotelCityConnectionArguments(
            prefix = name
        )

        val request = createRequest(
            classOfT = HotelCities::class.java,
            firstFragment = HotelCitiesArguments(
                hotelCities = hotelCityConnectionArguments
            )
        )

        return graphQLRoomsRequestService
            .hotelCities(request)
            .filter { it.data != null }
            .map { simplePlacesResponse -> simplePlacesResponse.data }
    }

    /**
     * This never completes empty: an empty Maybe becomes an empty list, so callers get an empty
     * list both when data is null and when edges is null.
     */
    fun getAllCitiesByName(name: String): Single<List<HotelCity>> {
        Timber.d("getAllCitiesByName(): name: %s", name)
        return requestCities(name)
            .flatMapSingleElement { hotelCities -> convertHotelCitiesToHotelCities(hotelCities) }
            .switchIfEmpty(Single.just(emptyList()))
    }

    /**
     * Completes empty when data is null, when edges is null or empty, or when the first edge has a
     * null node. It does not move on to a later edge, so edges [ {node=null}, {node=A} ] yield
     * empty, not A.
     */
    fun getFirstCityByName(name: String): Maybe<HotelCity> {
        Timber.d("getFirstCityByName(): name: %s", name)
        return requestCities(name)
            .flatMap { hotelCities -> convertHotelCitiesToHotelCity(hotelCities) }
    }

    /**
     * Both city requests go through this builder, passing the response class together with the
     * argument object.
     */
    private fun createRequest(classOfT: Class<*>, firstFragment: Any): Request = RequestBuilder()
        .operation()
        .fieldsOf(classOfT, firstFragment)
        .finish()
        .build()

    private fun convertHotelCitiesToHotelCity(hotelCities: HotelCities): Maybe<HotelCity> {
        Timber.d("convertHotelCitiesToSimplePlace(): hotelCities: %s", hotelCities)

        return hotelCities.hotelCities
            .edges
            ?.firstOrNull()
            ?.node
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

    /**
     * Edges with a null node are dropped, so edges [A, null, B] give [A, B].
     */
    private fun convertHotelCitiesToHotelCities(hotelCities: HotelCities): Single<List<HotelCity>> {
        Timber.d("convertHotelCitiesToSimplePlace(): hotelCities: %s", hotelCities)

        return hotelCities.hotelCities
            .edges
            ?.mapNotNull { it.node }
            ?.let { Single.just(it) }
            ?: Single.just(emptyList())
    }

    data class HotelCitiesArguments(
        val hotelCities: HotelCityConnectionArguments
    ) : JsonObject()

    /**
     * requestCities sets only prefix; position and the paging fields keep their null defaults.
     */
    @IgnoreNulls
    data class HotelCityConnectionArguments(
        val prefix: String? = null,
        val position: CoordinatesInput? = null,
        val after: String? = null,
        val first: Int? = null,
        val before: String? = null,
        val last: Int? = null
    ) : JsonObject()

    data class CoordinatesInput(
        val lat: Float = 0F,
        val lng: Float = 0F
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class HotelCities(
        val hotelCities: HotelCitiesResponse
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class HotelCitiesResponse(
        val edges: List<HotelCityEdge>? = null
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class HotelCityEdge(
        val node: HotelCity? = null
    ) : JsonObject()

    @JsonClass(generateAdapter = true)
    data class HotelCity(
        val id: String,
        val name: String? = null,
        val location: Coordinates? = null,
        val countryCode: String? = null
    ) : JsonObject() {

        companion object {
            /**
             * newEmptyInstance gives this id, a null name and location, and an empty country code.
             */
            const val DEFAULT_ID = "-1"

            fun newEmptyInstance() = HotelCity(DEFAULT_ID, null, null, "")
            /**
             * The latitude and longitude from SimplePlace are always wrapped in a Coordinates
             * object, even though both of its fields are nullable.
             */
            fun newInstance(simplePlace: SimplePlace) = HotelCity(
                id = simplePlace.id,
                name = simplePlace.name,
                location = Coordinates(
                    lat = simplePlace.lat,
                    lng = simplePlace.lng
                ),
                countryCode = simplePlace.countryCode
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Coordinates(
        val lat: Float? = null,
        val lng: Float? = null
    ) : JsonObject()
}
