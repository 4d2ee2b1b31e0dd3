/*
 * Shows the self-transfer picker overlay, whose view model is built from the arguments passed to
 * newInstance. The only navigation action, LinkAction, is handled by opening the action's url in a
 * web view under its title through NavigationHelper.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOverlaySelfTransferBinding
import com.evtevia.skypicker.extension.putArguments
import kotlin.properties.ReadOnlyProperty
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class SelfTransferFragment :
    PickerBaseFragment<FragmentOverlaySelfTransferBinding>(R.layout.fragment_overlay_self_transfer) {

    companion object {
        fun newInstance(arguments: SelfTransferViewModel.Arguments) =
            SelfTransferFragment().apply {
                putArguments(arguments)
            }
    }

    /**
     * Created on first access, with no locking, and gets an empty Bundle when the fragment has no
     * arguments.
     */
    override val viewModel: SelfTransferViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<SelfTransferViewModel>(state = { arguments ?: Bundle() })
    }

    // Resolved from the activity scope on every access
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any, NavigationHelper> { _, _ ->
        getActivityScope().get(NavigationHelper::class, null, null)
    }

    /**
     * The cast throws for actions of any other type; exhaustive makes a new NavigationAction
     * subclass a compile error until it is handled here.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) =
        when (val action = baseAction as SelfTransferViewModel.NavigationAction) {
            is SelfTransferViewModel.NavigationAction.LinkAction ->
                navigationHelper.showWebView(
                    title = action.title,
                    url = action.url
                )
        }.exhaustive
}
