/*
 * Shows insurance terms in a toolbar activity bound to InsuranceTermsViewModel, with the activity
 * itself acting as the toolbar view.
 */
package com.evtevia.skypicker.activity.insurance

import android.view.Menu
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.ToolbarActivity
import com.evtevia.skypicker.databinding.ActivityInsuranceTermsBinding
import com.evtevia.skypicker.viewmodel.base.IToolbarView
import com.evtevia.skypicker.viewmodel.insurance.InsuranceTermsViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig

class InsuranceTermsActivity : ToolbarActivity<IToolbarView, InsuranceTermsViewModel, ActivityInsuranceTermsBinding>(), IToolbarView {

    override fun getViewModelBindingConfig() = ViewModelBindingConfig(R.layout.activity_insurance_terms, this)

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        // The title is reapplied from the view model each time the menu is prepared, after the
        // base class has done its own preparation.
        toolbarHelper.setTitle(viewModel.title)

        return true
    }
}
