/*
 * Loads ancillary offers for a booking and publishes the result as a stream of AncInfoBundle
 * values. getOffers builds a request from a valid input and sends it only when it differs from the
 * last request that succeeded. The response is mapped into a bundle and pushed to subscribers,
 * while a separate stream reports whether a load is running. The last input and request are
 * recorded only on success, so the no-argument getOffers can repeat them, and onNewContext clears
 * both and resets the streams to their defaults.
 */
package com.draviria.android.ancillaries.engine

import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle
import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundleFactory
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.ancillaries.model.logic.booking.input.AncillariesInput
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequest
import com.draviria.android.ancillaries.model.network.AncillaryOffersRequestFactory
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.booking.engine.IContextualEngine
import com.draviria.android.faretypes.model.logic.FareType
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread
import com.evtevia.skypicker.network.service.BookingsAncillariesRequestService
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class AncillariesEngine(
    private val ancillariesRequestFactory: AncillaryOffersRequestFactory,
    private val ancInfoBundleFactory: AncInfoBundleFactory
) : Engine(), IContextualEngine {

    /**
     * Qualifier that picks which BookingsAncillariesRequestService binding Koin returns.
     */
    private val qualifier = LabeledNamedTypeQualifier(
        BookingsAncillariesRequestService::class,
        Timeout.NORMAL.name,
        Label("")
    )

    /**
     * Looked up from Koin on first access rather than when the engine is constructed.
     */
    private val bookingsAncillariesService: BookingsAncillariesRequestService by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<BookingsAncillariesRequestService>(qualifier = qualifier)
    }

    private val isOffersLoadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val ancInfoBundleObservableSubject: BehaviorSubject<AncInfoBundle> =
        BehaviorSubject.createDefault(AncInfoBundle())

    val ancInfoBundleObservable: Observable<AncInfoBundle> get() = ancInfoBundleObservableSubject

    /**
     * Not null in practice, because the subject starts with a default and only receives bundles
     * built in this class.
     */
    val ancInfoBundle: AncInfoBundle get() = ancInfoBundleObservableSubject.value!!

    val isOffersLoading: Observable<Boolean> get() = isOffersLoadingSubject

    private var lastAncillaryInput: AncillariesInput? = null

    private var lastAncillaryOffersRequest: AncillaryOffersRequest? = null

    fun getOffers(input: AncillariesInput) {
        if (input.isValid()) {
            val request = ancillariesRequestFactory.from(input)
            // A request equal to the last successful one is skipped, so the same input does not
            // refetch. A failed request leaves the stored one unchanged, so it can be sent again.
            if (request != lastAncillaryOffersRequest) {
                requestAncillaryOffers(input, request)
            }
        }
    }

    /**
     * Re-sends the last successful input and request even if nothing changed. It does nothing
     * before the first success or after onNewContext.
     */
    fun getOffers() {
        if (null != lastAncillaryInput && null != lastAncillaryOffersRequest) {
            requestAncillaryOffers(lastAncillaryInput!!, lastAncillaryOffersRequest!!)
        }
    }

    fun getFareTypeByPlan(plan: FareType.Plan?): FareType? = ancInfoBundle.fareTypesInfo?.getByPlan(plan)

    fun getServicePackageByPlan(plan: ServicePackage.Plan?): ServicePackage? =
        ancInfoBundle.servicePackageInfo?.getByPlan(plan)

    fun getBookingAncillary(type: BookingAncillary.Type): BookingAncillary? {
        return ancInfoBundle.thirdPartyAnc.firstOrNull { type == it.type }
    }

    /**
     * Clears the stored request so the next getOffers always fetches, and subscribers see loading
     * set to false and an empty bundle.
     */
    override fun onNewContext() {
        super.onNewContext()
        lastAncillaryInput = null
        lastAncillaryOffersRequest = null
        isOffersLoadingSubject.onNext(false)
        ancInfoBundleObservableSubject.onNext(AncInfoBundle())
    }

    private fun requestAncillaryOffers(input: AncillariesInput, request: AncillaryOffersRequest) {
        Timber.d("requestAncillaryOffers(): request: %s", request)

        // doOnSubscribe and doFinally bracket the loading flag, so it turns back to false after
        // success, error or disposal.
        val single = bookingsAncillariesService.requestOffers(request)
            .doOnSubscribe { isOffersLoadingSubject.onNext(true) }
            .doFinally { isOffersLoadingSubject.onNext(false) }
            .map { ancInfoBundleFactory.from(input, it) }

        single.subscribeOnIoThread({
            Timber.d("requestAncillaryOffers(): response: %s", it)

            // Recorded only once a response arrives, so the duplicate check in getOffers compares
            // only against requests that succeeded.
            lastAncillaryInput = input
            lastAncillaryOffersRequest = request

            ancInfoBundleObservableSubject.onNext(it)
        }).storeDisposable(this)
    }
}
