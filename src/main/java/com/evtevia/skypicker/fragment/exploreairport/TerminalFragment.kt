/*
 * Shows one airport terminal as a list and sends every tap back to the view model. In
 * onViewCreated the view model gets the arguments that newInstance stored. It then calls back
 * setupAdapter to build the adapter and setTerminalItems to swap in new rows. setTerminalItems
 * needs setupAdapter to have run first. Row taps come in through onTerminalListItemClick, which
 * sorts them by item kind and section type and passes each to the matching view model method. A
 * map request is handed up to the parent ExploreAirportFragment.
 */
package com.evtevia.skypicker.fragment.exploreairport

import android.os.Bundle
import android.view.View
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.exploreairport.TerminalItemsAdapter
import com.evtevia.skypicker.databinding.FragmentTerminalBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.BaseFragment
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.exploreairport.network.TerminalModel
import com.evtevia.skypicker.model.exploreairport.view.HotelsData
import com.evtevia.skypicker.model.exploreairport.view.ListItem
import com.evtevia.skypicker.model.exploreairport.view.SectionItem
import com.evtevia.skypicker.model.exploreairport.view.SectionTerminalMapLink
import com.evtevia.skypicker.model.exploreairport.view.ShowMoreItem
import com.evtevia.skypicker.model.exploreairport.view.TerminalListItem
import com.evtevia.skypicker.viewmodel.exploreairport.ITerminalView
import com.evtevia.skypicker.viewmodel.exploreairport.TerminalViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

class TerminalFragment :
        BaseFragment<ITerminalView, TerminalViewModel, FragmentTerminalBinding>(), ITerminalView {

    /**
     * Built in setupAdapter and then read by setTerminalItems and onDestroyView, so both of those
     * must run only after setupAdapter; an earlier call fails on the lateinit access.
     */
    private lateinit var adapter: TerminalItemsAdapter

    /**
     * Koin resolves these helpers on first access; this fragment only passes them on to the
     * adapter.
     */
    private val resourcesHelper: ResourcesHelper by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val currencyHelper: ICurrencyHelper by inject()

    override fun setupAdapter(terminalItems: List<TerminalListItem>,
                              bookingId: Int,
                              airportIata: String,
                              hotelData: HotelsData,
                              isAlone: Boolean) {
        Timber.d("setMode()")

        val context = requireContext()
        // Copies the rows into a new ArrayList, so the adapter works on its own list and not on
        // the caller's list.
        val items = ArrayList(terminalItems)
        // Each call builds a new adapter that replaces any earlier one;
        // this::onTerminalListItemClick is how row taps come back to this fragment.
        adapter = TerminalItemsAdapter(
            context,
            currencyHelper,
            deviceHelper,
            resourcesHelper,
            childFragmentManager,
            bookingId,
            airportIata,
            hotelData,
            items,
            this::onTerminalListItemClick,
            isAlone
        )

        binding.itemsRecyclerView.adapter = adapter
        // The layout manager comes from the adapter, so the list layout stays paired with the
        // adapter's own item views.
        binding.itemsRecyclerView.layoutManager = adapter.layoutManager
    }

    override fun setTerminalItems(terminalItems: List<TerminalListItem>) {
        Timber.d("setTerminalItems(): terminalItems: %s", terminalItems)

        adapter.setTerminalItems(terminalItems)
    }

    override fun showMap(source: Source) {
        // If the parent is not an ExploreAirportFragment, the safe cast gives null and the map
        // request is dropped without any error.
        val fragment = parentFragment as? ExploreAirportFragment
        fragment?.showMap(source)
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig {
        return ViewModelBindingConfig(R.layout.fragment_terminal, requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated()")

        super.onViewCreated(view, savedInstanceState)

        // These arguments are the TerminalViewModel.Arguments that newInstance stored through
        // putArguments.
        viewModel.reloadData(arguments)
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")

        super.onDestroyView()
        // Releases the adapter's subscriptions once the view it draws into is gone.
        adapter.unregisterSubscribers()
    }

    private fun onTerminalListItemClick(item: TerminalListItem) {
        Timber.d("onTerminalListItemClick(): item: %s", item)

        // This when has no else branch, so any other kind of TerminalListItem does nothing on tap.
        when (item) {
            is SectionItem -> onSectionItemClick(item)
            is SectionTerminalMapLink -> onShowMapClick(item)
            is ShowMoreItem -> onShowMoreClick(item.section)
        }
    }

    private fun onSectionItemClick(item: SectionItem) {
        Timber.d("onSectionItemClick(): item: %s", item)

        // car rental, parking and lounge section types have their own handlers
        when (item.type) {
            -2 -> this.onShowCarRentalClick(item)
            -3 -> this.onShowParkingClick(item)
            -5 -> this.onShowLoungeClick(item)
            else -> viewModel.showDetail(item)
        }
    }

    private fun onShowCarRentalClick(item: SectionItem) {
        Timber.d("onShowCarRentalClick()")
        viewModel.onShowCarRentalClick(item)
    }

    private fun onShowParkingClick(item: SectionItem) {
        Timber.d("onShowParkingClick()")
        viewModel.onShowParkingClick(item)
    }

    private fun onShowLoungeClick(item: SectionItem) {
        Timber.d("onShowLoungeClick()")
        viewModel.onShowLoungeClick(item)
    }

    private fun onShowMapClick(item: SectionTerminalMapLink) {
        Timber.d("onShowMapClick()")
        viewModel.onShowMapClick(item)
    }

    private fun onShowMoreClick(section: ListItem.Section) {
        Timber.d("onShowMoreClick(): section: %s", section)

        viewModel.onShowMoreClick(section)
    }

    companion object {
        /**
         * Only iata_code and id are taken from terminalData. The order of the Arguments fields
         * differs from this parameter list: passengers comes before isAlone.
         */
        fun newInstance(bookingId: Int,
                        terminalData: TerminalModel,
                        hotelData: HotelsData,
                        isAlone: Boolean,
                        passengers: Int): TerminalFragment {
            val fragment = TerminalFragment()
            val arguments = TerminalViewModel.Arguments(
                bookingId,
                terminalData.iata_code,
                terminalData.id,
                hotelData,
                passengers,
                isAlone
            )
            // Stored on the fragment so that onViewCreated can later hand them to the view model
            // through arguments.
            fragment.putArguments(arguments)

            return fragment
        }
    }
}
