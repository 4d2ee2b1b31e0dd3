/*
 * Shows the loyalty overview screen: a list of point transactions, a progress illustration, a
 * toolbar title and an info menu entry. Views are set up once super.onCreateView has returned the
 * root. After that, onViewCreated starts observing the view model's transaction LiveData, which
 * fills the adapter. Taps on adapter rows and on the menu item go to the view model. The view
 * model answers with navigation actions, which onNavigationAction sends either to the tab
 * navigation or to a picker sheet.
 */
package com.draviria.android.loyalty.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.loyalty.adapter.LoyaltyTransactionAdapter
import com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel
import com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel.NavigationAction.AllTransactionsAction
import com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel.NavigationAction.ShowExpirationInfoAction
import com.draviria.android.loyalty.viewmodel.overview.LoyaltyOverviewViewModel.NavigationAction.ShowLearnMoreAction
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentLoyaltyOverviewBinding
import com.evtevia.skypicker.extension.setVisible
import kotlin.LazyThreadSafetyMode
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class LoyaltyOverviewFragment : TabNavigationFragment<FragmentLoyaltyOverviewBinding>(R.layout.fragment_loyalty_overview) {

    override val viewModel by stateViewModel<LoyaltyOverviewViewModel>()

    /**
     * Fetched from Koin on first access. LazyThreadSafetyMode.NONE skips locking, so the first
     * access must not race across threads.
     */
    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ResourcesHelper>()
    }

    private val deviceHelper: DeviceHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<DeviceHelper>()
    }

    // Resolved from the hosting activity's scope on every access
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            getActivityScope().get<PickerHelper>()
    }

    /**
     * Built once for each fragment instance, so it is reused if the view is recreated. Its click
     * callbacks only forward to the view model.
     */
    private val adapter by lazy {
        LoyaltyTransactionAdapter(resourcesHelper).apply {
            onAllTransactionsClick = { viewModel.onAllTransactionsClick() }
            onInformationIconClick = { viewModel.onInformationIconClick() }
        }
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // is not added twice after the view is recreated. An empty list hides the RecyclerView.
        viewModel.transactions.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
            binding.transactionsList.setVisible(it.isNotEmpty())
        })
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The title is reapplied every time the menu is prepared, so it stays in place after the
        // menu is invalidated.
        toolbarHelper.setTitle(viewModel.title)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_loyalty, menu)
    }

    /**
     * Returns true to consume the info item. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_loyalty_info -> {
            viewModel.onLearnMoreClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // setupViews reads binding, so it has to run after super.onCreateView has produced the
        // root view.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here rather than in onCreateView because they depend on
        // viewLifecycleOwner.
        setupObservers()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws if an action of any other type arrives. Reading .exhaustive turns the
        // when into an expression.
        when (baseAction as LoyaltyOverviewViewModel.NavigationAction) {
            AllTransactionsAction -> tabNavigation.showCompassTransactions()
            ShowExpirationInfoAction -> pickerHelper.showPicker(LoyaltyPointsExpirationFragment.newInstance())
            ShowLearnMoreAction -> pickerHelper.showPicker(LoyaltyLearnMoreFragment.newInstance())
        }.exhaustive
    }

    private fun setupViews() {
        setupRecyclerView()
        setupIllustration()
    }

    private fun setupIllustration() {
        // Low-RAM devices get a separate, lighter drawable for the same illustration.
        val illustrationResource = if (deviceHelper.isLowRamDevice) {
            R.drawable.feedback_low
        } else {
            R.drawable.feedback
        }
        binding.progressIllustration.setImageDrawable(resourcesHelper.getDrawable(illustrationResource))
    }

    private fun setupRecyclerView() {
        val transactionsList = binding.transactionsList
        transactionsList.adapter = adapter
        transactionsList.layoutManager = LinearLayoutManager(requireContext())
        val color = resourcesHelper.getColor(R.color.orbit_cloud_normal_active)
        val dividerWidth = resourcesHelper.getDimensionPixelSize(R.dimen.divider_width)
        // The start margin insets each divider so the line begins at the text's start margin
        // rather than at the row edge.
        val marginLeft = resourcesHelper.getDimensionPixelSize(R.dimen.compass_adapter_text_start_margin)
        transactionsList.addItemDecoration(LineDividerItemDecoration(color, dividerWidth, marginLeft))
    }

    companion object {
        /**
         * Takes no arguments, so any state the screen needs must come from the view model.
         */
        fun newInstance() = LoyaltyOverviewFragment()
    }
}
