/*
 * Hosts the place picker as a full-screen Compose screen and sends its result back through the
 * fragment result API. newInstance copies the navigation contract into
 * PlacePickerViewModel.Arguments and stores them in the fragment's arguments. onViewCreated reads
 * those arguments back and passes them to PlacePickerScreen together with the close and
 * saveAndClose callbacks. A caller receives the result only if it listens on the activity's
 * fragment manager under getRequestKey for the same Source.
 */
package com.draviria.android.feature.search.placepicker.impl.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.search.placepicker.impl.ui.screens.PlacePickerScreen
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.ui.view.base.picker.ComposePickerBaseFragment
import com.draviria.android.shared.ui.view.exception.MissingArgumentsException
import com.draviria.android.shared.ui.view.extension.getArguments
import com.draviria.android.shared.ui.view.extension.requestKey
import com.draviria.android.shared.ui.view.extension.putArguments
import com.draviria.android.shared.utils.EmptyArguments

internal class PlacePickerFragment : ComposePickerBaseFragment() {

    override val isFullScreen: Boolean = true

    companion object {
        /**
         * The values are copied one for one, except that supportedTypes becomes
         * supportedPlaceTypes.
         */
        fun newInstance(arguments: IPlacePickerNavContracts.Arguments): PlacePickerFragment {
            return PlacePickerFragment().putArguments(
                PlacePickerViewModel.Arguments(
                    type = arguments.type,
                    mode = arguments.mode,
                    isMultiSelection = arguments.isMultiSelection,
                    supportedPlaceTypes = arguments.supportedTypes,
                    selectedPlaces = arguments.selectedPlaces,
                    excludedPlaces = arguments.excludedPlaces,
                    departurePlace = arguments.departurePlace,
                    source = arguments.source,
                    sectorIndex = arguments.sectorIndex
                )
            )
        }

        /**
         * Appending the source name gives each Source its own key, so a listener registered for
         * one source does not receive results meant for another.
         */
        fun getRequestKey(source: Source): String {
            return PlacePickerFragment::class.requestKey + source.name
        }
    }

    /**
     * The base fragment requires a view model, but this one only carries EmptyArguments and a new
     * SavedStateHandle. No picker state is kept here, because the screen gets its arguments
     * directly.
     */
    override val viewModel: BaseViewModel<EmptyArguments> = object : BaseViewModel<EmptyArguments>(SavedStateHandle()) {
        override fun createDefaultArguments(): EmptyArguments {
            return EmptyArguments()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The content is set after super.onViewCreated so that binding is ready. If the arguments
        // are missing, a MissingArgumentsException is thrown when the screen composes.
        binding.root.setContent {
            AppTheme {
                PlacePickerScreen(
                    arguments = getArguments<PlacePickerViewModel.Arguments> { throw MissingArgumentsException() },
                    close = ::close,
                    saveAndClose = ::saveAndClose
                )
            }
        }
    }

    private fun saveAndClose(result: PlacePickerResult, source: Source) {
        // The result goes to the activity's fragment manager, not the parent's, under the
        // "place_picker_result" bundle key.
        requireActivity().supportFragmentManager.setFragmentResult(
            getRequestKey(source),
            bundleOf("place_picker_result" to result)
        )
        // The fragment closes only after the result has been set.
        close()
    }
}
