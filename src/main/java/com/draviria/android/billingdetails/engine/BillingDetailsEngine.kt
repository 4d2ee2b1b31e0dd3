/*
 * Keeps the locally stored list of the user's billing addresses, held by realmHelper, in step with
 * the account GraphQL service, and exposes that list as a StateFlow. fetch pulls the full list
 * from the server, removes stored entries the server no longer returns, then writes the rest. add,
 * update and delete each send one mutation and, on success, apply the returned address or id to
 * the store. Callers see these writes through billingDetails, which reads the same store, not
 * through return values.
 */
package com.draviria.android.billingdetails.engine

import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.billingdetails.model.logic.BillingDetails
import com.draviria.android.billingdetails.model.logic.BillingDetailsFactory
import com.draviria.android.billingdetails.model.network.arguments.AddBillingDetailsArgumentsFactory
import com.draviria.android.billingdetails.model.network.arguments.DeleteBillingDetailsArgumentsFactory
import com.draviria.android.billingdetails.model.network.arguments.UpdateBillingDetailsArgumentsFactory
import com.draviria.android.billingdetails.model.network.response.AddBillingDetailsResponse.AddBillingAddressPayload
import com.draviria.android.billingdetails.model.network.response.AddBillingDetailsResponse.AddBillingAddressPayload.AddBillingAddressResponse
import com.draviria.android.billingdetails.model.network.response.BillingDetailsEdge.BillingDetailsResponse
import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload
import com.draviria.android.billingdetails.model.network.response.DeleteBillingDetailsResponse.DeleteBillingAddressPayload.DeleteBillingAddressResponse
import com.draviria.android.billingdetails.model.network.response.UpdateBillingDetailsResponse.UpdateBillingAddressPayload
import com.draviria.android.billingdetails.model.network.response.UpdateBillingDetailsResponse.UpdateBillingAddressPayload.UpdateBillingAddressResponse
import com.draviria.android.billingdetails.model.network.response.UserBillingDetailsResponse
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.mobile.retrograph.request
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitFirst
import org.koin.core.component.inject
import timber.log.Timber

class BillingDetailsEngine(
    private val dispatchers: Dispatchers,
    private val loginEngine: LoginEngine,
    private val realmHelper: RealmHelper,
    private val billingDetailsFactory: BillingDetailsFactory,
    private val updateBillingDetailsArgumentsFactory: UpdateBillingDetailsArgumentsFactory,
    private val deleteBillingDetailsArgumentsFactory: DeleteBillingDetailsArgumentsFactory,
    private val addBillingDetailsArgumentsFactory: AddBillingDetailsArgumentsFactory
) : Engine() {

    /**
     * Lazy, so the store is subscribed to only on first access. Until the store emits, collectors
     * see an empty list. Each emission is mapped through billingDetailsFactory, and that upstream
     * work runs on the IO dispatcher.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val billingDetails: StateFlow<List<BillingDetails>> by lazy {
        realmHelper.billingDetails.map { it.map(billingDetailsFactory::from) }.asFlow().flowOn(dispatchers.io).stateIn(
            emptyList()
        )
    }
    /**
     * Resolved through Koin on first use, with a qualifier that selects the NORMAL timeout variant
     * of the service.
     */
    private val accountService: GraphQLAccountRequestService by inject(
        LabeledNamedTypeQualifier(GraphQLAccountRequestService::class, Timeout.NORMAL.name, Label(""))
    )

    suspend fun fetch(): Unit = withContext(dispatchers.io) {
        // A failed request leaves the stored billing details untouched
        val response = runCatching {
            val request = UserBillingDetailsResponse::class.request()
            accountService.getUserBillingDetails(loginEngine.bearerToken, request)
        }.getOrNull()
        // If the viewer is not a User, or the addresses or edges are absent, the method returns
        // without touching the store. Edges with a null node are dropped. An empty edge list still
        // goes on and clears every stored entry.
        val billingDetails = (response?.data?.viewer as? UserBillingDetailsResponse.Viewer.User)
            ?.billingAddresses
            ?.edges?.mapNotNull { it.node }
            ?: return@withContext
        // Deletion runs before the write. For example, stored ids {a, b, c} against remote ids {b,
        // d} delete a and c, then write b and d. Any failure here is logged, not thrown, and a
        // failure while deleting skips the write.
        runCatching {
            deleteMissingItems(billingDetails)
            realmHelper.createBillingDetails(billingDetails).await()
        }.exceptionOrNull()?.let { Timber.e(it) }
    }

    /**
     * Unlike fetch, a failing network call here propagates to the caller. Only an error payload is
     * logged, and a missing payload does nothing.
     */
    suspend fun update(
        details: BillingDetails
    ): Unit = withContext(dispatchers.io) {
        val request = updateBillingDetailsArgumentsFactory.from(details)
        val response = accountService.updateBillingDetails(loginEngine.bearerToken, request)
        when (val payload = response.data?.editBillingAddress) {
            is UpdateBillingAddressResponse -> updateDetails(payload)
            is UpdateBillingAddressPayload.BillingAddressError -> Timber.e(payload.message)
            null -> Unit
        }
    }

    /**
     * Same flow as update; the stored entry is built from the node of the returned edge.
     */
    suspend fun add(
        details: BillingDetails
    ): Unit = withContext(dispatchers.io) {
        val request = addBillingDetailsArgumentsFactory.from(details)
        val response = accountService.addBillingDetails(loginEngine.bearerToken, request)
        when (val payload = response.data?.addNewBillingAddress) {
            is AddBillingAddressResponse -> updateDetails(payload)
            is AddBillingAddressPayload.BillingAddressError -> Timber.e(payload.message)
            null -> Unit
        }
    }

    /**
     * The store is changed only when the server confirms deletion with a
     * DeleteBillingAddressResponse.
     */
    suspend fun delete(
        billingDetailsId: String
    ): Unit = withContext(dispatchers.io) {
        val request = deleteBillingDetailsArgumentsFactory.from(billingDetailsId)
        val response = accountService.deleteBillingDetails(loginEngine.bearerToken, request)

        when (val payload = response.data?.deleteBillingAddress) {
            is DeleteBillingAddressResponse -> deleteDetails(payload)
            is DeleteBillingAddressPayload.BillingAddressError -> Timber.e(payload.message)
            null -> Unit
        }
    }

    /**
     * Storage failures in this helper and the two updateDetails overloads are swallowed without
     * logging.
     */
    private suspend fun deleteDetails(response: DeleteBillingAddressResponse) {
        runCatching {
            realmHelper.deleteBillingDetails(response.billingAddressId).await()
        }
    }

    private suspend fun updateDetails(response: UpdateBillingAddressResponse) {
        runCatching {
            realmHelper.createBillingDetails(response.billingAddress).await()
        }
    }

    /**
     * If the returned edge has no node, the `!!` throws inside runCatching, so nothing is stored
     * and no error is surfaced.
     */
    private suspend fun updateDetails(response: AddBillingAddressResponse) {
        runCatching {
            realmHelper.createBillingDetails(response.billingAddressEdge.node!!).await()
        }
    }

    // Removes locally stored billing details that the server no longer returns
    private suspend fun deleteMissingItems(remoteList: List<BillingDetailsResponse>) {
        // awaitFirst takes the store's current snapshot. The set difference below also collapses
        // duplicate ids, so each missing id is deleted once.
        val localIds = realmHelper.billingDetails.awaitFirst().map { it.id }
        val remoteIds = remoteList.map { it.id }
        (localIds subtract remoteIds).forEach { id ->
            realmHelper.deleteBillingDetails(id).await()
        }
    }
}
