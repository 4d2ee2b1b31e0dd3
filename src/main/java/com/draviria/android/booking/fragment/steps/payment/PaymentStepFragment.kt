/*
 * Hosts the payment step of the booking flow. Its view model is built from the fragment arguments
 * and the view models of its nested views. Navigation events from that view model either add a
 * child PaymentFragment or report missing fields to it and show an alert. While the view exists, a
 * LiveData flag for whether the step is active blocks or allows screenshots.
 */
package com.draviria.android.booking.fragment.steps.payment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.nested.INestingView
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.booking.engine.StepsEngine
import com.draviria.android.booking.viewmodel.steps.payment.PaymentStepViewModel
import com.draviria.android.booking.viewmodel.steps.payment.PaymentStepViewModel.NavigationEvent
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.ScreenshotDisabler
import com.draviria.android.payment.fragment.PaymentFragment
import com.draviria.android.payment.viewmodel.PaymentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentBookingPaymentContainerBinding
import com.evtevia.skypicker.extension.addChildFragment
import com.evtevia.skypicker.extension.findChildFragment
import com.evtevia.skypicker.fragment.base.ITagged
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class PaymentStepFragment : BaseFragment<FragmentBookingPaymentContainerBinding>(R.layout.fragment_booking_payment_container), INestingView,
    StepsEngine.IStepTag {

    override val tag: StepsEngine.IStepTag.Tag.Payment = StepsEngine.IStepTag.Tag.Payment
    override val viewModel: PaymentStepViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Uses the fragment arguments as saved state, or an empty Bundle when there are none. The
        // nested view models are passed in as creation parameters.
        getStateViewModel<PaymentStepViewModel>(null, { arguments ?: Bundle() }) { parametersOf(collectNestedViewModels()) }
    }
    private val screenshotDisabler: ScreenshotDisabler by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ScreenshotDisabler>()
    }
    /**
     * The delegate looks up Dialogs in the activity scope on every read instead of caching it.
     */
    private val dialogs: Dialogs by ReadOnlyProperty { _, _ -> getActivityScope().get<Dialogs>() }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        super.onNavigationAction(baseAction)
        // The cast expects every action here to be a NavigationEvent, and exhaustive makes the
        // when cover both cases.
        when (val event = baseAction as NavigationEvent) {
            is NavigationEvent.ShowPayment -> showPaymentFragment(event.arguments)
            is NavigationEvent.ShowMissingFieldsAlert -> showMissingFields()
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screenshots are blocked while the payment step is active
        viewModel.isStepActive.observe(viewLifecycleOwner, Observer { isActive ->
            when {
                // Screenshots are allowed again as soon as the step reports it is inactive.
                isActive -> screenshotDisabler.disableScreenshot(requireActivity())
                else -> screenshotDisabler.enableScreenshot(requireActivity())
            }
        })
    }

    /**
     * The getter reads binding on each call, so it only works while the view exists.
     */
    override val nestedViews: List<ViewGroup> get() = listOf(binding.kiwiServicesPaymentWarning)

    private fun showPaymentFragment(arguments: PaymentViewModel.Arguments) {
        addChildFragment(ITagged.Tag.PAYMENT_FRAGMENT, R.id.parent_fragment_container) {
            PaymentFragment.newInstance(arguments)
        }
    }

    private fun showMissingFields() {
        // With no payment fragment added yet, the safe call skips it and only the alert appears.
        findChildFragment<PaymentFragment>(ITagged.Tag.PAYMENT_FRAGMENT)?.onMissingFields()
        dialogs.showMissingFieldsAlert()
    }

    companion object {
        fun newInstance() = PaymentStepFragment()
    }
}
