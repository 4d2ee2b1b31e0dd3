/*
 * Shows a list of destinations in a picker and sends taps on them back to a view model.
 * newInstance stores the destinations and the observing screen as fragment arguments. The view
 * model is built with those arguments as its saved state. When the view is created, the recycler
 * view gets the adapter, a layout manager and a divider. The view model's destinations LiveData is
 * then observed and pushed into the adapter, and each item tap goes to onDestinationClick.
 */
package com.draviria.android.managemybooking.fragment.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.managemybooking.adapter.services.DestinationsAdapter
import com.draviria.android.managemybooking.model.ui.DestinationVisual
import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentDestinationPickerBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import timber.log.Timber

class DestinationPickerFragment : PickerBaseFragment<FragmentDestinationPickerBinding>(R.layout.fragment_destination_picker) {

    companion object {
        /**
         * Both values are wrapped in one Arguments object so they end up in the bundle that the
         * view model later receives as its state.
         */
        fun newInstance(
                destinations: List<DestinationVisual>,
                observingScreen: DestinationPickerViewModel.ObservingScreen
        ) =
                DestinationPickerFragment().putArguments(DestinationPickerViewModel.Arguments(
                        destinations,
                        observingScreen
                ))
    }

    override val viewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Falls back to an empty Bundle when the fragment was created without arguments, for
        // example through the constructor instead of newInstance.
        getStateViewModel<DestinationPickerViewModel>(state = { arguments ?: Bundle() })
    }

    private val resources: ResourcesHelper by lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get<ResourcesHelper>()
    }
    /**
     * Held by the fragment rather than the view, so a recreated view reuses the same adapter and
     * its click listener.
     */
    private val destinationsAdapter by lazy {
        DestinationsAdapter(resources).apply {
            onDestinationClickListener = { viewModel.onDestinationClick(it) }
        }
    }

    private fun setupObservers() {
        Timber.d("setupObservers()")

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed while the
        // fragment itself lives on.
        viewModel.destinations.observe(viewLifecycleOwner, Observer {
            destinationsAdapter.setDestinations(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onCreateView()")

        // binding is only read after this call, both in setupViews and in the returned root.
        super.onCreateView(inflater, container, savedInstanceState)

        setupViews()
        setupObservers()

        return binding.root
    }

    private fun setupViews() {
        Timber.d("setupViews()")

        binding.destinationsRecyclerView.run {
            setAdapter(destinationsAdapter)
            setLayoutManager(LinearLayoutManager(context))
            addItemDecoration(LineDividerItemDecoration(
                    resources.getColor(R.color.orbit_cloud_normal_active),
                    resources.getDimensionPixelSize(R.dimen.divider_width)
            ))
        }
    }
}
