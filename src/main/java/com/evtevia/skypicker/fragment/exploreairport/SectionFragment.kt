/*
 * Shows a vertical list of section items scrolled to a chosen position, acting as the ISectionView
 * that its SectionViewModel drives. newInstance packs the items and selected id into the fragment
 * arguments. onCreateView builds the adapter and layout manager. Later setItems calls from the
 * view model replace the list contents, and taps on an item go straight to the view model's
 * onWifiItemSelected. The lifecycle overrides only log and delegate to the base class.
 */
package com.evtevia.skypicker.fragment.exploreairport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.core.helper.image.ImageHelper
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.exploreairport.SectionItemsAdapter
import com.evtevia.skypicker.databinding.FragmentSectionBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.BaseFragment
import com.evtevia.skypicker.model.exploreairport.view.SectionListItem
import com.evtevia.skypicker.viewmodel.exploreairport.ISectionView
import com.evtevia.skypicker.viewmodel.exploreairport.SectionViewModel
import eu.inloop.viewmodel.binding.ViewModelBindingConfig
import org.koin.android.ext.android.inject
import timber.log.Timber

class SectionFragment : BaseFragment<ISectionView, SectionViewModel, FragmentSectionBinding>(), ISectionView {

    private val imageHelper: ImageHelper by inject()
    /**
     * Assigned in setupViews during onCreateView, so setItems must not run before the view exists
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: SectionItemsAdapter

    companion object {
        fun newInstance(items: List<SectionListItem>, selectedItemId: Int): SectionFragment {
            Timber.d("newInstance(): items: %s, selectedItemId: %d", items, selectedItemId)
            // With an empty list no arguments are set at all, so the selected id is dropped as
            // well. Otherwise both travel together in one SectionViewModel.Arguments.
            return if (items.isEmpty())
                SectionFragment()
            else
                SectionFragment().apply {
                    putArguments(SectionViewModel.Arguments(selectedItemId, items))
                }
        }
    }

    override fun setItems(items: List<SectionListItem>, selectedItemIndex: Int) {
        Timber.d("setItems(): items: %s", items)
        adapter.setItems(items)
        // This is a position in the list just set, not the item id that newInstance takes. The
        // safe call skips scrolling when no layout manager is attached.
        binding.sectionsRecyclerView.layoutManager?.scrollToPosition(selectedItemIndex)
    }

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.fragment_section, requireContext())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView()")
        // setupViews runs only after super returns because it reads binding and replaces the
        // RecyclerView's adapter and layout manager.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupViews()
        return view
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView()")
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        Timber.d("onStart()")
        super.onStart()
    }

    override fun onResume() {
        Timber.d("onResume()")
        super.onResume()
    }

    override fun onPause() {
        Timber.d("onPause()")
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop()")
        super.onStop()
    }

    override fun onDestroy() {
        Timber.d("onDestroy()")
        super.onDestroy()
    }

    fun setupViews() {
        Timber.d("setupViews()")

        // The list starts empty and is filled later by setItems. The method reference binds item
        // clicks to the view model instance current at this point.
        adapter = SectionItemsAdapter(imageHelper, mutableListOf(), viewModel::onWifiItemSelected)
        binding.sectionsRecyclerView.run {
            adapter = this@SectionFragment.adapter
            layoutManager = LinearLayoutManager(this@SectionFragment.context)
        }
    }
}
