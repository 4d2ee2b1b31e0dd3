/*
 * Shows a booking's packages screen: it wires two buttons to the view model and turns the view
 * model's web page navigation actions into web view screens. The view model is created lazily,
 * with the fragment's arguments as its saved state, so instances should come from newInstance,
 * which stores the PackagesViewModel.Arguments. The toolbar title is read from the view model each
 * time the options menu is prepared.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.managemybooking.viewmodel.PackagesViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentPackagesBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.putArguments
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class PackagesFragment : MmbDetailChildFragment<FragmentPackagesBinding>(
    layoutRes = R.layout.fragment_packages
) {

    companion object {

        fun newInstance(arguments: PackagesViewModel.Arguments): PackagesFragment {
            return PackagesFragment().apply { putArguments(arguments) }
        }
    }

    private val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<DeviceHelper>() }

    // Resolved from the hosting activity's Koin scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            getActivityScope().get<NavigationHelper>()
    }

    override val viewModel: PackagesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when the fragment has no arguments, so the view model is
        // still given a state.
        getStateViewModel<PackagesViewModel>(state = { arguments ?: Bundle() })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(viewModel.title)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Any other action type makes this cast throw ClassCastException; calling exhaustive on
        // the when makes the compiler require a branch for every NavigationAction subtype.
        val action = baseAction as PackagesViewModel.NavigationAction
        when (action) {
            is PackagesViewModel.NavigationAction.WebPageAction -> navigationHelper.showWebView(action.title, action.url)
        }.exhaustive
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView()")
        // The view returned by the parent is not used; binding.root is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        addListeners()
    }

    private fun addListeners() {
        // Both buttons use a 1000 ms debounce, so repeated taps within about a second do not call
        // the view model handler again.
        binding.fareTypeButton.clickWithDebounce(1000L) { viewModel.onFareTypeButtonClick() }
        binding.servicePackageButton.clickWithDebounce(1000L) { viewModel.onServicePackageButtonClick() }
    }
}
