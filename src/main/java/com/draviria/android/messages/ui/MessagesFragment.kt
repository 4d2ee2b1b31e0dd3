/*
 * Shows the messages tab as a vertical list of message visuals with pull-to-refresh, driven by
 * MessagesViewModel. onViewCreated wires the list and refresh control, subscribes to
 * messageVisuals, and only then tells the view model it is displayed. The base class delivers view
 * states and navigation actions back to this fragment. Any state other than Loading ends the
 * refresh spinner, and each navigation action either opens the login screen or is handed to
 * Navigator.
 */
package com.draviria.android.messages.ui

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.app.navigation.Navigator
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.messages.ui.adapter.MessagesAdapter
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.SymmetricPaddingItemDecoration
import com.evtevia.skypicker.databinding.FragmentMessagesBinding
import com.evtevia.skypicker.logging.event.model.enums.Source
import kotlin.properties.ReadOnlyProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import kotlin.LazyThreadSafetyMode

class MessagesFragment : TabNavigationFragment<FragmentMessagesBinding>(R.layout.fragment_messages) {

    companion object {
        fun newInstance() = MessagesFragment()
    }

    /**
     * Created on first access without synchronization (LazyThreadSafetyMode.NONE), passing the
     * fragment arguments as initial state.
     */
    private val messagesViewModel: MessagesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getStateViewModel(MessagesViewModel::class, null, arguments, null)
    }
    // Resolved from the hosting activity's Koin scope on every access
    private val navigationHelper: NavigationHelper by ReadOnlyProperty<Any?, NavigationHelper> { _, _ ->
        getActivityScope().get(NavigationHelper::class, null, null)
    }
    private val navigator: Navigator by inject()
    private val resourcesHelper: ResourcesHelper by inject()
    internal val unitsHelper: UnitsHelper by inject()

    /**
     * Action clicks in the list are forwarded to viewModel.onActionClicked, so creating the
     * adapter also creates the lazy view model.
     */
    private val messagesAdapter: MessagesAdapter by lazy {
        MessagesAdapter(unitsHelper, viewModel::onActionClicked)
    }

    override val viewModel: MessagesViewModel get() = messagesViewModel

    /**
     * The adapter and the messageVisuals observer are set up before onDisplayed is called, so any
     * data the view model produces as a result already has a place to go.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
        viewModel.onDisplayed()
    }

    /**
     * The title is set again on every menu preparation.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        toolbarHelper.setTitle(R.string.mobile_tabbar_messages)
    }

    private fun setupViews() {
        val messagesLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.messagesRecyclerView.layoutManager = messagesLayoutManager
        // Medium margin, applied evenly around each item by the decoration.
        val messagePadding = resourcesHelper.getDimensionPixelSize(R.dimen.margin_medium)
        binding.messagesRecyclerView.addItemDecoration(SymmetricPaddingItemDecoration(messagePadding))
        binding.messagesRecyclerView.adapter = messagesAdapter
        // A refresh only starts work in the view model; the spinner is turned off later in
        // onViewStateChanged.
        binding.swipeRefreshContainer.setOnRefreshListener {
            viewModel.onPullToRefresh()
        }
        binding.swipeRefreshContainer.setColorSchemeResources(R.color.product_normal)
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.messageVisuals.observe(viewLifecycleOwner, Observer {
            messagesAdapter.setMessageVisuals(it)
        })
    }

    override fun onViewStateChanged(viewState: ViewState) {
        // Every state other than Loading stops the refresh spinner.
        if (viewState !is ViewState.Loading) {
            binding.swipeRefreshContainer.isRefreshing = false
        }
        // The spinner is handled before the base class processes the state.
        super.onViewStateChanged(viewState)
    }

    /**
     * The cast assumes every action sent here is a MessagesViewModel.NavigationAction; any other
     * type throws a ClassCastException. The when is used as an expression with exhaustive, so it
     * must list every subtype.
     */
    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (val action = baseAction as MessagesViewModel.NavigationAction) {
            is MessagesViewModel.NavigationAction.SignInAction -> navigationHelper.showUserLogin(Source.MESSAGES)
            is MessagesViewModel.NavigationAction.NavigableAction -> navigator.performNavigable(requireContext(), action.navigable)
        }.exhaustive
    }
}
