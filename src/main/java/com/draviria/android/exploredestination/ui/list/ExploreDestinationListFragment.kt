/*
 * A tab-navigation screen that lists destinations under a search field and a horizontal category
 * filter. Views and adapters are built first in onViewCreated, and only then are the view model's
 * LiveData streams observed, because those observers write into the adapters. User input goes to
 * the view model: search text, category taps and place clicks. The view model sends back
 * categories, filter categories and places. Navigation actions reach onNavigationAction, which
 * passes detail requests to the activity-scoped navigation helper.
 */
package com.draviria.android.exploredestination.ui.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.exploredestination.domain.factory.ExploreDestinationFactory
import com.draviria.android.exploredestination.domain.helper.ExploreDestinationNavigationHelper
import com.draviria.android.exploredestination.ui.list.adapter.ExploreDestinationCategoryAdapter
import com.draviria.android.exploredestination.ui.main.adapter.ExploreDestinationListAdapter
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationNavigationAction
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentExploreDestinationListBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.extension.storeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import java.util.concurrent.TimeUnit
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ExploreDestinationListFragment :
        TabNavigationFragment<FragmentExploreDestinationListBinding>(R.layout.fragment_explore_destination_list) {

    override val viewModel: ExploreDestinationListViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The fragment's arguments seed the state view model, with an empty Bundle used when the
        // fragment was created without arguments.
        getStateViewModel<ExploreDestinationListViewModel>(null, { arguments ?: Bundle() })
    }

    private val resourcesHelper: ResourcesHelper by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ResourcesHelper>()
    }

    private val exploreDestinationFactory: ExploreDestinationFactory by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ExploreDestinationFactory>()
    }

    // Resolved from the hosting activity's scope on every access
    private val navigationHelper: ExploreDestinationNavigationHelper by
            object : ReadOnlyProperty<Any, ExploreDestinationNavigationHelper> {
                override fun getValue(thisRef: Any, property: KProperty<*>): ExploreDestinationNavigationHelper =
                        getActivityScope().get()
            }

    /**
     * Assigned in setupCategories, so any access before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var categoriesAdapter: ExploreDestinationCategoryAdapter

    private lateinit var itemsAdapter: ExploreDestinationListAdapter

    private fun setupObservers() {
        viewModel.categories.observe(viewLifecycleOwner, Observer { categoryResources ->
            val categoryImages = categoryResources.associate {
                val bitmap = exploreDestinationFactory.createCategoryImage(it, true)
                it.category.name to resourcesHelper.getBitmapDrawable(bitmap)
            }

            // Each emission replaces the adapter's whole placeholder map rather than merging into
            // it.
            itemsAdapter.placeholders = categoryImages
        })

        // The bound references capture the adapter instances created in setupViews, which is why
        // setupViews must run before setupObservers.
        viewModel.filterCategories.observe(viewLifecycleOwner, Observer(categoriesAdapter::setCategories))

        viewModel.places.observe(viewLifecycleOwner, Observer(itemsAdapter::setPlaces))
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        // The cast throws ClassCastException for any action that is not an
        // ExploreDestinationNavigationAction, so the else branch only sees its other subtypes.
        baseAction as ExploreDestinationNavigationAction
        when (baseAction) {
            is ExploreDestinationNavigationAction.ExploreDestinationDetailAction -> {
                navigationHelper.showDetail(
                        baseAction.placeId,
                        baseAction.routeId
                )
            }

            else -> super.onNavigationAction(baseAction)
        }
    }

    /**
     * LIFECYCLE
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This order matters: setupObservers relies on both lateinit adapters already being
        // assigned here.
        setupViews()
        setupObservers()
    }

    /**
     * VIEWS
     */
    private fun setupViews() {
        setupList()
        setupCategories()

        binding.goBackImageView.setOnClickListener { close() }
        binding.searchClearImageView.setOnClickListener {
            // Clearing the text also fires a text-change event, so about 300 ms later
            // onSearchTextChanged("") may follow onClearSearch. It is skipped if the last emitted
            // text was already empty.
            binding.searchTextView.setText("")
            viewModel.onClearSearch()
        }

        // skipInitialValue ignores the text present at subscription. Debounce waits for a 300 ms
        // pause, so typing "rom" quickly yields only "rom". distinctUntilChanged drops a repeat of
        // the last query. Debounce emits on RxJava's computation scheduler, hence the switch back
        // to the main thread.
        RxTextView.afterTextChangeEvents(binding.searchTextView)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS)
                .map { it.editable().toString() }
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.onSearchTextChanged(it) }
                .storeDisposable(this)
    }

    private fun setupCategories() {
        // Each category tap is forwarded unchanged to the view model.
        categoriesAdapter = ExploreDestinationCategoryAdapter { viewModel.onCategorySelected(it) }

        with(binding.categoriesRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = categoriesAdapter
            // Nested scrolling is disabled on both lists, so they scroll as part of the enclosing
            // layout.
            isNestedScrollingEnabled = false
        }
    }

    private fun setupList() {
        itemsAdapter = ExploreDestinationListAdapter().apply {
            // The adapter position travels with the place so the view model receives both.
            clickCallback = { place, position ->
                viewModel.onPoiSelected(place, position)
            }
        }

        with(binding.poiRecyclerView) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = itemsAdapter
            isNestedScrollingEnabled = false
        }
    }

    companion object {

        /**
         * Stores the typed arguments on the fragment; the state view model later reads them back
         * from the arguments Bundle.
         */
        fun newInstance(arguments: ExploreDestinationListViewModel.Arguments): ExploreDestinationListFragment {
            val fragment = ExploreDestinationListFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }
}
