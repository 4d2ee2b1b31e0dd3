/*
 * Hosts the insurance payment screen: it binds fragment_insurance_payment to
 * InsurancePaymentViewModel, forwards the terms switch, the pay button and the back action to the
 * view model, and receives summary data and close requests through IInsurancePaymentView. Views
 * are wired in onCreateView, the screenshot disabler is applied once the view exists, and the
 * toolbar title is read from the view model whenever the menu is prepared.
 */
package com.evtevia.skypicker.fragment.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.draviria.android.booking.model.bookflight.SummaryInfo
import com.draviria.android.core.helper.ScreenshotDisabler
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentInsurancePaymentBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.generic.ResultFragment
import com.evtevia.skypicker.viewmodel.insurance.IInsurancePaymentView
import com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

@Suppress("unused")
class InsurancePaymentFragment
: ResultFragment<IInsurancePaymentView, InsurancePaymentViewModel, FragmentInsurancePaymentBinding, Boolean>(),
        IInsurancePaymentView {

    companion object {
        /**
         * The arguments are required here and always attached, unlike the refund and update
         * factories.
         */
        fun newInstance(arguments: InsurancePaymentViewModel.Arguments): InsurancePaymentFragment {
            Timber.d("newInstance(): arguments: %s", arguments)
            val fragment = InsurancePaymentFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }

    private val screenshotDisabler: ScreenshotDisabler by inject()

    override fun setSummaryInfo(summaryInfo: SummaryInfo) {
        Timber.d("setSummaryInfo(): summaryInfo: %s", summaryInfo)
        // Only fills the widget; setupViews sets it to GONE and nothing in this class makes it
        // visible again.
        binding.summaryWidget.setSummaryInfo(summaryInfo)
    }

    override fun close() {
        Timber.d("close()")
        // Closing goes through the view model's back handling rather than removing the fragment
        // here.
        viewModel.onBackClick()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_insurance_payment, requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView()")
        // setupViews runs after the base onCreateView, so the binding must already be usable at
        // that point.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screenshotDisabler.disableFor(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        Timber.d("onPrepareOptionsMenu()")
        super.onPrepareOptionsMenu(menu)
        // Runs on every menu preparation, so the toolbar follows the view model's current title.
        toolbarHelper.setTitle(viewModel.title)
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        // The switch is reset before the listener is attached, so this reset is never reported;
        // only later changes reach onTermsSwitchCheckedChanged.
        binding.termsSwitch.isChecked = false
        binding.termsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onTermsSwitchCheckedChanged(isChecked)
        }

        binding.summaryWidget.visibility = View.GONE

        binding.payNowButton.setOnClickListener {
            viewModel.onPayNowClick()
        }
    }
}
