/*
 * Displays change and cancellation content as a child of MmbDetailChildFragment, backed by
 * ChangeAndCancellationViewModel. The view model is built with the fragment's arguments as its
 * state, and newInstance stores those arguments before the view model first reads them. On phones
 * the fragment sets the toolbar title from the view model. Each navigation action from the view
 * model becomes a web page opened through the NavigationHelper from the hosting activity's scope.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.Menu
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.managemybooking.viewmodel.ChangeAndCancellationViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentChangeAndCancellationBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.ITagged.Tag
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ChangeAndCancellationFragment : MmbDetailChildFragment<FragmentChangeAndCancellationBinding>(R.layout.fragment_change_and_cancellation) {

    companion object {

        init {
            val tag = Tag.CHANGE_AND_CANCELLATION
        }

        /**
         * putArguments stores the view model's Arguments in this fragment, and the lazy viewModel
         * below passes them on as its state.
         */
        fun newInstance(arguments: ChangeAndCancellationViewModel.Arguments) = ChangeAndCancellationFragment().apply {
            putArguments(arguments)
        }
    }

    /**
     * The view model is created on first access, without thread synchronisation. If the fragment
     * has no arguments, for example because it was not built with newInstance, the view model gets
     * an empty Bundle instead.
     */
    override val viewModel: ChangeAndCancellationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<ChangeAndCancellationViewModel>(state = { arguments ?: Bundle() })
    }
    /**
     * DeviceHelper is fetched from the global Koin container once and then cached, unlike
     * navigationHelper.
     */
    private val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DeviceHelper>()
    }

    // Resolved from the hosting activity's Koin scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        // Because nothing is cached, each call uses the scope of the activity hosting the fragment
        // at that moment.
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            this@ChangeAndCancellationFragment.getActivityScope().get()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Tablets skip setting the title here, while phones show viewModel.title in the toolbar.
        if (!deviceHelper.isTablet()) {
            toolbarHelper.setTitle(viewModel.title)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes the view model emits only its own NavigationAction types; any other
        // BaseNavigationAction throws a ClassCastException.
        when (val action = baseAction as ChangeAndCancellationViewModel.NavigationAction) {
            is ChangeAndCancellationViewModel.NavigationAction.WebPageAction -> {
                // The web view opens with the title and url carried by the action.
                navigationHelper.showWebView(action.title, action.url)
            }
        }.exhaustive
    }
}
