/*
 * Shows a tab screen listing loyalty point transactions and opens an expiration-info picker when
 * the information icon is tapped. The adapter forwards that tap to the view model, which emits a
 * navigation action back to onNavigationAction. onCreateView sets up the RecyclerView once the
 * base class returns the view, and onViewCreated then starts observing transactions, which fill
 * the adapter and toggle the list's visibility.
 */
package com.draviria.android.loyalty.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.shared.utils.extension.exhaustive
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.loyalty.adapter.LoyaltyTransactionAdapter
import com.draviria.android.loyalty.viewmodel.transactions.LoyaltyTransactionsViewModel
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentLoyaltyTransactionsBinding
import com.evtevia.skypicker.extension.setVisible
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class LoyaltyTransactionsFragment :
    TabNavigationFragment<FragmentLoyaltyTransactionsBinding>(R.layout.fragment_loyalty_transactions) {

    override val viewModel: LoyaltyTransactionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when the fragment has no arguments, so the saved-state
        // view model always gets a state source.
        getStateViewModel<LoyaltyTransactionsViewModel>(state = { arguments ?: Bundle() })
    }

    private val resourcesHelper: ResourcesHelper by inject()

    // Resolved from the hosting activity's Koin scope on every access
    private val pickerHelper: PickerHelper by object : ReadOnlyProperty<Any, PickerHelper> {
        override fun getValue(thisRef: Any, property: KProperty<*>): PickerHelper =
            this@LoyaltyTransactionsFragment.getActivityScope().get(PickerHelper::class, null, null)
    }

    /**
     * Built once per fragment instance, so the same adapter and its click callback are reused if
     * the view is recreated.
     */
    private val adapter: LoyaltyTransactionAdapter by lazy {
        LoyaltyTransactionAdapter(resourcesHelper).apply {
            onInformationIconClick = { viewModel.onInformationIconClick() }
        }
    }

    /**
     * Observing with viewLifecycleOwner stops delivery when the view is destroyed; an empty list
     * hides the RecyclerView rather than showing an empty one.
     */
    private fun setupObservers() = viewModel.transactions.observe(viewLifecycleOwner, Observer { list ->
        adapter.setData(list)
        binding.transactionsList.setVisible(list.isNotEmpty())
    })

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // The title is reapplied each time the menu is prepared.
        toolbarHelper.setTitle(viewModel.title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // setupViews reads binding, so it runs only after super.onCreateView has produced the
        // view.
        setupViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws if an action of another type reaches this fragment.
        when (baseAction as LoyaltyTransactionsViewModel.NavigationAction) {
            LoyaltyTransactionsViewModel.NavigationAction.ShowExpirationInfoAction -> pickerHelper.showPicker(
                LoyaltyPointsExpirationFragment.newInstance()
            )
        }.exhaustive
    }

    private fun setupViews() = binding.transactionsList.run {
        layoutManager = LinearLayoutManager(requireContext())
        // The list does not take part in nested scrolling, leaving scroll handling to any
        // scrolling parent.
        isNestedScrollingEnabled = false
        // The list's size may change with its content.
        setHasFixedSize(false)
        adapter = this@LoyaltyTransactionsFragment.adapter
        addItemDecoration(
            LineDividerItemDecoration(
                color = resourcesHelper.getColor(R.color.orbit_cloud_normal_active),
                width = resourcesHelper.getDimensionPixelSize(R.dimen.divider_width),
                margin = resourcesHelper.getDimensionPixelSize(R.dimen.compass_adapter_text_start_margin)
            )
        )
    }

    companion object {

        /**
         * Passes no arguments, so the view model's state falls back to the empty Bundle.
         */
        fun newInstance(): LoyaltyTransactionsFragment =
            LoyaltyTransactionsFragment()
    }
}
