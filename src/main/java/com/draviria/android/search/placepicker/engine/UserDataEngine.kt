/*
 * Supplies the home locations for the place picker. When logged out it reads the account's stored
 * home place, and when logged in it runs a user-data query. getHomeLocations caches a successful
 * remote result and reuses it. createResult maps the response's GraphQL errors, app error or user
 * data to an EitherResult. After the first successful fetch, a background collector watches the
 * user stream and drops the cache when the user becomes empty, so the next call queries again.
 */
package com.draviria.android.search.placepicker.engine

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.search.model.EitherResult
import com.draviria.android.search.network.GraphQLErrorFactory
import com.draviria.android.search.network.GraphQLUmbrellaV2Service
import com.draviria.android.search.network.request.PlacesRequestFactory
import com.draviria.android.search.network.response.DefaultLocation
import com.draviria.android.search.network.response.UserDataResponse
import com.draviria.android.search.placepicker.model.PlacePickerInfo
import com.draviria.android.search.placepicker.model.PlacePickerItemFactory
import com.draviria.android.search.placepicker.model.PlacePickerSource
import com.draviria.mobile.retrograph.model.Response
import com.evtevia.skypicker.realm.RPlace
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class UserDataEngine(
    private val dispatchers: Dispatchers,
    private val accountEngine: AccountEngine,
    private val loginEngine: LoginEngine,
    private val placePickerItemFactory: PlacePickerItemFactory,
    private val placesRequestFactory: PlacesRequestFactory,
    private val graphQLErrorFactory: GraphQLErrorFactory,
    private val graphQLUmbrellaV2Service: GraphQLUmbrellaV2Service
) : Engine() {

    /**
     * Cached result returned while isUserDataLoaded is true; it starts as a success with no list.
     */
    private var homeLocationsResult: EitherResult<List<PlacePickerInfo>?> = EitherResult.success()
    private var isUserDataLoaded: Boolean = false
    /**
     * Makes sure at most one sign-out collector is started for this engine.
     */
    private val isSignOutObserved = AtomicBoolean(false)

    /**
     * A failed fetch is still stored in homeLocationsResult but leaves isUserDataLoaded false, so
     * the next logged-in call sends the request again.
     */
    suspend fun getHomeLocations(): EitherResult<List<PlacePickerInfo>?> =
        if (!loginEngine.isLoggedIn) {
            getStoredResult()
        } else if (isUserDataLoaded) {
            homeLocationsResult
        } else {
            createResult().also {
                homeLocationsResult = it
                it.onSuccess { isUserDataLoaded = true }
            }
        }

    private suspend fun getStoredResult(): EitherResult<List<PlacePickerInfo>?> {
        // Takes the first emission of homeLocation and that pair's first value; a null place gives
        // a success holding a null list, not an empty one.
        val place: RPlace? = accountEngine.homeLocation.first().first
        val places = if (place != null) listOf(
            placePickerItemFactory.create(place, source = PlacePickerSource.HOME_LOCATION)
        ) else null

        return EitherResult.success(places)
    }

    private suspend fun createResult(): EitherResult<List<PlacePickerInfo>?> {
        val request = placesRequestFactory.createUserData()

        // Token or network failures return early as a Retrofit error, so the parsing step below
        // only handles a received response.
        val response = try {
            val token = loginEngine.token
            graphQLUmbrellaV2Service.getUserData(token, request)
        } catch (e: Exception) {
            return graphQLErrorFactory.createRetrofit(e)
        }

        return try {
            createResult(response).also {
                it.onError { error -> Timber.e(PlaceException(error.toString())) }
                it.onSuccess { clearOnSignOut() }
            }
        } catch (e: Exception) {
            graphQLErrorFactory.createRetrofit(e)
        }
    }

    /**
     * GraphQL errors win over any data; a missing or unrecognised userData becomes an unknown
     * error.
     */
    private fun createResult(response: Response<UserDataResponse>): EitherResult<List<PlacePickerInfo>?> {
        val userData = response.data?.userData
        return if (response.errors.isNotEmpty()) {
            graphQLErrorFactory.createRetrograph(response.errors)
        } else if (userData is UserDataResponse.UserDataResult.AppError) {
            graphQLErrorFactory.createUmbrella(userData)
        } else if (userData is UserDataResponse.UserDataResult.UserData) {
            createPlaces(userData.defaultLocations)
        } else {
            graphQLErrorFactory.createUnknown(userData)
        }
    }

    private fun createPlaces(defaultLocations: List<DefaultLocation>): EitherResult<List<PlacePickerInfo>?> {
        // Each default location becomes one item in the same order; an empty list gives an empty
        // success.
        val places = defaultLocations.map {
            placePickerItemFactory.create(it.place, source = PlacePickerSource.HOME_LOCATION)
        }

        return EitherResult.success(places)
    }

    // Resets the cached home locations once the user signs out.
    private fun clearOnSignOut() {
        // compareAndSet switches false to true only once; later successful fetches return here
        // without starting another collector.
        if (!isSignOutObserved.compareAndSet(false, true)) return
        // The collector runs in GlobalScope on the default dispatcher, outside any caller's scope.
        GlobalScope.launch(dispatchers.default) {
            loginEngine.userSubject.asFlow().collect { rUser ->
                if (rUser.isEmpty()) {
                    isUserDataLoaded = false
                    homeLocationsResult = EitherResult.success()
                }
            }
        }
    }
}
