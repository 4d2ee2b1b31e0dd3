/*
 * Keeps saved travelers in step between a local repository and a GraphQL backend. Which path a
 * call takes depends on whether a user is logged in. Reads come from the repository as flows. When
 * a user is logged in, writes go to the server first with that user's bearer token, and the local
 * repository changes only after the server returns a usable payload. Network and missing-user
 * failures are caught with runCatching, logged, and turned into null, false, an empty list or an
 * error result. Deletion branches on traveler type: co-travelers are unfollowed, regular and child
 * travelers are deleted, and any other type throws.
 */
package com.draviria.android.feature.savedtravelers.impl.engine

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.database.savedtravelers.ITraveler
import com.draviria.android.feature.database.savedtravelers.SavedTravelerEntity
import com.draviria.android.feature.database.savedtravelers.TravelerType
import com.draviria.android.feature.savedtravelers.api.InviteTokenInfoResult
import com.draviria.android.feature.savedtravelers.api.form.TravelerEditForm
import com.draviria.android.feature.savedtravelers.api.model.Follower
import com.draviria.android.feature.savedtravelers.impl.database.SavedTravelersRepository
import com.draviria.android.feature.savedtravelers.impl.network.GraphQLSavedTravelersRequestService
import com.draviria.android.feature.savedtravelers.impl.network.model.network.request.TravelerRequestFactory
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.FollowersViewerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.InviteTravelerUserInfoResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.LinkAndUpdateTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.StopSharingMyInformationResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.UnfollowLinkedTravelerResponse
import com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account.UserTravelersResponse
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.android.shared.utils.coroutines.stateInWhileAppAlive
import com.draviria.android.shared.utils.extension.getOrElseWithLog
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import com.draviria.mobile.retrograph.model.Response
import com.draviria.mobile.retrograph.request
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import timber.log.Timber

class SavedTravelersEngine(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val savedTravelersRepository: SavedTravelersRepository,
    private val graphQlRequestService: GraphQLSavedTravelersRequestService,
    private val travelerRequestFactory: TravelerRequestFactory,
) {
    /**
     * The repository flow is collected on the default dispatcher and held as a StateFlow whose
     * value is an empty list until the repository first emits.
     */
    val savedTravelers: StateFlow<List<SavedTravelerEntity>> = savedTravelersRepository.travelers
        .flowOn(dispatchers.default)
        .stateInWhileAppAlive(dispatchers, emptyList())

    /**
     * Returns a snapshot of the current state, not a fresh query. Before the first emission it is
     * empty, so lookups such as the one in deleteTraveler find nothing.
     */
    val fetchedSavedTravelers: List<SavedTravelerEntity>
        get() = savedTravelers.value

    fun getTraveler(id: String): Flow<ITraveler?> {
        return savedTravelersRepository.getTraveler(id)
    }

    /**
     * A null travelerId asks for a generic invite token; otherwise the token is requested for that
     * traveler. A missing user makes requireNotNull throw, and that is caught, so the result is
     * null. It is also null when the response has no data. The work runs on the io dispatcher.
     */
    suspend fun generateInviteTravelerToken(travelerId: String?): String? = withContext(dispatchers.io) {
        runCatching {
            val user = requireNotNull(loginEngine.getUser())
            val response = if (travelerId == null) {
                val request = travelerRequestFactory.createGenerateGenericInviteTravelerToken()
                graphQlRequestService.generateGenericInviteTravelerToken(user.token.bearer, request)
                    .data?.generateGenericInviteTravelerToken
            } else {
                val request =
                    travelerRequestFactory.createGenerateSpecificInviteTravelerToken(travelerId)
                graphQlRequestService.generateSpecificInviteTravelerToken(user.token.bearer, request)
                    .data?.generateSpecificInviteTravelerToken
            }
            response?.linkingToken
        }.getOrNullWithLog()
    }

    /**
     * Unlike the other calls, this one goes ahead without a logged-in user and passes a null
     * bearer. An isOwner of true means the token is the caller's own, so it maps to
     * UserSelfInvitationError; false or null maps to Success. Any other payload type, missing data
     * or a thrown exception ends as GeneralError.
     */
    suspend fun getInviteTokenInfo(token: String): InviteTokenInfoResult =
        withContext(dispatchers.default) {
            runCatching {
                val request = travelerRequestFactory.createInviteTravelerUserInfoArguments(token)

                val bearerToken = loginEngine.getUser()?.token?.bearer
                val response = graphQlRequestService.getInviteUserInfo(bearerToken, request)
                when (val payload = response.data?.inviteTravelerUserInfo) {
                    is InviteTravelerUserInfoResponse.InviteTravelerUserPayload.InviteTravelerUserInfo -> when (payload.isOwner) {
                        true -> InviteTokenInfoResult.UserSelfInvitationError
                        false, null -> InviteTokenInfoResult.Success(
                            token = payload.linkingToken,
                            name = payload.name?.full
                        )
                    }

                    is InviteTravelerUserInfoResponse.InviteTravelerUserPayload.ExpiredTokenError -> InviteTokenInfoResult.ExpiredToken
                    else -> InviteTokenInfoResult.GeneralError
                }
            }.getOrElseWithLog { InviteTokenInfoResult.GeneralError }
        }

    /**
     * There is no withContext here, so this runs on the caller's dispatcher. A missing user or a
     * failed request gives an empty list.
     */
    suspend fun fetchFollowers(): List<Follower> =
        runCatching {
            val user = requireNotNull(loginEngine.getUser())
            val followersRequest = FollowersViewerResponse::class.request()
            val followersResponse = graphQlRequestService.getFollowers(user.token.bearer, followersRequest)

            createResultForViewer(followersResponse)
        }.getOrElseWithLog { emptyList() }

    suspend fun unlinkTraveler(id: String): Boolean {
        // The request is built outside runCatching, so an exception from the factory reaches the
        // caller instead of becoming false.
        val request = travelerRequestFactory.createUnlinkTravelerRequest(id)

        // Returns true only when the server reports success. The local repository is left
        // unchanged here.
        return runCatching {
            val user = requireNotNull(loginEngine.getUser())
            val stopSharingResponse =
                graphQlRequestService.unlinkTraveler(user.token.bearer, request)

            stopSharingResponse.data?.unlinkTraveler.createResultForUnlinkTraveler()
        }.getOrElseWithLog { false }
    }

    suspend fun fetchTravelers(): List<ITraveler> {
        // When no one is logged in, this returns an empty list and does not touch the repository.
        val user = loginEngine.getUser() ?: return emptyList()

        val travelers = runCatching {
            val userTravelers = UserTravelersResponse::class.request()
            val travelersResponse =
                graphQlRequestService.getUserTravelers(user.token.bearer, userTravelers)
            val token =
                (travelersResponse.data?.viewer as? UserTravelersResponse.Viewer.User)

            // Null edges and null nodes are dropped, so only present nodes reach the repository.
            token?.travelers?.edges?.mapNotNull { it?.node }
        }.getOrNullWithLog()

        return savedTravelersRepository.insert(travelers.orEmpty())
    }

    suspend fun updateTraveler(
        travelerId: String,
        travelerEditForm: TravelerEditForm,
    ): ITraveler? {
        // Takes only the first emission for the id. It is null when the id is unknown locally, and
        // in that case a logged-in user still goes down the server path.
        val traveler = getTraveler(travelerId).firstOrNull()
        // A travel document is stored for a child form or for the OWNER type, and contact details
        // only for the owner. For example, an adult form for a REGULAR traveler sends false for
        // both.
        val storeTravelDocument = travelerEditForm.canStoreTravelDocument(traveler?.travelerType)
        val isOwner = traveler?.travelerType == TravelerType.OWNER

        // The let block always returns from the function, so the run branch below runs only when
        // there is no user, and then the update is local only.
        loginEngine.getUser()?.let { user ->
            // Co-travelers are only updated locally
            if (traveler?.travelerType == TravelerType.CO_TRAVELER) {
                return savedTravelersRepository.updateTraveler(
                    travelerEditForm,
                    travelerId,
                    userId = traveler.userId
                )
            } else {
                val updateTravelerRequest = travelerRequestFactory.createUpdateTravelerRequest(
                    travelerId,
                    travelerEditForm,
                    storeTravelDocument,
                    canStoreContact = isOwner
                )

                // If the server call fails or has no traveler, nothing is written locally and null
                // is returned. On success, the server's traveler plus the form's travel document
                // replace the local copy.
                runCatching {
                    val response =
                        graphQlRequestService.updateTraveler(user.token.bearer, updateTravelerRequest)
                    response.data?.updateTraveler?.traveler
                }.getOrNullWithLog()?.let {
                    return savedTravelersRepository.updateTraveler(
                        it,
                        travelerEditForm.travelDocumentForm
                    )
                }

                return null
            }
        } ?: run {
            return savedTravelersRepository.updateTraveler(travelerEditForm, travelerId, traveler?.userId)
        }
    }

    suspend fun addTraveler(
        travelerEditForm: TravelerEditForm,
    ): ITraveler? {
        // No traveler type is passed, so a travel document is stored only when the form is for a
        // child.
        loginEngine.getUser()?.let { user ->
            val storeTravelDocument = travelerEditForm.canStoreTravelDocument()

            val addTravelerRequest = travelerRequestFactory.createAddTravelerRequest(
                travelerEditForm,
                storeTravelDocument
            )

            val addTravelerResponse = runCatching {
                val response =
                    graphQlRequestService.addTraveler(user.token.bearer, addTravelerRequest)
                response.data?.addTraveler?.travelerEdge?.node
            }.getOrNullWithLog()

            // The node returned by the server is what gets inserted, so the local entry carries
            // the id the server assigned. A failed request gives null and no local insert.
            return addTravelerResponse?.let {
                savedTravelersRepository.insert(it, travelerEditForm.travelDocumentForm)
            }
        } ?: run {
            return savedTravelersRepository.insertTravelerFromEditForm(travelerEditForm)
        }
    }


    suspend fun deleteTraveler(travelerId: String): ITraveler? {
        // Looks the traveler up in the StateFlow snapshot, not with a fresh repository query.
        val traveler = fetchedSavedTravelers.find { it.id == travelerId }

        return if (loginEngine.isLoggedIn().not()) {
            // When logged out, the local row is deleted by id. The returned traveler comes from
            // the snapshot, so it can be null even after a successful delete.
            if (savedTravelersRepository.deleteByTravelerId(travelerId)) {
                traveler
            } else {
                null
            }
        } else {
            when {
                // An id that is missing from the snapshot returns null without any server call.
                traveler == null -> null
                traveler.travelerType != TravelerType.CO_TRAVELER -> {
                    // The private overload throws IllegalStateException for types other than
                    // REGULAR and CHILD, for example OWNER. That exception is not caught here.
                    if (deleteTraveler(traveler)) traveler else null
                }
                else -> if (unfollowTraveler(traveler)) traveler else null
            }
        }
    }

    suspend fun shareDetails(linkingToken: String, traveler: ITraveler?): Boolean {
        val request =
            travelerRequestFactory.createLinkTravelerRequest(linkingToken, traveler)
        val response = runCatching {
            val user = requireNotNull(loginEngine.getUser())
            val linkTravelerResponse =
                graphQlRequestService.linkAndUpdateTraveler(user.token.bearer, request)

            // Only a LinkTravelerResponse with success true counts as shared. Every other payload,
            // null data or failure gives false, and the repository is not touched.
            when (val result = linkTravelerResponse.data?.linkAndUpdateTraveler) {
                is LinkAndUpdateTravelerResponse.LinkTravelerPayload.LinkTravelerResponse -> result.success ?: false
                else -> false
            }
        }.getOrNullWithLog() ?: false

        return response
    }

    /**
     * Example: isChild false with OWNER gives true, with REGULAR gives false, and with the null
     * default the result depends only on isChild.
     */
    private fun TravelerEditForm.canStoreTravelDocument(
        travelerType: TravelerType? = null,
    ): Boolean {
        return (personalDetailsForm.isChild ||
                (travelerType != null && travelerType == TravelerType.OWNER))
    }

    private suspend fun unfollowTraveler(traveler: ITraveler): Boolean {
        // Only co-travelers can be unfollowed, so every other type throws.
        if (traveler.travelerType == TravelerType.CO_TRAVELER) {
            val request = travelerRequestFactory.createUnfollowTravelerRequest(traveler.id)

            val response = runCatching {
                val user = requireNotNull(loginEngine.getUser())
                val unfollowTravelerResponse =
                    graphQlRequestService.unfollowTraveler(user.token.bearer, request)

                when (val payload = unfollowTravelerResponse.data?.unfollowTraveler) {
                    is UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.UnfollowTravelerResponse ->
                        payload.success ?: false
                    is UnfollowLinkedTravelerResponse.UnfollowTravelerPayload.GeneralError -> {
                        Timber.e(payload.message)
                        false
                    }
                    null -> false
                }
            }.getOrElseWithLog { false }

            // The local row is removed only after the server confirms. The result is the outcome
            // of that local delete.
            return if (response) {
                savedTravelersRepository.deleteByTravelerId(traveler.id)
            } else {
                false
            }
        } else {
            throw IllegalStateException("Use deleteTraveler in case of deleting traveler")
        }
    }

    private suspend fun deleteTraveler(traveler: ITraveler): Boolean {
        // Only REGULAR and CHILD travelers are deleted on the server.
        if (traveler.travelerType in listOf(TravelerType.REGULAR, TravelerType.CHILD)) {
            val request = travelerRequestFactory.createDeleteTravelerRequest(traveler.id)

            val deletedTravelerId = runCatching {
                val user = requireNotNull(loginEngine.getUser())
                val deleteTravelerResponse =
                    graphQlRequestService.deleteTraveler(user.token.bearer, request)

                // A null removed id, a missing user or a failed request returns false before any
                // local change.
                deleteTravelerResponse.data?.deleteTraveler?.removedTravelerID
            }.getOrNullWithLog() ?: return false

            // Deletes locally using the id the server reports as removed, not the id that was
            // passed in.
            return savedTravelersRepository.deleteByTravelerId(deletedTravelerId)
        } else {
            throw IllegalStateException(
                if (traveler.travelerType == TravelerType.CO_TRAVELER) {
                    "Use unfollowTraveler in case of unfollowing coTraveler"
                } else {
                    "Traveler with type: " + traveler.travelerType + " could not be deleted"
                }
            )
        }
    }

    /**
     * Errors are checked first, so a response that carries both errors and data still gives an
     * empty list. Otherwise each follower edge becomes a Follower with the node id and full name,
     * and null followers give an empty list.
     */
    private fun createResultForViewer(responseFollowers: Response<FollowersViewerResponse>): List<Follower> {
        val viewer = responseFollowers.data?.viewer
        return when {
            responseFollowers.errors.isNotEmpty() -> {
                Timber.e("Request failed because %s", responseFollowers.errors.joinToString())
                emptyList()
            }
            viewer is FollowersViewerResponse.FollowersViewerResult.Unauthorized -> {
                Timber.e("Unauthorized because %s", viewer.reason)
                emptyList()
            }
            viewer is FollowersViewerResponse.FollowersViewerResult.User -> {
                viewer.followers?.edges?.map { Follower(it.node.id, it.node.name.full) }
                    ?: emptyList()
            }
            else -> {
                Timber.e("Unknown response %s", viewer)
                emptyList()
            }
        }
    }

    private fun StopSharingMyInformationResponse.UnlinkTravelerPayload?.createResultForUnlinkTraveler(): Boolean {
        // A success of null, a GeneralError payload, which is logged, and a null payload all count
        // as false.
        return when (this) {
            is StopSharingMyInformationResponse.UnlinkTravelerPayload.UnlinkTravelerResponse -> {
                this.success ?: false
            }
            is StopSharingMyInformationResponse.UnlinkTravelerPayload.GeneralError -> {
                Timber.e(this.message)
                false
            }
            null -> false
        }
    }
}
