/*
 * Shows an airport's terminal maps as pages in a view pager with a tab strip, inside a
 * tab-navigation fragment bound to TerminalMapsViewModel. After the base class inflates the layout
 * in onCreateView, setupViews creates a pager adapter seeded with one empty TerminalLocation and
 * links the tabs to the pager. The ITerminalMapsView callback setupAdapter then supplies the
 * terminal list and the index of the page to open. The toolbar title is set each time the options
 * menu is prepared.
 */
package com.evtevia.skypicker.fragment.exploreairport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.draviria.android.core.helper.ResourcesHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.exploreairport.TerminalMapsPagerAdapter
import com.evtevia.skypicker.databinding.FragmentTerminalMapsBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.TabNavigationFragment
import com.evtevia.skypicker.model.exploreairport.network.TerminalLocation
import com.evtevia.skypicker.viewmodel.exploreairport.ITerminalMapsView
import com.evtevia.skypicker.viewmodel.exploreairport.TerminalMapsViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

class TerminalMapsFragment : TabNavigationFragment<ITerminalMapsView, TerminalMapsViewModel, FragmentTerminalMapsBinding>(), ITerminalMapsView {

    companion object {
        /**
         * Stores the view model arguments on a new instance through putArguments before returning
         * it.
         */
        fun newInstance(arguments: TerminalMapsViewModel.Arguments): TerminalMapsFragment {
            val fragment = TerminalMapsFragment()

            fragment.putArguments(arguments)

            return fragment
        }
    }

    private val resourcesHelper by inject<ResourcesHelper>()

    /**
     * Assigned in setupViews during onCreateView, so setupAdapter must not run before the view
     * exists or this throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: TerminalMapsPagerAdapter

    override fun setupAdapter(items: List<TerminalLocation>, selectedTerminal: Int) {
        // Hands the terminal list to the adapter, which was created holding one placeholder
        // TerminalLocation.
        adapter.addData(items)

        // selectedTerminal is a page index, so 2 opens the third terminal; false jumps there
        // without a scroll animation.
        binding.mapsViewPager.setCurrentItem(selectedTerminal, false)

        // Tabs are only useful when there is more than one terminal
        if (items.size == 1) {
            // Only a size of exactly one hides the tabs; an empty list falls to the else branch
            // and shows them.
            binding.mapsTabLayout.visibility = View.GONE
        } else {
            binding.mapsTabLayout.visibility = View.VISIBLE
        }
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
            ViewModelBindingConfig(R.layout.fragment_terminal_maps, requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            super.onCreateView(inflater, container, savedInstanceState)
                    .also { setupViews() }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        toolbarHelper.setTitle(resourcesHelper.getString(R.string.mobile_explore_airport_terminal_map))
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        // Seeded with a single empty TerminalLocation so the pager has a page before setupAdapter
        // supplies real data.
        adapter = TerminalMapsPagerAdapter(arrayListOf(TerminalLocation()), childFragmentManager)

        binding.mapsViewPager.adapter = adapter

        // Must follow assigning the adapter, since the tab layout builds its tabs from the pager's
        // adapter pages.
        binding.mapsTabLayout.setupWithViewPager(binding.mapsViewPager)
    }
}
