/*
 * Keeps the logged-in user's currency, trip and region interests, and home location in step
 * between local preferences and the account server. startSynchronization runs three collectors in
 * one scope: a full sync whenever a new logged-in user id appears or scheduleSynchronize signals,
 * plus one-way pushes whenever the user changes currency or home location. Preferences flags mark
 * local changes the server has not yet accepted. Each push clears its flag only on a usable
 * response, so a failed push is retried at the next full sync.
 */
package com.draviria.android.account.model

import com.draviria.android.account.engine.AccountEngine
import com.draviria.android.account.network.model.UpdateDefaultLocationsArguments
import com.draviria.android.account.network.model.UpdateDefaultLocationsResponse
import com.draviria.android.account.network.model.UpdateInterestsArguments
import com.draviria.android.account.network.model.UpdateInterestsResponse
import com.draviria.android.account.network.model.UpdateLocaleArguments
import com.draviria.android.account.network.model.UpdateLocaleResponse
import com.draviria.android.account.network.model.UserDefaultLocationArguments
import com.draviria.android.account.network.model.UserDefaultLocationResponse
import com.draviria.android.account.network.model.UserDefaultLocationResponse.UserDefaultLocationPayload
import com.draviria.android.account.network.model.UserInfoResponse
import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.android.architecture.extension.offerCatching
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.feature.currency.api.ICurrency
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.request
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RUser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * All network calls are wrapped in runCatching, so a request failure is logged and leaves the
 * pending flags set instead of ending the collectors.
 */
class AccountSynchronizationFacade(
    private val dispatchers: Dispatchers,
    private val crashlytics: Crashlytics,
    private val loginEngine: LoginEngine,
    private val currencyHelper: ICurrencyHelper,
    private val accountEngine: AccountEngine,
    private val localesHelper: LocalesHelper,
    private val preferencesHelper: PreferencesHelper,
    private val eventHelper: EventHelper,
    private val accountRequestService: GraphQLAccountRequestService
) {

    /**
     * Unbuffered (rendezvous) channel. consumeAsFlow allows only one collection, so
     * startSynchronization must run only once per instance; a second run throws
     * IllegalStateException.
     */
    private val forceSyncChannel = Channel<Unit>()

    /**
     * The Job is discarded, so this synchronization cannot be cancelled from the caller.
     */
    fun synchronizeInGlobalScope() {
        GlobalScope.launch {
            startSynchronization()
        }
    }

    /**
     * coroutineScope suspends until all three launched collectors finish. The default user source
     * converts the Rx userSubject into a Flow.
     */
    suspend fun startSynchronization(userFlow: Flow<RUser> = loginEngine.userSubject.asFlow()) =
        coroutineScope {
            // synchronize when the logged-in user changes + force sync
            forceSyncChannel.consumeAsFlow()
                .onStart { emit(Unit) }
                .flatMapLatest {
                    // Each force-sync signal makes flatMapLatest restart this inner flow, which
                    // resets distinctUntilChanged. If userFlow re-emits the current user on
                    // subscription, that same id passes again and triggers a new full sync.
                    // onStart runs the first subscription without waiting for a signal.
                    userFlow
                        .conflate()
                        .filter { it.isLoggedIn() }
                        .map { it.userId }
                        .distinctUntilChanged()
                }
                .onEach {
                    // Account and home-location syncs run concurrently. User info is tracked only
                    // after both finish.
                    listOf(async { synchronizeAccount() }, async { synchronizeHomeLocation() }).awaitAll()
                    eventHelper.trackUserInfo()
                }
                .flowOn(dispatchers.default)
                .launchIn(this)

            // synchronize currency normally
            currencyHelper.currencyState
                .filter { (_, setBy) -> setBy == ICurrencyHelper.SetBy.USER && loginEngine.isLoggedIn }
                .distinctUntilChanged()
                .onEach { (currency, _) ->
                    markCurrencyAsChanged()
                    // The flag is set before the push, so a failed push is retried by the next
                    // full sync. Server-set currency (SetBy.SERVER, from
                    // synchronizeInfoFromServer) is filtered out above, so pulled values are never
                    // echoed back.
                    synchronizeCurrencyToServer(currency)
                }
                .flowOn(dispatchers.default)
                .launchIn(this)

            // synchronize home location normally
            accountEngine.homeLocationId
                .filter { (s, setBy) -> s != null && setBy == AccountEngine.SetBy.USER && loginEngine.isLoggedIn }
                .distinctUntilChanged()
                .onEach { (s, _) ->
                    markHomeLocationAsChanged()
                    // Same pattern as currency. The filter drops null ids and server-set values,
                    // so a home location applied by synchronizeHomeLocationFromServer is not
                    // pushed back.
                    synchronizeHomeLocationToServer(s)
                }
                .flowOn(dispatchers.default)
                .launchIn(this)
        }

    /**
     * Requests a full sync for the current logged-in user.
     */
    fun scheduleSynchronize() {
        forceSyncChannel.offerCatching(Unit)
    }

    private fun markCurrencyAsChanged() {
        preferencesHelper.isAccountCurrencySyncNeeded = true
    }

    private fun markHomeLocationAsChanged() {
        preferencesHelper.isAccountHomeLocationSyncNeeded = true
    }

    /**
     * Pending local changes are pushed before the pull. If a push fails, the pull still runs and
     * may select the server's currency, while the sync flag stays set.
     */
    private suspend fun synchronizeAccount() {
        if (preferencesHelper.isAccountCurrencySyncNeeded) {
            synchronizeCurrencyToServer(currencyHelper.selectedCurrency)
        }
        if (preferencesHelper.isAccountAllInterestsSyncNeeded) {
            synchronizeAllInterestsToServer()
        }
        synchronizeInfoFromServer()
    }

    private suspend fun synchronizeCurrencyToServer(currency: ICurrency) {
        val argument = UpdateLocaleArguments(currency)
        val mutation = UpdateLocaleResponse::class.request(argument, Operation.Type.MUTATION)
        // A thrown call or a response flagged invalid counts as failure; only a valid response
        // clears the flag.
        val response = runCatching { accountRequestService.updateUserInfo(loginEngine.bearerToken, mutation) }
            .getOrNullWithLog()?.takeIf { !it.invalid }
        if (response != null) {
            preferencesHelper.isAccountCurrencySyncNeeded = false
        }
    }

    private suspend fun synchronizeAllInterestsToServer() {
        // Reads the comma-joined strings written by synchronizeInfoFromServer. Example:
        // "beach,city" becomes [beach, city]. A null or blank value becomes an empty list instead
        // of a single empty entry.
        val interests = preferencesHelper.accountInterests.takeUnless { it.isNullOrBlank() }?.split(",") ?: emptyList()
        val regionInterests = preferencesHelper.accountRegionInterests.takeUnless { it.isNullOrBlank() }?.split(",") ?: emptyList()
        val arguments = UpdateInterestsArguments(interests, regionInterests)
        val mutation = UpdateInterestsResponse::class.request(arguments, Operation.Type.MUTATION)
        val response = runCatching { accountRequestService.updateUserInfo(loginEngine.bearerToken, mutation) }
            .getOrNullWithLog()?.takeIf { !it.invalid }
        if (response != null) {
            preferencesHelper.isAccountAllInterestsSyncNeeded = false
        }
    }

    private suspend fun synchronizeInfoFromServer() {
        val query = UserInfoResponse::class.request()
        // On failure the response is null and nothing below changes.
        val response = runCatching { accountRequestService.getUserInfo(loginEngine.bearerToken, query) }
            .getOrNullWithLog()

        // Only a User viewer is applied; a null or any other viewer type is ignored.
        response?.data?.viewer.let {
            if (it is UserInfoResponse.Viewer.User) {
                // Selected with SetBy.SERVER, so the currency collector in startSynchronization
                // does not push it back.
                it.locale?.currency?.code?.let { currencyCode ->
                    currencyHelper.selectCurrency(currencyCode, ICurrencyHelper.SetBy.SERVER)
                }
                // Edges without a kind are dropped. Two kinds A and B are stored as "A,B". A null
                // preferredTrips keeps the stored value, while an empty edge list stores "".
                it.preferredTrips?.edges?.mapNotNull { e -> e.node?.kind }?.joinToString(",")?.let { interests ->
                    preferencesHelper.accountInterests = interests
                }
                it.preferredRegions?.edges?.mapNotNull { e -> e.node?.name }?.joinToString(",")?.let { regionInterests ->
                    preferencesHelper.accountRegionInterests = regionInterests
                }
            }
        }
    }

    private suspend fun synchronizeHomeLocation() {
        if (preferencesHelper.isAccountHomeLocationSyncNeeded) {
            // A pending local choice is pushed instead of pulled, so the server value cannot
            // overwrite it. The id may be null on this path, unlike the collector path.
            synchronizeHomeLocationToServer(accountEngine.homeLocationId.value.first)
        } else {
            synchronizeHomeLocationFromServer()
        }
    }

    private suspend fun synchronizeHomeLocationToServer(locationId: String?) {
        val locale = localesHelper.locationsApiLocaleCode
        val arguments = UpdateDefaultLocationsArguments(locationId, locale)
        val operation = UpdateDefaultLocationsResponse::class.request(arguments, Operation.Type.MUTATION)
        // Uses loginEngine.token rather than bearerToken. The flag is cleared only when the
        // payload is UserData; an AppError or a failed call leaves it set.
        val response = runCatching { accountRequestService.updateUserHomeLocation(loginEngine.token, operation) }
            .getOrNullWithLog()

        if (response?.data?.setDefaultLocations is UserDefaultLocationPayload.UserData) {
            preferencesHelper.isAccountHomeLocationSyncNeeded = false
        }
    }

    private suspend fun synchronizeHomeLocationFromServer() {
        val locale = localesHelper.locationsApiLocaleCode
        val arguments = UserDefaultLocationArguments(locale)
        val operation = UserDefaultLocationResponse::class.request(arguments)
        runCatching { accountRequestService.getUserHomeLocation(loginEngine.token, operation) }.getOrNullWithLog()
            ?.data?.let { data ->
            data.userData?.let { userData ->
                when (userData) {
                    is UserDefaultLocationPayload.UserData -> {
                        // let without ?. passes a null legacyId through. If the server has no
                        // default location, the local home location is set to null with
                        // SetBy.SERVER.
                        userData.defaultLocations?.firstOrNull()?.place?.legacyId.let {
                            accountEngine.setHomeLocation(it, Source.ACCOUNT, AccountEngine.SetBy.SERVER)
                        }
                    }
                    is UserDefaultLocationPayload.AppError -> {
                        // The local home location is left unchanged; the error code and message
                        // are only logged.
                        crashlytics.log(IllegalStateException("Unable to sync home location: ${userData.code}/${userData.message}"))
                    }
                }.exhaustive
            }
        }
    }
}
