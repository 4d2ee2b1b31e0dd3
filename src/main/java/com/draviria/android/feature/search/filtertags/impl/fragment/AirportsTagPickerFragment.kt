/*
 * Runs an airport picker screen that debounces the typed filter text and passes it to the view
 * model. It renders the view model's visual state as a header row followed by airport rows. Item
 * and header clicks go straight to view model methods. A save navigation action returns the chosen
 * airports tag to the caller as a fragment result. setupViews must create the adapter before
 * setupObservables subscribes, because the observer submits lists to that adapter.
 */
package com.draviria.android.feature.search.filtertags.impl.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.OnRebindCallback
import androidx.recyclerview.widget.LinearLayoutManager
import com.draviria.android.feature.search.filtertags.impl.R
import com.draviria.android.feature.search.filtertags.impl.adapter.AirportsSearchResultsAdapter
import com.draviria.android.feature.search.filtertags.impl.databinding.FragmentAirportsTagPickerBinding
import com.draviria.android.feature.search.filtertags.impl.extensions.setFragmentResult
import com.draviria.android.feature.search.filtertags.impl.viewmodel.AirportsTagPickerViewModel
import com.draviria.android.shared.ui.view.base.picker.PickerBaseFragment
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

internal class AirportsTagPickerFragment :
    PickerBaseFragment<FragmentAirportsTagPickerBinding>(R.layout.fragment_airports_tag_picker) {

    companion object {
        fun newInstance(arguments: AirportsTagPickerViewModel.Arguments) =
            AirportsTagPickerFragment().putArguments(arguments)
    }

    override val viewModel: AirportsTagPickerViewModel by stateViewModel()
    /**
     * Assigned in setupRecyclerView; any access before that throws, which is why setupObservables
     * runs after it.
     */
    private lateinit var airportsAdapter: AirportsSearchResultsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSaveButtonAnimation()
        setupViews()
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (baseAction) {
            is AirportsTagPickerViewModel.NavigationAction.SaveAction -> {
                // Delivers the chosen tag to whichever listener is registered for this picker's
                // request key.
                setFragmentResult(baseAction.airportsTag)
            }
        }
    }

    private fun initSaveButtonAnimation() {
        binding.addOnRebindCallback(
            object : OnRebindCallback<FragmentAirportsTagPickerBinding>() {
                // Runs before each rebind. Returning the super result, which is true by default,
                // lets the rebind go ahead, so the button animation never cancels binding.
                override fun onPreBind(binding: FragmentAirportsTagPickerBinding): Boolean {
                    animateButtons(binding.closeButton, binding.saveButton, binding.root as ViewGroup)
                    return super.onPreBind(binding)
                }
            }
        )
    }

    private fun setupViews() {
        setupRecyclerView()
        setupFilterQueryEditText()
        setupObservables()
    }

    private fun setupRecyclerView() {
        Timber.d("setupRecyclerView()")
        airportsAdapter = AirportsSearchResultsAdapter(
            onItemClickListener = viewModel::onItemClick,
            onHeaderButtonClickListener = viewModel::onHeaderButtonClick
        )
        with(binding.airportsRecyclerView) {
            adapter = airportsAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setupFilterQueryEditText() {
        // Only the text left after 500 ms without further edits reaches the view model. For
        // example, quickly typing L, O, N sends just "LON" once.
        binding.airportsFilterEditText.textChanges().debounce(500L).observe { query ->
            viewModel.setStopoverAirportsFilterQuery(query)
        }
        binding.airportsFilterContainer.visibility = View.VISIBLE
    }

    private fun setupObservables() {
        viewModel.visual.observe { visual ->
            airportsAdapter.submitList(
                buildList {
                    // The header always sits at position 0, followed by the airports in view model
                    // order, so an empty airport list still shows the header.
                    add(visual.headerItemVisual)
                    addAll(visual.airportItemVisuals)
                }
            )
        }
    }

    /**
     * Wraps TextWatcher callbacks in a cold flow, so each collector attaches its own watcher.
     */
    private fun TextView.textChanges(): Flow<String> = callbackFlow {
        val textWatcher = object : TextWatcher {

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {
                // trySend does not suspend inside the UI callback. If the flow's buffer is full,
                // the text is not delivered rather than blocking the main thread.
                trySend(s.toString())
            }
        }
        addTextChangedListener(textWatcher)
        // Keeps the flow open until collection is cancelled, then detaches the watcher so the view
        // no longer holds the producer.
        awaitClose { removeTextChangedListener(textWatcher) }
    }
}
