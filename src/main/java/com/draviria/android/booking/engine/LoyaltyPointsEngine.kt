/*
 * Recomputes the loyalty points a booking earns whenever checked flights, ancillary info, the
 * selected ancillary bundle or applied payment discounts change. requestCheckPoints builds one Rx
 * chain that combines these inputs, sends a request through one of two injected services and
 * forwards any wallet data to the wallet engine. It then maps the response to LoyaltyPoints and
 * publishes it with a loading flag through two subjects. A fare type change re-emits the last
 * response instead of requesting again. onNewContext tears the chain down and resets both
 * subjects, so requestCheckPoints must be called again afterwards.
 */
package com.draviria.android.booking.engine

import androidx.databinding.ObservableField
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle
import com.draviria.android.app.module.SandboxLabel
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.model.bookflight.Passenger
import com.draviria.android.booking.model.bookflight.isSandbox
import com.draviria.android.booking.model.bookflight.network.CheckFlightsResponse
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.loyalty.engine.LoyaltyWalletEngine
import com.draviria.android.loyalty.model.logic.LoyaltyPoints
import com.draviria.android.loyalty.model.logic.LoyaltyPointsFactory
import com.draviria.android.loyalty.model.network.LoyaltyPointsQuery
import com.draviria.android.loyalty.model.network.LoyaltyPointsQueryComposition
import com.draviria.android.loyalty.model.network.LoyaltyPointsWithWalletResponse
import com.draviria.android.loyalty.model.network.LoyaltyRequestFactory
import com.draviria.android.loyalty.network.service.GraphQLLoyaltyRequestService
import com.draviria.android.payment.engine.PaymentMethodsEngine
import com.draviria.mobile.retrograph.model.Response
import com.evtevia.skypicker.extension.rxObservable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.component.inject
import timber.log.Timber

class LoyaltyPointsEngine(
    private val loyaltyRequestFactory: LoyaltyRequestFactory,
    private val loyaltyPointsFactory: LoyaltyPointsFactory,
    private val ancillariesEngine: AncillariesEngine,
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val loginEngine: LoginEngine,
    private val featureConfig: FeatureConfig,
    private val paymentMethodsEngine: PaymentMethodsEngine,
    private val loyaltyWalletEngine: LoyaltyWalletEngine,
) : Engine(), IContextualEngine {
    /**
     * Holds the running chain so that a repeated requestCheckPoints or onNewContext can dispose it
     * before anything else writes to the subjects.
     */
    private var loyaltyPointDisposable: Disposable? = null

    private val loyaltyRequestService: GraphQLLoyaltyRequestService by inject(
        LabeledNamedTypeQualifier(GraphQLLoyaltyRequestService::class, Timeout.NORMAL.name, Label(""))
    )
    /**
     * This is the same service type as above, resolved with the sandbox label, and it is used when
     * passengers.isSandbox() is true.
     */
    private val loyaltyRequestSandboxService: GraphQLLoyaltyRequestService by inject(
        LabeledNamedTypeQualifier(GraphQLLoyaltyRequestService::class, Timeout.NORMAL.name, SandboxLabel)
    )

    /**
     * Starts as an invalid placeholder, so getPoints never returns null and observers get a value
     * immediately; the same placeholder is pushed again on reset and on error.
     */
    private val loyaltyPointsSubject = BehaviorSubject.createDefault(LoyaltyPoints(isValid = false))
    private val isLoadingSubject = BehaviorSubject.createDefault(false)

    /**
     * Returns the subject typed as Observable, so callers can read the points but cannot push new
     * values.
     */
    fun getPointsObservable() = loyaltyPointsSubject as Observable<LoyaltyPoints>

    fun getPoints() = loyaltyPointsSubject.value

    fun isLoading(): Observable<Boolean> = isLoadingSubject

    /**
     * Does nothing when the feature is off and leaves the last published points in place. The
     * passengers list is captured once, and only the four observables trigger recalculation.
     */
    fun requestCheckPoints(passengers: List<Passenger>, checkFlightsObservable: ObservableField<CheckFlightsResponse>) {
        // Abort if loyalty is disabled
        if (!featureConfig.isLoyaltyPointsCollectionEnabled) return

        loyaltyPointDisposable?.dispose()
        // combineLatest first emits once every source has produced a value, then on any change;
        // each source is deduplicated, and payment methods compare only the applied flags of their
        // discounts.
        loyaltyPointDisposable =
            Observable.combineLatest(
                listOf(
                    checkFlightsObservable
                        .rxObservable
                        .filter { !it.isEmpty }
                        .distinctUntilChanged(),
                    ancillariesEngine.ancInfoBundleObservable.distinctUntilChanged(),
                    bookingAncillariesEngine.selectedAncBundleObservable
                        .distinctUntilChanged {
                            // Comparing only the service package and third-party ancillaries means
                            // a change of fare type alone sends no new request;
                            // observeFareTypePlanChangeAndKeepLoyaltyStream handles that case.
                            listOf(
                                it.servicePackage,
                                it.thirdPartyAnc
                            )
                        },
                    paymentMethodsEngine.paymentMethodsObservable
                        .distinctUntilChanged{ it.discounts.map{discounts-> discounts.applied} }
                ), { it.toList() }
            ).observeOn(Schedulers.io())
                .doOnNext { isLoadingSubject.onNext(true) }
                .switchMapSingle {
                    // Indices follow the source list order, so 0 is the flights response and 1 the
                    // ancillary info; the bundle and payment values only act as triggers.
                    val checkFlightResponse = (it[0]) as CheckFlightsResponse
                    val ancInfoBundle = (it[1]) as AncInfoBundle
                    val loyaltyCheckPointRequest =
                        loyaltyRequestFactory.from(passengers, checkFlightResponse, ancInfoBundle)
                    // switchMapSingle drops a request still in flight when new inputs arrive.
                    // Logged-in users get the wallet variant called with their bearer token.
                    if (passengers.isSandbox()) {
                        if (loginEngine.isLoggedIn()) {
                            loyaltyRequestSandboxService.requestCheckPointsWithWallet(
                                loginEngine.bearerToken,
                                loyaltyCheckPointRequest
                            )
                        } else {
                            loyaltyRequestSandboxService.requestCheckPoints(loyaltyCheckPointRequest)
                        }
                    } else {
                        if (loginEngine.isLoggedIn()) {
                            loyaltyRequestService.requestCheckPointsWithWallet(
                                loginEngine.bearerToken,
                                loyaltyCheckPointRequest
                            )
                        } else {
                            loyaltyRequestService.requestCheckPoints(loyaltyCheckPointRequest)
                        }
                    }
                }
                .compose(filterNonNullQuery())
                .doOnNext {
                    when (it) {
                        is LoyaltyPointsWithWalletResponse -> {
                            loyaltyWalletEngine.onWalletUpdate(it.loyalty, it)
                        }
                    }
                }
                .compose(observeFareTypePlanChangeAndKeepLoyaltyStream())
                .map { loyaltyPointsFactory.from(it)!! }
                .doOnNext {
                    // Loading is cleared only here and on error; it was set true for every
                    // combined emission before the request.
                    loyaltyPointsSubject.onNext(it)
                    isLoadingSubject.onNext(false)
                }
                .compose(ignoreErrors())
                .subscribeOnIoThread()
                .also { it.storeDisposable(this) }
    }

    /**
     * Publishes the invalid placeholder and a false loading flag so that the new context does not
     * see stale points.
     */
    override fun onNewContext() {
        super.onNewContext()
        loyaltyPointDisposable?.dispose()
        loyaltyPointsSubject.onNext(LoyaltyPoints(isValid = false))
        isLoadingSubject.onNext(false)
    }

    /**
     * For each query, re-emits that query's loyalty whenever the selected bundle's fareType
     * changes, so the factory recomputes points without a new request; switchMap drops this inner
     * subscription when the next query arrives.
     */
    private fun observeFareTypePlanChangeAndKeepLoyaltyStream(): ObservableTransformer<LoyaltyPointsQuery, LoyaltyPointsQueryComposition> {
        return ObservableTransformer { loyaltyPointsQuery ->
            loyaltyPointsQuery.switchMap { loyalty ->
                bookingAncillariesEngine
                    .selectedAncBundleObservable
                    .distinctUntilChanged {
                        it.fareType
                    }
                    .map { loyalty.loyalty }
            }
        }
    }

    private fun filterNonNullQuery(): ObservableTransformer<Response<out LoyaltyPointsQuery>, LoyaltyPointsQuery> = ObservableTransformer { observable ->
        observable.map { it.data ?: throw IllegalStateException("Data is null") }
    }

    /**
     * Any upstream error, including null response data or a null factory result, is logged and
     * resets both subjects. The chain then completes, so nothing is recalculated until
     * requestCheckPoints is called again.
     */
    private fun ignoreErrors() = ObservableTransformer<LoyaltyPoints, LoyaltyPoints> { observable ->
        observable.onErrorResumeNext { throwable: Throwable ->
            Timber.e(throwable, "onError")
            isLoadingSubject.onNext(false)
            loyaltyPointsSubject.onNext(LoyaltyPoints(isValid = false))
            Observable.empty()
        }
    }
}
