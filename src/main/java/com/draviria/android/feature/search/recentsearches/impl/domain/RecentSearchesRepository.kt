/*
 * Saves a search as a recent search on the server, with one public entry point per trip type, and
 * reports the outcome as an EitherResult<Boolean>. Each save method checks login first; a
 * logged-out user gets success(false) and no network call is made. For a logged-in user, the
 * private create method builds a request from the travel params, the current geo point and the
 * partner id, sends it with the user's bearer token, and hands the Response to a per-type mapper.
 * Every mapper funnels into createResult, and every network path is wrapped by checkOutResult,
 * which logs error results, turns thrown exceptions into errors and lets coroutine cancellation
 * propagate.
 */
package com.draviria.android.feature.search.recentsearches.impl.domain

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.search.base.domain.EitherResult
import com.draviria.android.feature.search.base.network.GraphQLErrorFactory
import com.draviria.android.feature.search.partner.api.IPartnerEngine
import com.draviria.android.feature.search.recentsearches.impl.network.RecentSearchesApiService
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchMulticityRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchNomadRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchOneWayRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchOnewayOnePerCityRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchReturnOnePerCityRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.request.CreateRecentSearchReturnRequestFactory
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationMulticityResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationNomadResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationOneWayResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationOnewayOnePerCityResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationResult
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationReturnOnePerCityResponse
import com.draviria.android.feature.search.recentsearches.impl.network.response.RecentSearchCreationReturnResponse
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.shared.base.helper.LocationProvider
import com.draviria.android.shared.network.domain.ResolveUmbrellaLocaleUseCase
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.retrograph.model.Response
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds one request factory per trip type and otherwise depends only on injected collaborators, so
 * it keeps no mutable state of its own between calls.
 */
internal class RecentSearchesRepository(
    private val createRecentSearchOneWayRequestFactory: CreateRecentSearchOneWayRequestFactory,
    private val createRecentSearchReturnRequestFactory: CreateRecentSearchReturnRequestFactory,
    private val createRecentSearchMulticityRequestFactory: CreateRecentSearchMulticityRequestFactory,
    private val createRecentSearchNomadRequestFactory: CreateRecentSearchNomadRequestFactory,
    private val createRecentSearchOnewayOnePerCityRequestFactory: CreateRecentSearchOnewayOnePerCityRequestFactory,
    private val createRecentSearchReturnOnePerCityRequestFactory: CreateRecentSearchReturnOnePerCityRequestFactory,
    private val dispatchers: Dispatchers,
    private val locationProvider: LocationProvider,
    @Suppress("UnusedPrivateMember")
    private val resolveUmbrellaLocaleUseCase: ResolveUmbrellaLocaleUseCase,
    private val loginEngine: ILoginEngine,
    private val partnerEngine: IPartnerEngine,
    private val recentSearchesItemFactory: RecentSearchesItemFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val recentSearchesApiService: RecentSearchesApiService
) {

    /**
     * Logged-out callers get success(false) rather than an error, so "not saved because not logged
     * in" reads the same as a server reply with created == false.
     */
    suspend fun saveOneWay(travelParams: TravelParams): EitherResult<Boolean> {
        return if (loginEngine.isLoggedIn()) {
            createRecentSearchOneWay(travelParams)
        } else {
            EitherResult.success(false)
        }
    }

    /**
     * Same login gate as saveOneWay; only the request factory, API endpoint and response field
     * differ across the six save methods.
     */
    suspend fun saveReturn(travelParams: TravelParams): EitherResult<Boolean> {
        return if (loginEngine.isLoggedIn()) {
            createRecentSearchReturn(travelParams)
        } else {
            EitherResult.success(false)
        }
    }

    suspend fun saveMulticity(travelParams: TravelParams): EitherResult<Boolean> {
        return if (loginEngine.isLoggedIn()) {
            createRecentSearchMulticity(travelParams)
        } else {
            EitherResult.success(false)
        }
    }

    /**
     * The login check is read once here and not again inside createRecentSearchNomad, so a logout
     * between the two would send the request with the token fallback.
     */
    suspend fun saveNomad(travelParams: TravelParams): EitherResult<Boolean> {
        return if (loginEngine.isLoggedIn()) {
            createRecentSearchNomad(travelParams)
        } else {
            EitherResult.success(false)
        }
    }

    suspend fun saveOnewayOnePerCity(travelParams: TravelParams): EitherResult<Boolean> {
        return if (loginEngine.isLoggedIn()) {
            createRecentSearchOnewayOnePerCity(travelParams)
        } else {
            EitherResult.success(false)
        }
    }

    /**
     * Last of the six gated entry points; any change to the gate logic has to be repeated in each
     * of them.
     */
    suspend fun saveReturnOnePerCity(travelParams: TravelParams): EitherResult<Boolean> {
        return if (loginEngine.isLoggedIn()) {
            createRecentSearchReturnOnePerCity(travelParams)
        } else {
            EitherResult.success(false)
        }
    }

    /**
     * The API call runs inside checkOutResult, so its catch maps a thrown exception too.
     */
    private suspend fun createRecentSearchOneWay(travelParams: TravelParams): EitherResult<Boolean> {
        return checkOutResult {
            // Arguments are evaluated in order, so the token is read, then the geo point, then the
            // partner, all inside the checkOutResult lambda, so an exception from any of them is
            // mapped to an error as well. The token falls back to an empty string when getUser()
            // or its token is null.
            createRecentSearchCreationOneWayResult(
                recentSearchesApiService.createRecentSearchOneWay(
                    token = loginEngine.getUser()?.token?.bearer.orEmpty(),
                    request = createRecentSearchOneWayRequestFactory.create(
                        travelParams,
                        locationProvider.getCurrentGeoPoint(),
                        partnerId = partnerEngine.getPartner().id
                    )
                )
            )
        }
    }

    private suspend fun createRecentSearchReturn(travelParams: TravelParams): EitherResult<Boolean> {
        // Mirrors the one-way flow; the return factory builds the request and
        // createRecentSearchCreationReturnResult picks the matching field out of the response.
        return checkOutResult {
            createRecentSearchCreationReturnResult(
                recentSearchesApiService.createRecentSearchReturn(
                    token = loginEngine.getUser()?.token?.bearer.orEmpty(),
                    request = createRecentSearchReturnRequestFactory.create(
                        travelParams,
                        locationProvider.getCurrentGeoPoint(),
                        partnerId = partnerEngine.getPartner().id
                    )
                )
            )
        }
    }

    private suspend fun createRecentSearchMulticity(travelParams: TravelParams): EitherResult<Boolean> {
        // Multicity variant of the same flow, with the same token fallback and exception handling
        // through checkOutResult.
        return checkOutResult {
            createRecentSearchCreationMulticityResult(
                recentSearchesApiService.createRecentSearchMulticity(
                    token = loginEngine.getUser()?.token?.bearer.orEmpty(),
                    request = createRecentSearchMulticityRequestFactory.create(
                        travelParams,
                        locationProvider.getCurrentGeoPoint(),
                        partnerId = partnerEngine.getPartner().id
                    )
                )
            )
        }
    }

    private suspend fun createRecentSearchNomad(travelParams: TravelParams): EitherResult<Boolean> {
        // Nomad variant; keeping the request factory, the API method and the result mapper of the
        // same type together is what keeps the response field in line with the request sent.
        return checkOutResult {
            createRecentSearchCreationNomadResult(
                recentSearchesApiService.createRecentSearchNomad(
                    token = loginEngine.getUser()?.token?.bearer.orEmpty(),
                    request = createRecentSearchNomadRequestFactory.create(
                        travelParams,
                        locationProvider.getCurrentGeoPoint(),
                        partnerId = partnerEngine.getPartner().id
                    )
                )
            )
        }
    }

    private suspend fun createRecentSearchOnewayOnePerCity(travelParams: TravelParams): EitherResult<Boolean> {
        // One-way one-per-city variant, following the same sequence: token, geo point and partner
        // id, then the API call and the mapper.
        return checkOutResult {
            createRecentSearchCreationOnewayOnePerCityResult(
                recentSearchesApiService.createRecentSearchOnewayOnePerCity(
                    token = loginEngine.getUser()?.token?.bearer.orEmpty(),
                    request = createRecentSearchOnewayOnePerCityRequestFactory.create(
                        travelParams,
                        locationProvider.getCurrentGeoPoint(),
                        partnerId = partnerEngine.getPartner().id
                    )
                )
            )
        }
    }

    private suspend fun createRecentSearchReturnOnePerCity(travelParams: TravelParams): EitherResult<Boolean> {
        // Return one-per-city variant; it is the last of the six network paths and has the same
        // structure as the others.
        return checkOutResult {
            createRecentSearchCreationReturnOnePerCityResult(
                recentSearchesApiService.createRecentSearchReturnOnePerCity(
                    token = loginEngine.getUser()?.token?.bearer.orEmpty(),
                    request = createRecentSearchReturnOnePerCityRequestFactory.create(
                        travelParams,
                        locationProvider.getCurrentGeoPoint(),
                        partnerId = partnerEngine.getPartner().id
                    )
                )
            )
        }
    }

    private fun createRecentSearchCreationOneWayResult(
        response: Response<RecentSearchCreationOneWayResponse>
    ): EitherResult<Boolean> {
        // When response.data is null, result is null, so createResult yields an error from
        // createUnknown unless the response also carries GraphQL errors.
        return createResult(response, response.data?.createRecentSearchOneWay)
    }

    private fun createRecentSearchCreationReturnResult(
        response: Response<RecentSearchCreationReturnResponse>
    ): EitherResult<Boolean> {
        // Each mapper differs only in which property of data it reads; a mismatched property would
        // still compile if its type is RecentSearchCreationResult.
        return createResult(response, response.data?.createRecentSearchReturn)
    }

    private fun createRecentSearchCreationMulticityResult(
        response: Response<RecentSearchCreationMulticityResponse>
    ): EitherResult<Boolean> {
        return createResult(response, response.data?.createRecentSearchMulticity)
    }

    private fun createRecentSearchCreationNomadResult(
        response: Response<RecentSearchCreationNomadResponse>
    ): EitherResult<Boolean> {
        return createResult(response, response.data?.createRecentSearchNomad)
    }

    private fun createRecentSearchCreationOnewayOnePerCityResult(
        response: Response<RecentSearchCreationOnewayOnePerCityResponse>
    ): EitherResult<Boolean> {
        return createResult(response, response.data?.createRecentSearchOnewayOnePerCity)
    }

    private fun createRecentSearchCreationReturnOnePerCityResult(
        response: Response<RecentSearchCreationReturnOnePerCityResponse>
    ): EitherResult<Boolean> {
        return createResult(response, response.data?.createRecentSearchReturnOnePerCity)
    }

    /**
     * Every network path goes through here, so logging and exception mapping are handled in one
     * place; the result of call() is returned unchanged unless it throws.
     */
    private suspend fun checkOutResult(call: suspend () -> EitherResult<Boolean>): EitherResult<Boolean> {
        return try {
            val result = call()
            // Error results are logged as a RecentSearchesException built from the error's string
            // form, and then returned as they are, so callers still see the error.
            result.onError {
                Timber.e(RecentSearchesException(it.toString()))
            }
            result
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any other exception, for example from the API call or the request factories, becomes
            // an error through createRetrofit instead of escaping to the caller.
            graphQLErrorFactory.createRetrofit(exception)
        }
    }

    private fun createResult(
        response: Response<*>,
        result: RecentSearchCreationResult?
    ): EitherResult<Boolean> {
        // The branches are checked in order, so GraphQL errors win over data: a response with a
        // non-empty errors list and a RecentSearchCreation(created = true) still yields the
        // createRetrograph error.
        return when {
            response.errors.isNotEmpty() -> graphQLErrorFactory.createRetrograph(response.errors)
            // An AppError reported in the data is turned into an error by createUmbrella, separate
            // from GraphQL-level errors.
            result is RecentSearchCreationResult.AppError -> graphQLErrorFactory.createUmbrella(result)
            // The server's created flag is passed through as is, so success(false) is possible
            // here as well as from the logged-out path; a null or unmatched result falls through
            // to createUnknown.
            result is RecentSearchCreationResult.RecentSearchCreation -> EitherResult.success(result.created)
            else -> graphQLErrorFactory.createUnknown(
                result
            )
        }
    }
}
