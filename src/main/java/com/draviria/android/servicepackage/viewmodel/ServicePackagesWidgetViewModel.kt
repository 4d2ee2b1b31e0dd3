/*
 * Backs a widget for choosing a service package plan by keeping the selected plan and a
 * ServicePackagesVisual in live data. The visual is rebuilt through ServicePackagesVisualFactory
 * whenever the engine's ancillary bundle emits, the selection changes or new arguments arrive. The
 * factory is handed this view model's selection and tooltip handlers, so taps on the built visual
 * come back into onServicePackageSelected and showTooltip. Selecting a plan tracks the change,
 * emits it and stores it, and opening a URL becomes an OpenUrlAction navigation event.
 */
package com.draviria.android.servicepackage.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.draviria.android.ancillaries.connector.ServicePackagesEmitter
import com.draviria.android.ancillaries.connector.TooltipEmitter
import com.draviria.android.ancillaries.engine.AncillariesEngine
import com.draviria.android.ancillaries.model.logic.booking.ServicePackage.Plan
import com.draviria.android.ancillaries.model.logic.booking.ServicePackageInfo
import com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisual
import com.draviria.android.ancillaries.model.ui.booking.ServicePackagesVisualFactory
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.stateLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.booking.tracking.BookingEventTracker
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnIoThread

import io.reactivex.android.schedulers.AndroidSchedulers

class ServicePackagesWidgetViewModel(
        state: SavedStateHandle,
        private val ancillariesEngine: AncillariesEngine,
        private val bookingEventTracker: BookingEventTracker,
        private val eventHelper: EventHelper,
        private val resourcesHelper: ResourcesHelper,
        private val servicePackagesVisualFactory: ServicePackagesVisualFactory,
        private val tooltipEmitter: TooltipEmitter,
        private val servicePackagesEmitter: ServicePackagesEmitter
) : BaseViewModel<ServicePackagesWidgetViewModel.Arguments>(state) {

    open class Arguments(val selectedServicePackage: Plan?) : PersistentData()

    sealed class NavigationAction : BaseNavigationAction() {

        data class OpenUrlAction(
                val title: String,
                val url: String
        ) : NavigationAction()

    }

    val servicePackagesVisual by liveData(ServicePackagesVisual())
    /**
     * Seeded from the arguments' plan, which may be null, and replaced by onNewArguments and
     * setSelectedPlan.
     */
    val selectedServicePackage by stateLiveData(initialValue = arguments.selectedServicePackage)

    init {
        // Emissions are handled on the main thread, and updateVisual reads the engine's current
        // bundle rather than the emitted value.
        ancillariesEngine.ancInfoBundleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread(onNext = { updateVisual() })
                .storeDisposable(this)

        ancillariesEngine.ancInfoBundleObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOnIoThread(onNext = { updateVisual() })
                .storeDisposable(this)
    }

    /**
     * Tracking happens only when the bundle has service package info that resolves this plan.
     * Emitting is skipped for a null plan, yet the null plan is still stored as the selection.
     */
    fun onServicePackageSelected(plan: Plan?) {
        val selected = ancillariesEngine.ancInfoBundle.servicePackageInfo?.getByPlan(plan)
        selected?.let(bookingEventTracker::trackServicePackageChanged)

        plan?.let(servicePackagesEmitter::emitSelected)
        setSelectedPlan(plan)
    }

    fun openUrl(url: String) {
        // The title is always the same header string, whatever URL is opened.
        NavigationAction.OpenUrlAction(
                title = resourcesHelper.getString(R.string.mobile_booking_service_packages_header_kiwi_services),
                url = url)
                .let(::sendNavigationAction)
    }

    fun showTooltip(visual: ServicePackagesVisual.FeatureVisual) {
        tooltipEmitter.emitTooltip(visual.descriptionText)
        trackTooltipShown(visual.type)
    }

    /**
     * With no arguments supplied, the widget starts with BASIC selected.
     */
    override fun createDefaultArguments() = Arguments(Plan.BASIC)

    override fun onNewArguments(arguments: Arguments) {
        super.onNewArguments(arguments)

        // New arguments overwrite any selection the user made, then the visual is rebuilt to
        // match.
        selectedServicePackage.setValue(arguments.selectedServicePackage)
        updateVisual()
    }

    fun setSelectedPlan(plan: Plan?) {
        selectedServicePackage.setValue(plan)
        updateVisual()
    }

    /**
     * When the bundle has no service package info, nothing changes and the previous visual stays.
     */
    private fun updateVisual(servicePackageInfo: ServicePackageInfo? = ancillariesEngine.ancInfoBundle.servicePackageInfo) {
        servicePackageInfo?.let {
            // The non-null assertion relies on the live data being created with an empty
            // ServicePackagesVisual. The factory derives the next visual from the previous one.
            servicePackagesVisual.setValue(servicePackagesVisualFactory.from(servicePackagesVisual.value!!, it,
                    this::onServicePackageSelected,
                    this::showTooltip))
        }
    }

    private fun trackTooltipShown(type: ServicePackagesVisual.FeatureType) {
        // Maps each visual feature type to the matching tooltip constant before reporting it.
        type.let {
            when (it) {
                ServicePackagesVisual.FeatureType.ADDITIONAL_SERVICES -> EventHelper.ServicePackageTooltip.ADDITIONAL_SERVICES
                ServicePackagesVisual.FeatureType.SUPPORT_AVAILABILITY -> EventHelper.ServicePackageTooltip.SUPPORT_AVAILABILITY
                ServicePackagesVisual.FeatureType.CALLER_PRIORITY -> EventHelper.ServicePackageTooltip.CALLER_PRIORITY
                ServicePackagesVisual.FeatureType.EMAIL_SUPPORT -> EventHelper.ServicePackageTooltip.EMAIL_SUPPORT
            }
        }.let { eventHelper.trackServicePackageTooltipShown(it) }
    }

}
