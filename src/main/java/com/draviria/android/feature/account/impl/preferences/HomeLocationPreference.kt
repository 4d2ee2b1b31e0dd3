/*
 * Builds the home location entry of the settings screen: a string value fed by the home location
 * engine, plus a click handler that opens the place picker and writes the picked places back. The
 * names flow is started in the caller's scope before the entry is returned. On a tap, the result
 * listener is registered before the picker is shown, so no result arrives without a listener.
 */
package com.draviria.android.feature.account.impl.preferences

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.account.api.domain.IHomeLocationEngine
import com.draviria.android.feature.places.api.domain.IPlaceRepository
import com.draviria.android.feature.search.placepicker.api.IPlacePickerNavContracts
import com.draviria.android.feature.search.placepicker.api.PlacePickerResult
import com.draviria.android.feature.settings.api.domain.IClickablePreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.IStringPreference
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.base.R
import com.draviria.android.shared.ui.view.extension.showPicker
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The home locations by name, joined with ", "; a tap opens the place picker on them, and the places
 * picked there become the home locations.
 */
internal suspend fun homeLocationPreference(
    coroutineScope: CoroutineScope,
    homeLocationEngine: IHomeLocationEngine,
    placePickerNavContracts: IPlacePickerNavContracts,
    placeRepository: IPlaceRepository,
): IPreference {
    // stateIn without a start strategy suspends until the first list is emitted, which is why the
    // builder is a suspend function. An empty list shows as an empty string.
    val names = homeLocationEngine.homeLocations
        .map { places -> places.joinToString(", ") { it.name } }
        .stateIn(coroutineScope)

    return object : IClickablePreference, IStringPreference {
        override val value: StateFlow<String> = names
        override val title: StringValue = StringValue.SimpleString(R.string.mobile_core_settings_title_home_location)
        override val semanticsTestTag: String = "home_location_preference"
        override val ordinal: Int = 0

        override fun onClick(activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            // The listener is keyed by the account source and tied to the activity's lifecycle.
            // Registering again on a later tap replaces the earlier listener for the same key.
            fragmentManager.setFragmentResultListener(placePickerNavContracts.getRequestKey(Source.ACCOUNT), activity) { _, bundle ->
                // The picker gives the ids of the places picked; any kind of place id finds its place.
                val ids = (bundle.getSerializable("place_picker_result") as? PlacePickerResult.Ids)?.ids
                    ?: return@setFragmentResultListener
                // Loading and saving run in the caller's scope, so they stop if that scope is
                // cancelled first.
                coroutineScope.launch {
                    val places = placeRepository.getPlacesById(ids)
                    // Places keep the picker's id order, and ids the repository did not return are
                    // dropped. For example, ids [a, b] with only b found saves [b].
                    homeLocationEngine.setHomeLocations(ids.mapNotNull { places[it] }, Source.ACCOUNT)
                }
            }
            // The current home locations are passed in, so the picker opens with them already
            // selected.
            val picker = placePickerNavContracts.createPlacePicker(
                type = IPlacePickerNavContracts.Type.HOME_LOCATION,
                selectedPlaces = homeLocationEngine.homeLocations.value,
                source = Source.ACCOUNT,
            )
            activity.showPicker(picker)
        }
    }
}
