/*
 * Shows the seating options of a booking as a picker list and reports the tapped option back to
 * its view model. The view model is built with the fragment arguments as its saved state, so
 * newInstance must be used to pass the SeatingPickerViewModel.Arguments in. The list adapter is
 * built first, and then the options LiveData fills it for as long as the view lives.
 */
package com.draviria.android.ancillaries.widget.booking

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.ancillaries.seating.SeatingAdapter
import com.draviria.android.ancillaries.viewmodel.booking.SeatingPickerViewModel
import com.draviria.android.core.picker.PickerBaseFragment
import com.skypicker.main.R
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.databinding.FragmentSeatingPickerBinding
import com.evtevia.skypicker.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class SeatingPickerFragment : PickerBaseFragment<FragmentSeatingPickerBinding>(R.layout.fragment_seating_picker) {

    companion object {
        fun newInstance(arguments: SeatingPickerViewModel.Arguments): SeatingPickerFragment {
            val fragment = SeatingPickerFragment()
            fragment.putArguments(arguments)
            return fragment
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first read must happen on one thread, here
     * the main thread.
     */
    private val lazyViewModel: SeatingPickerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // If the fragment was made without newInstance and has no arguments, an empty Bundle
        // becomes the starting state.
        getStateViewModel<SeatingPickerViewModel>(state = { arguments ?: Bundle() })
    }
    override val viewModel: SeatingPickerViewModel
        get() = lazyViewModel

    private lateinit var seatingAdapter: SeatingAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before super.onViewCreated and before the observer below, so the lateinit
        // adapter is already set when the first options value arrives.
        setupRecyclerView()

        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // fragment itself may live on.
        viewModel.options.observe(viewLifecycleOwner, Observer {
            seatingAdapter.setOptions(it)
        })
    }

    private fun setupRecyclerView() {
        seatingAdapter = SeatingAdapter { viewModel.onSeatingSelected(it) }

        binding.seatingOptions.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = seatingAdapter

            // Each divider uses the cloud-dark color, is 1dp thick and is inset from the start by
            // the seating separator margin.
            addItemDecoration(
                    LineDividerItemDecoration(
                            ContextCompat.getColor(context, R.color.orbit_cloud_dark),
                            resources.getDimensionPixelSize(R.dimen.divider_width_1dp),
                            resources.getDimensionPixelSize(R.dimen.seating_picker_separator_margin_start)
                    )
            )
        }
    }
}
