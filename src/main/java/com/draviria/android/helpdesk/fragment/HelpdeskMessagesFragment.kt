/*
 * Shows a list of helpdesk messages driven by HelpdeskMessagesViewModel, which is built with the
 * fragment's arguments as its saved state. In onViewCreated the fragment sets up the views,
 * overlay buttons and observer. Each emitted list of visual messages toggles the empty overlay and
 * replaces the adapter's data. User input from swipe-to-refresh, the Contact Us menu item, the
 * all-messages link, the overlay buttons and list item clicks is forwarded to the view model, and
 * each onStart triggers a reload. Navigation comes back through onNavigationAction, which
 * dispatches each action to NavigationHelper.
 */
package com.draviria.android.helpdesk.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.view.noreenteranimation.NoReenterAnimationFragment
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.helpdesk.adapter.HelpdeskMessagesAdapter
import com.draviria.android.helpdesk.viewmodel.HelpdeskMessagesViewModel
import com.draviria.android.util.extension.highlight
import com.draviria.android.webview.viewmodel.WebViewPage
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentHelpdeskMessagesBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.setLinkedText
import com.evtevia.skypicker.extension.setVisible
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class HelpdeskMessagesFragment : NoReenterAnimationFragment<FragmentHelpdeskMessagesBinding>(R.layout.fragment_helpdesk_messages) {

    companion object {
        fun newInstance(arguments: HelpdeskMessagesViewModel.Arguments) = HelpdeskMessagesFragment().putArguments(arguments)
    }

    // Resolved from the hosting activity's scope on every access
    private val navigationHelper: NavigationHelper by object : ReadOnlyProperty<Any, NavigationHelper> {
        // No qualifier or parameters are given, so whatever NavigationHelper the activity scope
        // registers by type is returned.
        override fun getValue(thisRef: Any, property: KProperty<*>): NavigationHelper =
            this@HelpdeskMessagesFragment.getActivityScope().get(NavigationHelper::class, null, null)
    }
    /**
     * Built on first access, with an empty Bundle used as the initial state when the fragment has
     * no arguments.
     */
    override val viewModel: HelpdeskMessagesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel<HelpdeskMessagesViewModel>(state = { arguments ?: Bundle() })
    }

    /**
     * NONE mode skips the synchronization a default lazy would add. The helper is pulled from Koin
     * on first use.
     */
    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ResourcesHelper>() }
    private val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<DeviceHelper>() }
    /**
     * isTripInfoVisible is read only once, when the adapter is first created, so later changes to
     * it do not reach the adapter. Clicked item ids are forwarded to the view model.
     */
    private val adapter: HelpdeskMessagesAdapter by lazy {
        HelpdeskMessagesAdapter(viewModel.isTripInfoVisible()) { id -> viewModel.onHelpdeskMessageClick(id) }
    }

    private fun setupObservers() {
        with(viewModel) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, which
            // keeps binding access inside the view's lifetime. An empty list shows the empty
            // overlay and is still passed to the adapter.
            visualMessages.observe(viewLifecycleOwner, Observer { visualMessages ->
                binding.emptyOverlay.root.setVisible(visualMessages.isEmpty())

                adapter.setData(visualMessages)
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupButtonListeners()
        // Observers are registered last, so a value the LiveData already holds arrives after the
        // recycler view has its adapter.
        setupObservers()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including when the user returns from a web view page opened by this
        // screen.
        viewModel.reloadMessageRequests()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_helpdesk, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The title is set only on phones; on tablets the toolbar title is left as it is.
        if (!deviceHelper.isTablet) {
            toolbarHelper.setTitle(viewModel.getTitle())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_contact_us -> {
                viewModel.onContactUsClicked()
                // Returning true marks the item as handled, so it is not passed on further.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast assumes only this view model's actions arrive here; any other
        // BaseNavigationAction type throws ClassCastException.
        when (val action = baseAction as HelpdeskMessagesViewModel.NavigationAction) {
            is HelpdeskMessagesViewModel.NavigationAction.MessageSelectedAction -> navigationHelper.showWebView(WebViewPage.HELPDESK_MESSAGE, action.url)
            is HelpdeskMessagesViewModel.NavigationAction.AllMessagesAction -> navigationHelper.showHelpdeskMessages(Source.MANAGE_MY_BOOKING)
            is HelpdeskMessagesViewModel.NavigationAction.ContactUsAction -> navigationHelper.showWebView(WebViewPage.HELPDESK_CONTACT_US)
        }
    }

    private fun setupViews() {
        setupAllMessagesButton()
        setupRecyclerView()
        setupErrorIllustration()
        setupSwipeRefreshLayout()
    }

    private fun setupAllMessagesButton() {
        // highlight takes a click callback and a styling block. Here the link gets the
        // product-dark normal/active colour pair and an underline, and clicks go to the view
        // model.
        val button = resourcesHelper.getString(R.string.mobile_helpdesk_messages_helpdesk_button_all_messages).highlight(
            { viewModel.onAllMessagesClick() },
            {
                color(
                    resourcesHelper.getColor(R.color.orbit_product_dark),
                    resourcesHelper.getColor(R.color.orbit_product_dark_active)
                )
                underline()
            }
        )

        binding.allMessagesButton.setLinkedText(button)
    }

    private fun setupRecyclerView() = with(binding.messages) {
        layoutManager = LinearLayoutManager(requireContext())
        // The qualified reference is needed because inside with(binding.messages) a bare adapter
        // would mean the RecyclerView's own property.
        adapter = this@HelpdeskMessagesFragment.adapter
        addItemDecoration(
            LineDividerItemDecoration(
                    resourcesHelper.getColor(R.color.orbit_cloud_normal_active),
                    resourcesHelper.getDimensionPixelSize(R.dimen.divider_width),
                    resourcesHelper.getDimensionPixelSize(R.dimen.margin_huge)
            )
        )
    }

    private fun setupErrorIllustration() {
        // Low-RAM devices get a separate, lighter illustration resource.
        val resId = if (deviceHelper.isLowRamDevice) R.drawable.offline_low else R.drawable.offline
        binding.errorOverlay.illustration.setImageResource(resId)
    }

    private fun setupSwipeRefreshLayout() = with(binding.swipeRefreshContainer) {
        setColorSchemeResources(R.color.product_normal)
        setOnRefreshListener { viewModel.onSwipeToRefresh() }
    }

    private fun setupButtonListeners() {
        // This button goes through the same view model call as the Contact Us menu item.
        binding.emptyOverlay.button.setOnClickListener { viewModel.onContactUsClicked()}
        binding.errorOverlay.button.setOnClickListener { viewModel.onTryAgainClick() }
    }
}
