/*
 * Runs the service-package booking step: it inflates its layout through BaseFragment and exposes
 * three nested widgets, so their view models can be handed to the step view model when it is
 * created. Navigation actions from that view model come back through onNavigationAction. The only
 * action handled here shows a "no package selected" alert through Dialogs, which is resolved from
 * the activity scope.
 */
package com.draviria.android.booking.fragment.steps.servicepackages

import android.os.Bundle
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.viewmodel.steps.kiwiservices.ServicePackageStepViewModel
import com.draviria.android.core.helper.Dialogs
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingServicePackageStepBinding
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class ServicePackageStepFragment : BaseFragment<FragmentBookingServicePackageStepBinding>(R.layout.fragment_booking_service_package_step),
        INestingView, StepsEngine.IStepTag {

    companion object {
        fun newInstance() = ServicePackageStepFragment()
    }

    override val tag = StepsEngine.IStepTag.Tag.ServicePackage

    // The view models of the nested views are passed to the step view model as definition parameters
    override val viewModel: ServicePackageStepViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The view model is created on first access, and NONE means no locking, so it is meant for
        // main-thread use. Its saved state comes from the fragment arguments, or an empty Bundle
        // when there are none. The nested views' view models are wrapped by parametersOf as one
        // definition parameter.
        getStateViewModel<ServicePackageStepViewModel>(null, { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    /**
     * The delegate resolves Dialogs from the activity scope on every read instead of caching it.
     */
    private val dialogs: Dialogs by object : ReadOnlyProperty<Any, Dialogs> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Dialogs =
            getActivityScope().get(Dialogs::class, null, null)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        super.onNavigationAction(baseAction)
        // The superclass sees each action first. The cast assumes that every action reaching here
        // is this step's own type, and any other type fails the cast. The trailing exhaustive
        // makes the when an expression, so adding an action forces a new branch.
        when (baseAction as ServicePackageStepViewModel.NavigationAction) {
            ServicePackageStepViewModel.NavigationAction.ShowNoSelectedAlert -> dialogs.showServicePackageNotSelectedAlert()
        }.exhaustive
    }

    /**
     * The getter reads binding on each access and builds a fresh list in loading, warning and
     * content order, so it is only usable while the binding exists.
     */
    override val nestedViews: List<ViewGroup> get() = with(binding) {
        listOf(
            servicePackagesLoadingWidget,
            servicePackagesWarningWidget,
            servicePackagesWidget
        )
    }
}
