/*
 * Manages a signed-in user's home location, saved travelers and payment cards. Remote reads and
 * writes go through an injected GraphQL service using the login engine's bearer token, and each
 * result is written to Realm through the realm helper. Reactive streams then expose that local
 * state: RxJava streams for cards and travelers, and StateFlows for the home location. Most
 * operations first check loginEngine.isLoggedIn and fail with UserNotSignedInException if the user
 * is not logged in. The home location id lives in preferences and a MutableStateFlow, and is
 * resolved to a place only once the places cache and connection are ready.
 */
package com.draviria.android.account.engine

import com.draviria.android.account.network.service.GraphQLAccountRequestService
import com.draviria.android.account.tracking.AccountEventTracker
import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.creditcardmanagement.exception.AddCardFailException
import com.draviria.android.creditcardmanagement.exception.DeleteCardFailException
import com.draviria.android.creditcardmanagement.exception.SetCardDefaultFailException
import com.draviria.android.creditcardmanagement.model.network.arguments.AddCardArguments
import com.draviria.android.creditcardmanagement.model.network.arguments.CardArgumentsFactory
import com.draviria.android.creditcardmanagement.model.network.arguments.DeleteCardArguments
import com.draviria.android.creditcardmanagement.model.network.arguments.SetCardDefaultArguments
import com.draviria.android.creditcardmanagement.model.network.response.AddCardResponse
import com.draviria.android.creditcardmanagement.model.network.response.DeleteCardResponse
import com.draviria.android.creditcardmanagement.model.network.response.SetCardDefaultResponse
import com.draviria.android.creditcardmanagement.model.network.response.UserCardsResponse
import com.draviria.android.exception.InternetNotAvailableException
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.savedtravelers.model.network.arguments.AddTravelerArguments
import com.draviria.android.savedtravelers.model.network.arguments.DeleteTravelerArguments
import com.draviria.android.savedtravelers.model.network.arguments.TravelerRequestFactory
import com.draviria.android.savedtravelers.model.network.response.AddTravelerResponse
import com.draviria.android.savedtravelers.model.network.response.DeleteTravelerResponse
import com.draviria.android.savedtravelers.model.network.response.account.UserTravelersResponse
import com.draviria.android.savedtravelers.model.realm.RTraveler
import com.draviria.android.savedtravelers.model.ui.form.TravelerEditForm
import com.draviria.mobile.retrograph.model.Operation
import com.draviria.mobile.retrograph.model.Response
import com.draviria.mobile.retrograph.request
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.exceptions.UserNotSignedInException
import com.evtevia.skypicker.extension.toBehaviorSubject
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.realm.RCard
import com.evtevia.skypicker.realm.RPlace
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Collaborators come in through the internal constructor, while the GraphQL service is pulled
 * lazily from Koin by a qualifier, so it is resolved on first use rather than at construction.
 */
class AccountEngine internal constructor(
    private val dispatchers: Dispatchers,
    private val networkHelper: NetworkHelper,
    private val realmHelper: RealmHelper,
    private val loginEngine: LoginEngine,
    private val placesCache: PlacesCache,
    private val preferencesHelper: PreferencesHelper,
    private val accountEventTracker: AccountEventTracker,
    private val travelerRequestFactory: TravelerRequestFactory,
    private val cardArgumentsFactory: CardArgumentsFactory
) : Engine() {

    /**
     * Records who chose the home location; only USER makes setHomeLocation report a tracking
     * event, while APP and SERVER update silently.
     */
    enum class SetBy { APP, USER, SERVER }

    /**
     * Re-evaluated on each distinct user. A logged-in, non-empty user is answered from non-empty
     * local cards, and fetchCards is subscribed only if that filtered local stream completes
     * without emitting. Any other user emits false.
     */
    val hasCreditCards: Observable<Boolean> by lazy {
        loginEngine.userSubject
            .distinctUntilChanged()
            .flatMap {
                // The map below turns whichever card list arrives into a flag, so an empty list
                // from a fetch or a logged-out user gives false.
                when {
                    !it.isEmpty() && it.isLoggedIn() -> realmHelper.cardsUnmanaged
                        .filter { !it.isEmpty() }
                        .switchIfEmpty(fetchCards().toObservable())
                    else -> Observable.just(emptyList())
                }.map { !it.isEmpty() }
            }
    }

    /**
     * combine emits only after both sources have emitted, so the place lookup waits for the cache
     * and connection. The cache stream only gates emission and its value is ignored. Until then,
     * readers see the stateIn seed (null, APP).
     */
    val homeLocation: StateFlow<Pair<RPlace?, SetBy>> by lazy {
        combine(
            homeLocationId,
            placesCache.waitForCacheAndConnection().toObservable().asFlow()
        ) { homeLocation, _ ->
            homeLocation
        }.map { (id, setBy) ->
            if (id == null) {
                null to setBy
            } else {
                // Runs on dispatchers.default because of the flowOn above; the result may be null
                // if the cache has no place for the id.
                placesCache.getPlaceById(id) to setBy
            }
        }.flowOn(dispatchers.default).stateIn(GlobalScope, SharingStarted.Eagerly, null to SetBy.APP)
    }

    /**
     * The qualifier selects the NORMAL-timeout registration of the service.
     */
    private val graphQLAccountRequestService by inject<GraphQLAccountRequestService>(
        LabeledNamedTypeQualifier(GraphQLAccountRequestService::class, Timeout.NORMAL.name, Label(""))
    )

    /**
     * Seeded from the stored preference and tagged APP, so a value restored at startup never
     * counts as a user choice.
     */
    private val _homeLocationId = MutableStateFlow(preferencesHelper.userHomeLocation to SetBy.APP)
    val homeLocationId: StateFlow<Pair<String?, SetBy>> get() = _homeLocationId

    /**
     * Sorted by orderingIndex, and distinctUntilChanged drops re-emissions of an equal list.
     * Exposed as a BehaviorSubject so fetchedTravelers can read the latest list synchronously.
     */
    private val _travelers: BehaviorSubject<List<RTraveler>> by lazy {
        realmHelper.travelers
            .map { it.toList().sortedBy { it.orderingIndex } }
            .distinctUntilChanged()
            .toBehaviorSubject()
    }

    val travelers: Observable<List<RTraveler>> get() = _travelers

    /**
     * Null until homeLocation has resolved a place, including while it still holds its (null, APP)
     * seed.
     */
    val homeLocationCountryId get() = homeLocation.value.first?.countryId
    /**
     * Falls back to an empty list when the subject has not emitted yet.
     */
    val fetchedTravelers get() = _travelers.value ?: emptyList()

    /**
     * Persists first, then publishes. For example, setHomeLocation("x", source, APP) updates both
     * places but sends no tracking event.
     */
    fun setHomeLocation(id: String?, source: Source, setBy: SetBy) {
        preferencesHelper.userHomeLocation = id
        _homeLocationId.value = id to setBy
        if (setBy == SetBy.USER) {
            accountEventTracker.onLocationSet(source, id)
        }
    }

    fun observeTravelerById(id: String): Flowable<RTraveler> = realmHelper.getTraveler(id)

    /**
     * Requires both login and internet. Unlike fetchCards, being offline also yields
     * UserNotSignedInException here.
     */
    fun fetchTravelers(): Completable {
        Timber.d("fetchTravelers()")
        return when {
            loginEngine.isLoggedIn && networkHelper.isInternetAvailable() -> downloadAndPersistTravelers()
            else -> Completable.error(UserNotSignedInException())
        }
    }

    /**
     * The update request is built by the factory from the edit form. Realm is written only after
     * the server returns a traveler.
     */
    fun updateTraveler(id: String, updatedForm: TravelerEditForm): Single<RTraveler> {
        Timber.d("updateTraveler()")
        return if (loginEngine.isLoggedIn) {
            graphQLAccountRequestService
                .updateTraveler(
                    loginEngine.bearerToken,
                    travelerRequestFactory.createUpdateTravelerRequest(id, updatedForm)
                )
                .map { it.data?.updateTraveler?.traveler }
                .flatMap { realmHelper.createTraveler(loginEngine.token, it) }
        } else {
            Single.error(UserNotSignedInException())
        }
    }

    /**
     * Same flow as updateTraveler but with a mutation built from the given arguments; the new
     * traveler is read from the returned edge's node.
     */
    internal fun addTraveler(requestArguments: AddTravelerArguments): Single<RTraveler> {
        Timber.d("addTraveler()")
        return if (loginEngine.isLoggedIn) {
            graphQLAccountRequestService
                .addTraveler(
                    loginEngine.bearerToken,
                    AddTravelerResponse::class.request(requestArguments, Operation.Type.MUTATION)
                )
                .map { it.data?.addTraveler?.travelerEdge?.node }
                .flatMap { realmHelper.createTraveler(loginEngine.token, it) }
        } else {
            Single.error(UserNotSignedInException())
        }
    }

    /**
     * The local delete happens only after the server reports the removed id, so Realm follows the
     * server and never runs ahead of it.
     */
    internal fun deleteTraveler(requestArguments: DeleteTravelerArguments): Single<Boolean> {
        Timber.d("deleteTraveler()")
        return if (loginEngine.isLoggedIn) {
            graphQLAccountRequestService
                .deleteTraveler(
                    loginEngine.bearerToken,
                    DeleteTravelerResponse::class.request(requestArguments, Operation.Type.MUTATION)
                )
                .map { it.data?.deleteTraveler?.removedTravelerID }
                .flatMap { realmHelper.deleteTraveler(it) }
                .onErrorResumeNext {
                    Timber.e(it, "deleteTraveler()")
                    // Any failure, including a null removedTravelerID (RxJava 2 map rejects null),
                    // is passed on to the caller and the traveler is kept locally.
                    Single.error(it)
                }
        } else {
            Single.error(UserNotSignedInException())
        }
    }

    /**
     * The travelers request is called directly inside the coroutine and its data read at once,
     * unlike the Rx chains elsewhere. A viewer that is not a User yields an empty list, which is
     * still passed to Realm.
     */
    private fun downloadAndPersistTravelers() = rxCompletable {
        Timber.d("downloadAndPersistTravelers()")
        val travelers = (graphQLAccountRequestService
            .getUserTravelers(loginEngine.bearerToken, UserTravelersResponse::class.request())
            .data?.viewer as? UserTravelersResponse.Viewer.User)
            ?.travelers?.edges?.mapNotNull { it.node } ?: emptyList()
        // await suspends until Realm has stored the travelers and linked them to the user token.
        val createdTravelers = realmHelper.createAndConnectTravelersToUser(
            loginEngine.token,
            travelers
        ).await()

        // Pushes the created list only when the subject holds nothing yet; otherwise the subject
        // is left to the Realm-backed stream.
        if (fetchedTravelers.isEmpty()) {
            _travelers.onNext(createdTravelers)
        }
    }

    /**
     * The card token is wrapped into mutation arguments by the factory. GraphQL errors are only
     * logged by mapResponseData, and a null addCard payload becomes AddCardFailException.
     */
    fun addCard(token: String): Single<AddCardResponse> {
        Timber.d("addCard()")
        return if (loginEngine.isLoggedIn) {
            val arguments: AddCardArguments = cardArgumentsFactory.createAddCardArguments(token)
            graphQLAccountRequestService
                .addCard(loginEngine.bearerToken, AddCardResponse::class.request(arguments, Operation.Type.MUTATION))
                .mapResponseData("addCard()")
                .flatMap { if (it.addCard == null) Single.error(AddCardFailException()) else Single.just(it) }
                .onErrorResumeNext {
                    Timber.e(it, "onAddCardError()")
                    Single.error(it)
                }
        } else {
            Single.error(UserNotSignedInException())
        }
    }

    /**
     * Logged in and online tries the download, falling back to local cards on failure when
     * isLocalFetchEnabled. Logged in and offline with isLocalFetchEnabled=false gives
     * InternetNotAvailableException, and logged out gives UserNotSignedInException.
     */
    fun fetchCards(isLocalFetchEnabled: Boolean = true): Single<List<RCard>> {
        Timber.d("fetchCards()")
        return when {
            loginEngine.isLoggedIn -> {
                if (networkHelper.isInternetAvailable()) {
                    downloadAndPersistCards().onErrorResumeNext {
                        if (isLocalFetchEnabled) fetchLocalCards() else Single.error(it)
                    }
                } else {
                    if (isLocalFetchEnabled) fetchLocalCards() else Single.error(InternetNotAvailableException())
                }
            }
            else -> Single.error(UserNotSignedInException())
        }
    }

    /**
     * Takes only the first emission of the Realm stream, and errors if that stream completes
     * without one.
     */
    fun fetchLocalCards(): Single<List<RCard>> {
        Timber.d("fetchLocalCards()")
        return realmHelper.cardsUnmanaged.firstOrError()
            .doOnError { Timber.e(it, "onFetchLocalTravelersError()") }
    }

    /**
     * The card is removed locally only when the server returns removedCardId. If the server also
     * names a new default card, that card is then marked default locally.
     */
    fun deleteCard(requestArguments: DeleteCardArguments): Single<Boolean> {
        Timber.d("deleteCard()")
        return if (loginEngine.isLoggedIn) {
            graphQLAccountRequestService
                .deleteCard(
                    loginEngine.bearerToken,
                    DeleteCardResponse::class.request(requestArguments, Operation.Type.MUTATION)
                )
                .mapResponseData("deleteCard()")
                .flatMap { response ->
                    if (response.deleteCard?.removedCardId != null) {
                        // The !! operators rely on the null check just above on the same immutable
                        // response.
                        realmHelper.deleteCard(response.deleteCard!!.removedCardId!!)
                            .flatMap {
                                if (response.deleteCard?.newDefaultCardId != null) {
                                    realmHelper.setCardDefault(response.deleteCard!!.newDefaultCardId!!)
                                } else {
                                    // With no new default reported, the local delete result is
                                    // passed through unchanged.
                                    Single.just(it)
                                }
                            }
                    } else {
                        Single.error(DeleteCardFailException())
                    }
                }
                .onErrorResumeNext {
                    Timber.e(it, "onDeleteCardError()")
                    Single.error(it)
                }
        } else {
            Single.error(UserNotSignedInException())
        }
    }

    /**
     * On success, emits the server's default card id after Realm has been updated to match.
     */
    fun setCardDefault(requestArguments: SetCardDefaultArguments): Single<String> {
        Timber.d("setCardDefault()")
        return if (loginEngine.isLoggedIn) {
            graphQLAccountRequestService
                .setCardDefault(
                    loginEngine.bearerToken,
                    SetCardDefaultResponse::class.request(requestArguments, Operation.Type.MUTATION)
                )
                .mapResponseData("setCardDefault()")
                .flatMap { response ->
                    if (response.setCardDefault?.defaultCardId != null) {
                        realmHelper.setCardDefault(response.setCardDefault!!.defaultCardId!!)
                            .map { response.setCardDefault!!.defaultCardId!! }
                    } else {
                        // A response without defaultCardId becomes SetCardDefaultFailException,
                        // and Realm is left untouched.
                        Single.error(SetCardDefaultFailException())
                    }
                }
                .onErrorResumeNext {
                    Timber.e(it, "onSetCardDefaultError()")
                    Single.error(it)
                }
        } else {
            Single.error(UserNotSignedInException())
        }
    }

    /**
     * Repeats the login check because it is private and reached only through fetchCards, yet keeps
     * its own guard.
     */
    private fun downloadAndPersistCards(): Single<List<RCard>> {
        Timber.d("downloadAndPersistCards()")
        return when {
            // retry(2) resubscribes up to twice on error, so the request is tried at most three
            // times.
            loginEngine.isLoggedIn -> graphQLAccountRequestService
                .getUserCards(loginEngine.bearerToken, UserCardsResponse::class.request())
                .retry(2)
                .flatMap { response ->
                    if (response.errors.isNotEmpty()) {
                        Timber.e(
                            "downloadAndPersistCards(): errors: %s",
                            response.errors.map { it.message }
                        )
                    }
                    // A viewer that is not a User gives an empty list, which is still handed to
                    // createAndConnectCardsToUser.
                    realmHelper.createAndConnectCardsToUser(
                        loginEngine.token,
                        (response.data?.viewer as? UserCardsResponse.Viewer.User)
                            ?.cards?.edges?.mapNotNull { it.node } ?: emptyList()
                    )
                }
            else -> Single.error(UserNotSignedInException())
        }
    }

    /**
     * Logs GraphQL errors without failing. If data is null, the map emits null, which RxJava 2
     * turns into an error for the caller.
     */
    private fun <T : Any> Single<Response<T>>.mapResponseData(tag: String): Single<T> = map {
        if (it.errors.isNotEmpty()) {
            Timber.e("%s: errors: %s", tag, it.errors.map { it.message })
        }
        it.data
    }
}
