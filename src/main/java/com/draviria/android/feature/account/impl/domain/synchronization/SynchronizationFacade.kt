/*
 * Runs one synchronization pass under a mutex for the signed-in user. Each step checks its flag in
 * the properties store, calls the GraphQL client with the user, and clears the flag only when the
 * response carries the expected data. The final user query rewrites the stored account, after
 * which tracking is told the account changed. scheduleSynchronization() starts a pass without
 * waiting; awaitSynchronization() returns when the pass ends.
 */
package com.draviria.android.feature.account.impl.domain.synchronization

import com.apollographql.apollo3.api.Optional
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountSynchronizationFacade
import com.draviria.android.feature.account.impl.domain.AccountRepository
import com.draviria.android.feature.account.impl.domain.HomeLocationEngine
import com.draviria.android.feature.account.impl.domain.PropertiesRepository
import com.draviria.android.feature.account.impl.network.PlexusApolloClient
import com.draviria.android.feature.account.impl.network.plexus.HomeLocationsQuery
import com.draviria.android.feature.account.impl.network.plexus.HomeLocationsQuery.Data.UserViewer.HomeLocations.Edge.Node.Companion.asIdHomeLocation
import com.draviria.android.feature.account.impl.network.plexus.UpdateAccountIdentityMutation
import com.draviria.android.feature.account.impl.network.plexus.UpdateHomeLocationsMutation
import com.draviria.android.feature.account.impl.network.plexus.UpdateUserCurrencyMutation
import com.draviria.android.feature.account.impl.network.plexus.UserQuery
import com.draviria.android.feature.account.impl.network.plexus.UserQuery.Data.Viewer.Companion.asUser
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.feature.graphql.plexus.network.type.HomeLocationInput
import com.draviria.android.feature.graphql.plexus.network.type.LocationType
import com.draviria.android.feature.graphql.plexus.network.type.PersonNameInput
import com.draviria.android.feature.graphql.plexus.network.type.PhoneInput
import com.draviria.android.feature.tracking.collector.domain.TrackingInvalidator
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Brings the signed-in user and the server in line: a currency picked on the device is sent, home
 * locations picked on the device are sent (else the server's are read back), a name and phone saved
 * on the device are sent, then the user's details (name, e-mail, avatar, password) are read back
 * into the stored account. One synchronization runs at a time; a failed call is logged and tried
 * again next time.
 */
class SynchronizationFacade(
    private val coroutineScope: CoroutineScope,
    private val currencyHelper: ICurrencyHelper,
    private val homeLocationEngine: HomeLocationEngine,
    private val repository: AccountRepository,
    private val propertiesRepository: PropertiesRepository,
    private val trackingInvalidator: TrackingInvalidator,
    private val plexusClient: PlexusApolloClient,
) : IAccountSynchronizationFacade {

    /**
     * Passes never overlap: a second caller waits for the running pass and then runs a full one of
     * its own.
     */
    private val mutex = Mutex()

    override fun scheduleSynchronization() {
        coroutineScope.launch { awaitSynchronization() }
    }

    /**
     * A single-booking account or nobody signed in ends the pass at once.
     */
    suspend fun awaitSynchronization() = mutex.withLock {
        val user = repository.account.first() as? Account.User ?: return@withLock

        if (propertiesRepository.currencySyncNeeded.first()) {
            val sent = runCatching {
                plexusClient.mutation(user, UpdateUserCurrencyMutation(currencyHelper.selectedCurrencyCode)).execute()
            }.getOrNullWithLog()?.data?.updateLocale?.locale?.currency?.code
            // An exception, or a response without the currency code, keeps the flag set, so the
            // next pass sends the currency again.
            if (sent != null) propertiesRepository.setCurrencySyncNeeded(false)
        }

        if (propertiesRepository.homeLocationSyncNeeded.first()) {
            // Each stored id is sent as an ID-type location; an empty list is sent as it is.
            val input = propertiesRepository.homeLocationIds.first()
                .map { HomeLocationInput(locationId = Optional.present(it), type = LocationType.ID) }
            val sent = runCatching { plexusClient.mutation(user, UpdateHomeLocationsMutation(input)).execute() }
                .getOrNullWithLog()?.data?.updateHomeLocations?.homeLocations
            if (sent != null) propertiesRepository.setHomeLocationSyncNeeded(false)
        } else {
            // The server's list is read only when nothing waits to be sent. A missing viewer or
            // missing edges change nothing.
            val viewer = runCatching { plexusClient.query(user, HomeLocationsQuery()).execute() }
                .getOrNullWithLog()?.data?.viewer as? HomeLocationsQuery.Data.UserViewer
            viewer?.homeLocations?.edges?.let { edges ->
                homeLocationEngine.applyServerHomeLocations(edges.mapNotNull { it?.node?.asIdHomeLocation()?.locationId })
            }
        }

        if (propertiesRepository.accountIdentitySyncNeeded.first()) {
            // Read again because the earlier calls suspended and a newer name or phone may have
            // been saved. If the account is no longer a User, the one from the start of the pass
            // is used.
            val saved = repository.account.first() as? Account.User ?: user
            val name = PersonNameInput(first = saved.firstName.orEmpty(), last = saved.lastName.orEmpty())
            // With no phone saved, the phone is sent as an explicit null rather than left out.
            val phone = saved.phoneNumber?.let { PhoneInput(country = Optional.present(it.country.code), phoneNumber = it.number) }
            val sent = runCatching {
                plexusClient.mutation(user, UpdateAccountIdentityMutation(Optional.present(name), Optional.present(phone))).execute()
            }.getOrNullWithLog()?.data?.updateIdentity?.identity
            if (sent != null) propertiesRepository.setAccountIdentitySyncNeeded(false)
        }

        // Without a readable user, the pass ends here: the account is not rewritten and tracking
        // is not invalidated.
        val viewer = runCatching { plexusClient.query(user, UserQuery()).execute() }
            .getOrNullWithLog()?.data?.viewer?.asUser() ?: return@withLock
        val identity = viewer.identity
        // A name or phone saved on the device that has not reached the server yet wins over the
        // server's.
        val identityPending = propertiesRepository.accountIdentitySyncNeeded.first()
        // Re-read so that a sign-out during the calls is not overwritten.
        val current = repository.account.first() as? Account.User ?: return@withLock
        // The server's e-mail and password flag fall back to the stored ones, but the avatar URL
        // is always replaced, and a null clears it. Names come from the server only when nothing
        // waits to be sent, so a name still pending on the device is kept even when the server has
        // another.
        repository.updateAccount(
            current.copy(
                email = identity?.email ?: current.email,
                firstName = if (identityPending || identity == null) current.firstName else identity.name?.first,
                lastName = if (identityPending || identity == null) current.lastName else identity.name?.last,
                avatarUrl = viewer.avatar?.url,
                hasPassword = viewer.hasPassword ?: current.hasPassword,
            )
        )
        trackingInvalidator.invalidateAccount()
    }
}
