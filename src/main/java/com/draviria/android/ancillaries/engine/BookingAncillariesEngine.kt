/*
 * Keeps the user's ancillary choices for a booking (third-party ancillaries, fare type plan,
 * seating and service package) in one BehaviorSubject and republishes them as they change. Setters
 * build a new or modified SelectedAncBundle and pass it to onBundleUpdate, which recomputes
 * totalPrice from prices resolved through AncillariesEngine before emitting. Seat choices live in
 * a mutable SelectedSeating object that setters change in place and then re-emit. Seating info
 * from AncillariesEngine is combined with the latest selection so each segment carries the option
 * the user picked.
 */
package com.draviria.android.ancillaries.engine

import com.draviria.android.ancillaries.model.logic.booking.AncInfoBundle
import com.draviria.android.ancillaries.model.logic.booking.BookingAncillary
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo.Option.AUTOMATIC
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo.Seating
import com.draviria.android.ancillaries.model.logic.booking.SeatingInfo.Segment
import com.draviria.android.ancillaries.model.logic.booking.SelectedSeating
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage
import com.draviria.android.ancillaries.model.logic.booking.factory.SelectedSeatingFactory
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.booking.engine.IContextualEngine
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.treasury.model.extension.sum
import com.draviria.android.treasury.model.logic.Money
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import okhttp3.internal.toImmutableList

class BookingAncillariesEngine constructor(
    private val ancillariesEngine: AncillariesEngine,
    private val featureConfig: FeatureConfig
) : Engine(), IContextualEngine {

    /**
     * totalPrice is filled in only by updateTotalPrice, so a bundle built directly keeps
     * Money.zero.
     */
    data class SelectedAncBundle(
        val thirdPartyAnc: List<BookingAncillary.Type> = emptyList(),
        val fareType: FareType.Plan? = null,
        val seating: SelectedSeating = SelectedSeating(),
        val servicePackage: ServicePackage.Plan? = null,
        val totalPrice: Money = Money.zero
    )

    /**
     * Seeded with an empty bundle, so it always holds a value and new subscribers get the current
     * selection at once.
     */
    private val selectedAncBundleSubject = BehaviorSubject.createDefault(SelectedAncBundle())

    fun resetAncillaries() {
        /**
         * Toggling every selected type removes each one: with [A, B] selected, both are contained,
         * so both are removed and the list ends empty.
         */
        selectedAncBundle.thirdPartyAnc.let {
            toggleThirdPartyAnc(*it.toTypedArray())
        }
    }

    /**
     * Emits only after ancillariesEngine has emitted, since the subject already has a value; equal
     * info bundles are skipped, but every selection update yields a new SeatingInfo.
     */
    fun getSeatingObservable(): Observable<SeatingInfo> =
        Observable.combineLatest(
            ancillariesEngine.ancInfoBundleObservable.distinctUntilChanged(),
            selectedAncBundleObservable,
            BiFunction<AncInfoBundle, SelectedAncBundle, SeatingInfo> { infoBundle, selectedBundle ->
                getSeatingWithSelection(infoBundle.seatingInfo, selectedBundle.seating)
            }
        )

    val selectedAncBundleObservable: Observable<SelectedAncBundle> get() = selectedAncBundleSubject

    /**
     * The non-null assertion holds because the subject was created with a default value.
     */
    val selectedAncBundle get() = selectedAncBundleSubject.value!!

    fun getSelectedFareType(): FareType? = selectedAncBundle.fareType.getFareType()

    fun getSelectedSeating(): SelectedSeating = selectedAncBundle.seating

    fun getSelectedThirdPartyAnc(): List<BookingAncillary> = selectedAncBundle.thirdPartyAnc.getThirdPartyAnc()

    fun getSelectedServicePackage(): ServicePackage? = selectedAncBundle.servicePackage.getServicePackage()

    fun getSelectedFareTypeServicePackage(): ServicePackage? =
        getSelectedFareType()?.servicePackage?.plan.getServicePackage()

    override fun onNewContext() {
        super.onNewContext()

        // Replaces the whole selection, defaulting to SAVER and BASIC only when the matching
        // mandatory feature is off and leaving them null otherwise. It is emitted directly, not
        // through onBundleUpdate, so totalPrice stays zero here.
        selectedAncBundleSubject.onNext(
            SelectedAncBundle(
                fareType = takeUnless { featureConfig.isMandatoryFareTypesEnabled }?.let { FareType.Plan.SAVER },
                servicePackage =
                takeUnless { featureConfig.isMandatoryServicePackagesEnabled }?.let { ServicePackage.Plan.BASIC }
            )
        )
    }

    fun toggleThirdPartyAnc(vararg ancillariesType: BookingAncillary.Type) = selectedAncBundle.let { bundle ->
        bundle.thirdPartyAnc.toMutableList()
            .apply {
                ancillariesType.forEach {
                    // Each type flips membership: with [A] selected, toggling A and B yields [B].
                    if (contains(it)) remove(it) else add(it)
                }
            }
            .let {
                onBundleUpdate(
                    selectedAncBundle.copy(
                        thirdPartyAnc = it.toImmutableList()
                    )
                )
            }
    }

    fun resetFareType() {
        setSelectedFareType(takeUnless { featureConfig.isMandatoryFareTypesEnabled }?.let { FareType.Plan.SAVER })
        // Runs after setSelectedFareType because a changed fare type clears the service package,
        // so the package default must be set afterwards.
        setSelectedServicePackage(takeUnless { featureConfig.isMandatoryServicePackagesEnabled }
            ?.let { ServicePackage.Plan.BASIC })
    }

    fun resetSeating() {
        // Changes the shared seating object in place; no new bundle is emitted here.
        selectedAncBundle.seating.clear()
    }

    fun setSelectedFareType(plan: FareType.Plan?) {
        // Nothing is emitted when the plan is unchanged, so the current service package is kept in
        // that case.
        if (selectedAncBundle.fareType != plan) {
            // Changing the fare type also clears the selected service package.
            onBundleUpdate(selectedAncBundle.copy(fareType = plan, servicePackage = null))
        }
    }

    fun setSelectedSeating(segment: Segment, seatingInfo: Seating) {
        // AUTOMATIC is not stored; the segment's entry is dropped instead.
        if (seatingInfo.option == AUTOMATIC) {
            selectedAncBundle.seating.remove(segment.segmentCode)
        } else {
            SelectedSeatingFactory().from(segment, seatingInfo).let {
                selectedAncBundle.seating += it
            }
        }
        // The seating was mutated in place, so the same bundle is re-emitted to recompute the
        // price and notify subscribers.
        onBundleUpdate(selectedAncBundle)
    }

    fun setSelectedServicePackage(plan: ServicePackage.Plan?) {
        onBundleUpdate(selectedAncBundle.copy(servicePackage = plan))
    }

    fun makeSelectedValid() {
        // Only a missing fare type is filled, with SAVER; an existing choice is left alone.
        if (selectedAncBundle.fareType == null) {
            onBundleUpdate(selectedAncBundle.copy(fareType = FareType.Plan.SAVER))
        }
    }

    private fun onBundleUpdate(bundle: SelectedAncBundle) {
        selectedAncBundleSubject.onNext(updateTotalPrice(bundle))
    }

    private fun updateTotalPrice(bundle: SelectedAncBundle): SelectedAncBundle {
        val fareType = bundle.fareType.getFareType()

        // Each third-party type's price is looked up separately; a type the engine cannot resolve
        // gives null.
        val totalAncPrice = bundle.thirdPartyAnc.map {
            ancillariesEngine.getBookingAncillary(it)?.price?.total
        }.sum()

        // listOfNotNull drops absent parts before summing. The service package is priced against
        // the fare type's own package plan, and the seating total is read from the current
        // selection rather than from bundle.
        return bundle.copy(
            totalPrice = listOfNotNull(
                selectedAncBundle.seating.totalPrice,
                bundle.servicePackage.getServicePackage()?.getPrice(fareType?.servicePackage?.plan)?.total,
                fareType?.price?.total,
                totalAncPrice
            ).sum()
        )
    }

    private fun FareType.Plan?.getFareType(): FareType? = ancillariesEngine.getFareTypeByPlan(this)

    fun getSeatingWithSelection(seatingInfo: SeatingInfo, selectedSeating: SelectedSeating): SeatingInfo {
        // An empty selection returns the input unchanged; otherwise every segment of every sector
        // is rebuilt with its resolved selected seating.
        if (selectedSeating.isEmpty) return seatingInfo
        return seatingInfo.copy(
            sectors = seatingInfo.sectors.map { sector ->
                sector.copy(
                    sector.segments.map { segment ->
                        segment.copy(selectedSeating = getSelectedSeating(segment, selectedSeating))
                    }
                )
            }
        )
    }

    // Picks the segment's seating option matching the user's selection, falling back to the segment's own one.
    fun getSelectedSeating(segment: Segment, selectedSeating: SelectedSeating): Seating =
        selectedSeating[segment.segmentCode]?.let { seating ->
            segment.seatingList.firstOrNull { it.option == seating.option }
        } ?: segment.selectedSeating

    /**
     * A null plan is passed through to ancillariesEngine as well; a null result means no package.
     */
    private fun ServicePackage.Plan?.getServicePackage(): ServicePackage? =
        ancillariesEngine.getServicePackageByPlan(this)

    private fun List<BookingAncillary.Type>.getThirdPartyAnc(): List<BookingAncillary> =
        mapNotNull {
            ancillariesEngine.getBookingAncillary(it)
        }
}
