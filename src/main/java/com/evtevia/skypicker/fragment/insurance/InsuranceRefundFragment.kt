/*
 * Hosts the insurance refund screen by binding fragment_insurance_refund to
 * InsuranceRefundViewModel through ResultFragment with a Boolean result. It exposes only the
 * toolbar view contract, sends close requests to the view model's back handling and takes the
 * toolbar title from the view model each time the menu is prepared.
 */
package com.evtevia.skypicker.fragment.insurance

import android.view.Menu
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentInsuranceRefundBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.generic.ResultFragment
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.insurance.InsuranceRefundViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import timber.log.Timber

@Suppress("unused")
class InsuranceRefundFragment
: ResultFragment<IToolbarView, InsuranceRefundViewModel, FragmentInsuranceRefundBinding, Boolean>(),
        IToolbarView {

    companion object {
        fun newInstance(arguments: InsuranceRefundViewModel.Arguments?): InsuranceRefundFragment {
            Timber.d("newInstance(): arguments: %s", arguments)
            val fragment = InsuranceRefundFragment()
            // A null value is accepted, and the fragment is then returned with no arguments
            // attached.
            if (arguments != null) {
                fragment.putArguments(arguments)
            }
            return fragment
        }
    }

    override fun close() {
        Timber.d("close()")
        viewModel.onBackClick()
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_insurance_refund, requireContext())
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        Timber.d("onPrepareOptionsMenu()")
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(viewModel.title)
    }
}
