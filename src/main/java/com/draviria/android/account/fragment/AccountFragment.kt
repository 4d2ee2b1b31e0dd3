/*
 * Shows the account settings screen under a toolbar and turns its view model's navigation actions
 * into screen changes. The view model is created lazily, with the fragment arguments as saved
 * state. The delete-account action opens a new DeleteAccountFragment through the sliding overlay
 * helper taken from the hosting activity's scope.
 */
package com.draviria.android.account.fragment

import android.os.Bundle
import android.view.Menu
import com.draviria.android.account.viewmodel.AccountViewModel
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.toolbar.ToolbarFragment
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentAccountBinding
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AccountFragment : ToolbarFragment<FragmentAccountBinding>(R.layout.fragment_account) {

    companion object {
        fun newInstance() = AccountFragment()
    }

    override val viewModel: AccountViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy initialisation is not synchronised, and null arguments become an empty Bundle.
        getStateViewModel<AccountViewModel>(state = { arguments ?: Bundle() })
    }

    // Resolved from the activity scope on every access.
    private val slidingOverlayHelper: SlidingOverlayHelper by object : ReadOnlyProperty<Any, SlidingOverlayHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): SlidingOverlayHelper =
            this@AccountFragment.getActivityScope().get(SlidingOverlayHelper::class, null, null)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is set again each time the menu is prepared, after the base class has finished
        // its own preparation.
        toolbarHelper.setTitle(R.string.mobile_core_account_settings_title)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        (baseAction as AccountViewModel.NavigationAction).apply {
            when (this) {
                AccountViewModel.NavigationAction.DeleteAccountAction -> showDeleteAccount()
            }.exhaustive
        }
    }

    private fun showDeleteAccount() {
        val fragment = DeleteAccountFragment.newInstance()
        slidingOverlayHelper.open(fragment, true)
    }
}
