/*
 * Hosts a set of section pages in a ViewPager with a TabLayout strip, as the ITerminalDetailView
 * that its TerminalDetailViewModel drives. setupViews wires an initially empty pager adapter and
 * the tabs during onCreateView. The view model then pushes pages through setSections and picks a
 * page through setSelectedSectionPage, while page changes report back through
 * onCurrentPageChanged. The toolbar title is read from the view model whenever the options menu is
 * prepared.
 */
package com.evtevia.skypicker.fragment.exploreairport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.draviria.android.core.helper.ToolbarHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.exploreairport.SectionsPagerAdapter
import com.evtevia.skypicker.databinding.FragmentTerminalDetailBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.TabNavigationFragment
import com.evtevia.skypicker.model.exploreairport.view.SectionPage
import com.evtevia.skypicker.viewmodel.exploreairport.ITerminalDetailView
import com.evtevia.skypicker.viewmodel.exploreairport.TerminalDetailViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import timber.log.Timber

class TerminalDetailFragment :
    TabNavigationFragment<ITerminalDetailView, TerminalDetailViewModel, FragmentTerminalDetailBinding>(),
    ITerminalDetailView {

    /**
     * Built on childFragmentManager, so the page fragments are managed under this fragment. It is
     * assigned in setupViews before any view callback uses it.
     */
    private lateinit var adapter: SectionsPagerAdapter

    companion object {
        fun newInstance(arguments: TerminalDetailViewModel.Arguments): TerminalDetailFragment =
            TerminalDetailFragment().apply {
                putArguments(arguments)
            }
    }

    override fun setSections(sections: List<SectionPage>, selectedItemId: Int) {
        Timber.d("setSections(): selectedItemId: %d", selectedItemId)
        // The selected id reaches the adapter before the sections, so it is already stored when
        // the new pages are applied.
        adapter.setSelectedItemId(selectedItemId)
        adapter.setSections(sections)
        // Tabs are hidden only for exactly one section. An empty list leaves them visible.
        binding.sectionsTabLayout.visibility = if (sections.size == 1) View.GONE else View.VISIBLE
    }

    override fun setSelectedSectionPage(index: Int) {
        Timber.d("setSelectedSectionPage(): count: %s, index: %s", adapter.count, index)
        // Passing false jumps to the page without the smooth-scroll animation.
        binding.sectionsViewPager.setCurrentItem(index, false)
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_terminal_detail, requireContext())

    override fun onPrepareOptionsMenu(menu: Menu) {
        Timber.d("onPrepareOptionsMenu()")
        super.onPrepareOptionsMenu(menu)
        // This runs on every menu preparation, so the title follows the view model's current
        // value.
        toolbarHelper.setTitle(viewModel.title)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return view
    }

    private fun setupViews() {
        Timber.d("setupViews()")
        adapter = SectionsPagerAdapter(childFragmentManager, mutableListOf(), 0)
        binding.sectionsViewPager.adapter = adapter
        // Each change of the selected page, from a swipe, a tab tap or setSelectedSectionPage, is
        // reported to the view model with its zero-based index.
        binding.sectionsViewPager.addOnPageChangeListener(
            object : TabLayout.TabLayoutOnPageChangeListener(binding.sectionsTabLayout) {
                override fun onPageSelected(index: Int) {
                    viewModel.onCurrentPageChanged(index)
                }
            }
        )
        // Builds the tabs from the pager adapter's pages and keeps the tab selection and the pager
        // in step.
        binding.sectionsTabLayout.setupWithViewPager(binding.sectionsViewPager)
    }
}
