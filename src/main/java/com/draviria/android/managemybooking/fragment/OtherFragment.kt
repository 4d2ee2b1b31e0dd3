/*
 * A booking-detail child screen that turns menu taps and button clicks into view-model calls, and
 * turns the view model's navigation actions into web views, PDF viewers or a menu refresh. The
 * view model takes its state from the fragment arguments, so instances should come from
 * newInstance. A ToolbarRefreshAction invalidates the options menu, which runs
 * onPrepareOptionsMenu again and rechecks which documents are downloaded.
 */
package com.draviria.android.managemybooking.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.managemybooking.viewmodel.OtherViewModel
import com.draviria.android.managemybooking.viewmodel.OtherViewModel.NavigationAction
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentOtherBinding
import com.evtevia.skypicker.extension.clickWithDebounce
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.ITagged
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class OtherFragment : MmbDetailChildFragment<FragmentOtherBinding>(R.layout.fragment_other) {

    /**
     * Built on first access without synchronization, so it must only be read from one thread; when
     * no arguments were set, an empty Bundle is used as the state.
     */
    override val viewModel: OtherViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<OtherViewModel>(state = { arguments ?: Bundle() })
    }

    private val deviceHelper: DeviceHelper by inject()

    // Resolved from the hosting activity's Koin scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            getActivityScope().get()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_other, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // On tablets the title is left as it is.
        val isTablet = deviceHelper.isTablet()
        if (!isTablet) {
            toolbarHelper.setTitle(viewModel.title)
        }

        // The delete item is shown when at least one of the three document types is downloaded; if
        // the menu has no such item, findItem returns null and nothing is changed.
        menu.findItem(R.id.action_delete_documents)?.isVisible = viewModel.isEticketDownloaded() ||
                viewModel.isInvoiceTicketDownloaded() || viewModel.isRussianInvoiceTicketDownloaded()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_delete_documents -> {
                // Returning true marks the tap as handled, so the superclass is not asked.
                viewModel.onDeleteButtonClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // Only OtherViewModel.NavigationAction values may arrive here, since any other type makes
        // the cast throw; calling exhaustive on the result makes the when an expression, so it has
        // no else and needs a branch for each subtype.
        when (val navigationAction = baseAction as NavigationAction) {
            is NavigationAction.WebPageAction -> navigationHelper.showWebView(navigationAction.title, navigationAction.url)
            is NavigationAction.ToolbarRefreshAction -> activity?.invalidateOptionsMenu()
            is NavigationAction.EticketAction -> navigationHelper.showTicketInPdfViewer(navigationAction.filePath)
            is NavigationAction.InvoiceAction -> navigationHelper.showTicketInPdfViewer(navigationAction.filePath)
            is NavigationAction.RussianInvoiceAction -> navigationHelper.showTicketInPdfViewer(navigationAction.filePath)
        }.exhaustive
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        addListeners()
    }

    private fun addListeners() {
        // Each listener is debounced with a 1000 ms window, so rapid repeat taps do not start the
        // same download or navigation twice; the three document buttons listen on their
        // innerContainer.
        binding.mmbETicketButton.innerContainer.clickWithDebounce(1000L) {
            viewModel.onETicketClick()
        }

        binding.mmbInvoiceButton.innerContainer.clickWithDebounce(1000L) {
            viewModel.onInvoiceClick()
        }

        binding.mmbRussianInvoiceButton.innerContainer.clickWithDebounce(1000L) {
            viewModel.onRussianInvoiceClick()
        }

        binding.mmbOpenOnWebButton.clickWithDebounce(1000L) {
            viewModel.onOpenOnWebClick()
        }
    }

    companion object {
        private val TAG = ITagged.Tag.OTHER

        fun newInstance(arguments: OtherViewModel.Arguments): OtherFragment {
            val fragment = OtherFragment()
            // The Arguments are attached to the fragment, where the viewModel initializer reads
            // them as its initial state.
            fragment.putArguments(arguments)
            return fragment
        }
    }
}
