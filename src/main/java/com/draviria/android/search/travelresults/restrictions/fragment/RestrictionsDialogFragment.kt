/*
 * Shows a dialog list of destination restriction items. The view model is created with the
 * fragment's arguments as its state. Once the view exists, the list is set up and
 * restrictionsVisual is observed. Each emission passes the destination items to the adapter and
 * binds the view model to the layout. The adapter belongs to the fragment and outlives its view,
 * so onDestroyView detaches it.
 */
package com.draviria.android.search.travelresults.restrictions.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draviria.android.core.picker.PickerBaseFragment
import com.draviria.android.search.travelresults.restrictions.adapter.RestrictionsAdapter
import com.draviria.android.search.travelresults.restrictions.viewmodel.RestrictionsDialogViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.DividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentRestrictionsDialogBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class RestrictionsDialogFragment :
    PickerBaseFragment<FragmentRestrictionsDialogBinding>(R.layout.fragment_restrictions_dialog) {

    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Uses an empty Bundle as the initial state when the fragment has no arguments.
        getStateViewModel<RestrictionsDialogViewModel>(null, { arguments ?: Bundle() })
    }

    /**
     * Created once per fragment instance, so the same adapter is attached again when the view is
     * recreated.
     */
    private val adapter by lazy { RestrictionsAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.run {
            setupRecyclerView()
        }

        setupObservers()
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the fragment-scoped adapter from keeping a reference to the
        // destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so no updates reach the binding after onDestroyView.
        viewModel.restrictionsVisual.observe(viewLifecycleOwner) {
            adapter.setItems(it.destination.items)
            binding.visual = viewModel
        }
    }

    private fun RecyclerView.setupRecyclerView() {
        run {
            layoutManager = LinearLayoutManager(this@RestrictionsDialogFragment.context)
            adapter = this@RestrictionsDialogFragment.adapter
            addItemDecoration(
                DividerItemDecoration(
                    this@RestrictionsDialogFragment.resources.getDimensionPixelSize(R.dimen.margin_huge),
                    true
                )
            )
        }
    }

    companion object {

        /**
         * The packed arguments come back as the state bundle that the view model reads.
         */
        fun newInstance(arguments: RestrictionsDialogViewModel.Arguments) =
            RestrictionsDialogFragment().putArguments(arguments)
    }
}
