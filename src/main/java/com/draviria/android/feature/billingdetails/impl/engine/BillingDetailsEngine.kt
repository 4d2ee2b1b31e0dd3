/*
 * Keeps the signed-in user's billing addresses in a local repository in step with a remote GraphQL
 * service, and exposes them as a state flow. Reads always come from the repository. Network calls
 * change what observers see only through the repository's replaceAll, insert, update and delete
 * calls. Each network method builds a bearer token from the current login user, runs a query or
 * mutation inside runCatching, and writes to the repository only when the server returns a success
 * variant. Error variants are logged and dropped. When the account changes to null, every stored
 * address is removed.
 */
package com.draviria.android.feature.billingdetails.impl.engine

import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.IAccountStateListener
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.billingdetails.api.IBillingDetailsEngine
import com.draviria.android.feature.billingdetails.impl.model.database.BillingDetailsRepository
import com.draviria.android.feature.billingdetails.impl.model.network.AuthToken
import com.draviria.android.feature.billingdetails.impl.model.network.BillingDetailsMutationsFactory
import com.draviria.android.feature.billingdetails.impl.model.network.PlexusApolloClient
import com.draviria.android.feature.billingdetails.impl.network.plexus.AddBillingDetailsMutation.Data.AddBillingAddressResponseAddNewBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.AddBillingDetailsMutation.Data.BillingAddressErrorAddNewBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.AddBillingDetailsMutation.Data.OtherAddNewBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.BillingDetailsQuery
import com.draviria.android.feature.billingdetails.impl.network.plexus.DeleteBillingDetailsMutation
import com.draviria.android.feature.billingdetails.impl.network.plexus.DeleteBillingDetailsMutation.Data.BillingAddressErrorDeleteBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.DeleteBillingDetailsMutation.Data.DeleteBillingAddressResponseDeleteBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.DeleteBillingDetailsMutation.Data.OtherDeleteBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.UpdateBillingDetailsMutation.Data.BillingAddressErrorEditBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.UpdateBillingDetailsMutation.Data.OtherEditBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.UpdateBillingDetailsMutation.Data.UpdateBillingAddressResponseEditBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields.Companion.asBusinessBillingAddress
import com.draviria.android.feature.billingdetails.impl.network.plexus.fragment.BillingAddressFields.Companion.asPersonalBillingAddress
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.coroutines.stateInWhileAppAlive
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class BillingDetailsEngine(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val plexusClient: PlexusApolloClient,
    private val billingDetailsRepository: BillingDetailsRepository,
    private val billingDetailsMutationsFactory: BillingDetailsMutationsFactory,
) : IBillingDetailsEngine, IAccountStateListener {

    private val isBillingDetailsMandatory: StateFlow<Boolean> = MutableStateFlow(false)
    private var isBillingDetailsLatinOnlyEnabled = false

    /**
     * Built lazily, on first access. Until the repository emits, collectors see an empty
     * persistent list. After that, each repository emission is copied into an immutable list.
     */
    override val billingDetails: StateFlow<ImmutableList<BillingDetails>> by lazy {
        billingDetailsRepository.getAll()
            .map { it.toImmutableList() }
            .stateInWhileAppAlive(dispatchers, persistentListOf())
    }

    override suspend fun fetch() {
        // Only fetch switches to the IO dispatcher. The other network methods run on whatever
        // dispatcher the caller uses.
        withContext(dispatchers.IO) {
            // requireNotNull throws if no user is logged in. The call sits outside runCatching, so
            // the exception reaches the caller instead of being logged.
            val token = AuthToken(requireNotNull(loginEngine.user).token.bearer)
            // Exceptions from the network call are captured here. A failed result yields no data,
            // so the stored list is left as it was.
            val response = runCatching { plexusClient.query(token, BillingDetailsQuery()).execute() }
            // The stored list is replaced only for a UserViewer whose billingAddresses and edges
            // are present. Null edge entries and null nodes are dropped. For example, edges [A,
            // null, B] become replaceAll([A, B]). An empty edges list clears the store. A missing
            // edges field leaves the store unchanged.
            response.getOrNullWithLog()?.data?.let { data ->
                when (data.viewer) {
                    is BillingDetailsQuery.Data.UserViewer ->
                        data.viewer.billingAddresses?.edges
                            ?.mapNotNull { it?.node }
                            ?.let { billingDetailsList ->
                                runCatching { billingDetailsRepository.replaceAll(billingDetailsList) }
                                    .getOrNullWithLog()
                            }

                    else -> return@withContext
                }
            }
        }
    }

    override suspend fun update(details: BillingDetails) {
        // The mutation is built before the login check. A missing user therefore still throws
        // after this step.
        val mutation = billingDetailsMutationsFactory.prepareUpdateMutation(details)
        val token = AuthToken(requireNotNull(loginEngine.user).token.bearer)
        val response = runCatching { plexusClient.mutation(token, mutation).execute() }
        // A null editBillingAddress exits update at once through a non-local return. The error and
        // Other variants log and produce null. Only the Update response variant yields fields to
        // store.
        val updatedBillingAddressFields = response.getOrNullWithLog()?.data?.let { data ->
            val editBillingAddress = data.editBillingAddress ?: return
            when (editBillingAddress) {
                is BillingAddressErrorEditBillingAddress -> {
                    Timber.e("Editing details failed, reason: ${editBillingAddress.reason}")
                    null
                }

                is OtherEditBillingAddress -> {
                    Timber.e("Editing other details not supported")
                    null
                }

                is UpdateBillingAddressResponseEditBillingAddress ->
                    editBillingAddress.billingAddress

                else -> null
            }
        }

        // The repository receives the fields echoed back by the server, not the details argument.
        // Local data therefore matches what the server accepted.
        if (updatedBillingAddressFields != null) {
            updateDetails(updatedBillingAddressFields)
        }
    }

    /**
     * Returns the new address id on success. Returns null on failure, on an error variant or when
     * no id can be read.
     */
    override suspend fun add(details: BillingDetails): String? {
        val addMutation = billingDetailsMutationsFactory.prepareAddMutation(details)
        val token = AuthToken(requireNotNull(loginEngine.user).token.bearer)
        val response = runCatching { plexusClient.mutation(token, addMutation).execute() }
        // The response is narrowed to the returned edge, and then to its node. A null
        // addNewBillingAddress makes add return null immediately.
        val billingDetailsEdge = response.getOrNullWithLog()?.data?.let { data ->
            val addNewBillingAddress = data.addNewBillingAddress ?: return null
            when (addNewBillingAddress) {
                is AddBillingAddressResponseAddNewBillingAddress ->
                    addNewBillingAddress.billingAddressEdge
                is BillingAddressErrorAddNewBillingAddress -> {
                    Timber.e("Adding details failed, reason: ${addNewBillingAddress.reason}")
                    null
                }
                is OtherAddNewBillingAddress -> null
            }
        }?.node

        var billingDetailsId: String? = null
        if (billingDetailsEdge != null) {
            // The node is stored before its id is resolved. It is therefore inserted even when
            // neither cast below yields an id.
            insertDetails(billingDetailsEdge)

            // The id is read from the personal form first and from the business form second. If
            // the node matches neither, it stays stored but add returns null.
            billingDetailsId =
                billingDetailsEdge.asPersonalBillingAddress()?.id
            if (billingDetailsId == null) {
                billingDetailsId =
                    billingDetailsEdge.asBusinessBillingAddress()?.id
            }
        }

        return billingDetailsId
    }

    override suspend fun delete(id: String) {
        val token = AuthToken(requireNotNull(loginEngine.user).token.bearer)
        val response = runCatching {
            plexusClient.mutation(
                token,
                DeleteBillingDetailsMutation(id)
            ).execute()
        }
        // The repository deletes by the id the server confirms, not by the id argument.
        val deleteBillingAddress = response.getOrNullWithLog()?.data?.let { data ->
            when (data.deleteBillingAddress) {
                is BillingAddressErrorDeleteBillingAddress -> {
                    Timber.e("Deleting details failed, reason: ${data.deleteBillingAddress.reason}")
                    null
                }

                is DeleteBillingAddressResponseDeleteBillingAddress ->
                    data.deleteBillingAddress.billingAddressId

                is OtherDeleteBillingAddress -> {
                    Timber.e("Deleting other details not supported")
                    null
                }

                // A null deleteBillingAddress leaves delete at once and touches nothing locally.
                null -> return

                else -> null
            }
        }

        if (deleteBillingAddress != null) deleteDetails(deleteBillingAddress)
    }

    override fun isBillingDetailsLatinOnlyEnabled() = isBillingDetailsLatinOnlyEnabled

    /**
     * Only a null account clears the stored addresses. A new non-null account keeps the existing
     * rows until fetch replaces them.
     */
    override suspend fun onAccountChanged(data: Account?) {
        if (data == null) deleteAllBillingDetails()
    }

    /**
     * These private helpers are the only write paths from the mutation results into the
     * repository. Each one is called only after a success variant.
     */
    private suspend fun deleteDetails(billingAddressId: String) {
        billingDetailsRepository.delete(billingAddressId)
    }

    private suspend fun updateDetails(fragment: BillingAddressFields) {
        billingDetailsRepository.update(fragment)
    }

    private suspend fun insertDetails(fragment: BillingAddressFields) {
        billingDetailsRepository.insert(fragment)
    }

    /**
     * Public but not an override. It is also called from onAccountChanged when the account becomes
     * null.
     */
    suspend fun deleteAllBillingDetails() {
        billingDetailsRepository.deleteAllBillingDetails()
    }
}
