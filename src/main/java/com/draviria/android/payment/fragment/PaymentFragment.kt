/*
 * Shows a payment screen whose state view model is built from the nested widgets' view models,
 * with a tab strip for picking a payment gateway and a view flipper for the selected gateway's
 * content. Tab selections go from RxTabLayout to the view model, and the view model's tabsVisual
 * LiveData sets tab visibility, the flipper child and the tabs themselves. A rebuilding flag keeps
 * tab selections made by the code from being sent back as user choices. The fragment is handed to
 * ScreenshotDisabler when its view is created, and credits are fetched on every start.
 */
package com.draviria.android.payment.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.jakewharton.rxbinding2.support.design.widget.RxTabLayout
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.core.helper.ScreenshotDisabler
import com.draviria.android.payment.extension.addTabWithVisual
import com.draviria.android.payment.extension.bindVisuals
import com.draviria.android.payment.extension.getTabs
import com.draviria.android.payment.model.view.TabVisual
import com.draviria.android.payment.viewmodel.PaymentViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPaymentBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.setVisibility
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.extension.subscribeOnMainThread
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.parametersOf

class PaymentFragment : BaseFragment<FragmentPaymentBinding>(R.layout.fragment_payment) {

    // region properties
    // View model is created with the view models of the nested widgets as parameters.
    override val viewModel: PaymentViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when no arguments were set.
        getStateViewModel<PaymentViewModel>(null, { arguments ?: Bundle() }) {
            parametersOf(collectNestedViewModels())
        }
    }

    private val screenshotDisabler by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ScreenshotDisabler>() }

    /**
     * True only while the observer rebuilds the tabs, and the selection stream drops events while
     * it is set.
     */
    private var isRebuildingTabs = false
    // endregion

    // region lifecycle
    override val nestedViews: List<ViewGroup>
        get() = with(binding) { listOf(billingDetails, card, promocode, credits, loyalty) }
    // endregion

    // region business logic
    fun onMissingFields() {
        viewModel.onMissingFields()
    }
    // endregion

    // region listeners
    private fun subscribeToTabEvents() {
        // RxTabLayout emits the already-selected tab on subscribe, so skip(1) passes only later
        // selections to the view model.
        val tabsObservable = RxTabLayout.selectionEvents(binding.paymentMethodTabLayout)
                .skip(1)
                .filter { !isRebuildingTabs }
                .map { it.tab().tag as TabVisual }

        tabsObservable.subscribeOnMainThread({
            viewModel.onPaymentMethodSelected(it)
        }).storeDisposable(this)

        viewModel.tabsVisual.observe(viewLifecycleOwner, Observer { tabsVisual ->
            val isSingleGateway = tabsVisual.count() == 1
            binding.paymentMethodTabLayout.setVisibility(!isSingleGateway)
            // The flipper's children follow tabsVisual order, so if the second of three visuals is
            // selected, child 1 is shown.
            binding.paymentMethodViewFlipper.displayedChild = tabsVisual.indexOfFirst { it.isSelected }
            if (!isSingleGateway) {
                // Only visuals are rebound when the gateway list matches the existing tabs, and
                // the tabs are rebuilt otherwise.
                when (tabsVisual.areTabsEqual(binding.paymentMethodTabLayout)) {
                    true -> binding.paymentMethodTabLayout.bindVisuals(tabsVisual)
                    else -> {
                        // Set before removing tabs because removal and reselection fire selection
                        // events that would otherwise reach onPaymentMethodSelected.
                        isRebuildingTabs = true
                        binding.paymentMethodTabLayout.removeAllTabs()
                        tabsVisual.forEach { binding.paymentMethodTabLayout.addTabWithVisual(it.logoLayout, it) }
                        binding.paymentMethodTabLayout.getTabAt(tabsVisual.indexOfFirst { it.isSelected })?.select()
                        isRebuildingTabs = false
                    }
                }
            }
        })
    }
    // endregion

    // region base
    override fun onStart() {
        super.onStart()
        // Runs on every start, so credits are fetched again each time the screen returns.
        viewModel.fetchCredits()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenshotDisabler.disableFor(this)
        // Called after super.onViewCreated because it uses binding and viewLifecycleOwner.
        subscribeToTabEvents()
    }
    // endregion

    companion object {
        /**
         * The stored arguments are read back by the view model factory's bundle lambda.
         */
        fun newInstance(arguments: PaymentViewModel.Arguments): PaymentFragment =
                PaymentFragment().apply { putArguments(arguments) }
    }
}

/**
 * Compares gateways by order, so visuals [A, B] against tabs [B, A] give false and a rebuild, and
 * tabs without a TabVisual tag are ignored.
 */
private fun Iterable<TabVisual>.areTabsEqual(tabsLayout: TabLayout): Boolean {
    val tabsVisual = this.map { it.gateway }
    val tabsLayoutVisuals = tabsLayout.getTabs().mapNotNull { (it.tag as? TabVisual)?.gateway }
    return tabsVisual == tabsLayoutVisuals
}
