/*
 * Shows the ancillaries booking step as a nesting screen holding the airHelpWidget,
 * blueRibbonWidget and seatingWidget views, and tags itself as the Ancillaries step for the steps
 * engine. Its view model is created lazily on first read, from the nested widgets' view models
 * plus the fragment arguments (or an empty Bundle) as saved state, without locking, so it must be
 * read from one thread.
 */
package com.draviria.android.booking.fragment.steps.ancillaries

import android.os.Bundle
import android.view.ViewGroup
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.viewmodel.steps.ancillaries.AncillariesStepViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingAncillariesStepBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class AncillariesStepFragment : BaseFragment<FragmentBookingAncillariesStepBinding>(R.layout.fragment_booking_ancillaries_step),
    INestingView,
    StepsEngine.IStepTag {

    override val tag: StepsEngine.IStepTag.Tag.Ancillaries = StepsEngine.IStepTag.Tag.Ancillaries

    // The view model receives the view models of the nested widgets as parameters.
    override val viewModel: AncillariesStepViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<AncillariesStepViewModel>(null, { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }

    /**
     * Built anew from binding on each read; the list order is the order in which these widgets are
     * reported as nested.
     */
    override val nestedViews: List<ViewGroup>
        get() = listOf(
            binding.airHelpWidget,
            binding.blueRibbonWidget,
            binding.seatingWidget
        )

    companion object {
        fun newInstance(): AncillariesStepFragment = AncillariesStepFragment()
    }
}
