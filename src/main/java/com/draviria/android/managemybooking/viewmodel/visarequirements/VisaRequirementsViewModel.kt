/*
 * Builds the visa warning texts for a multi-flight pack that has self-transfers.
 * setMultiFlightPack stores the pack and fills two LiveData strings. One names the distinct
 * transfer places and the other names the distinct final destinations, each written as "country
 * (city)" inside a singular or plural resource string. hasInformationToShow turns true once either
 * string is non-empty. onSelfTransferClick later reads the stored pack to pass its transfer
 * airports on.
 */
package com.draviria.android.managemybooking.viewmodel.visarequirements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.extension.mediatorLiveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.model.EmptyArguments
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.viewmodel.SelfTransferViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.cache.PlacesCache
import com.evtevia.skypicker.model.common.MultiFlightPack

class VisaRequirementsViewModel(savedState: SavedStateHandle,
        private val placesCache: PlacesCache,
        private val resources: ResourcesHelper) : BaseViewModel<EmptyArguments>(savedState) {

    val transferDescription: LiveData<String> by liveData()

    val destinationDescription: LiveData<String> by liveData()

    /**
     * This only ever sets true. An empty string leaves the current value alone, so the flag stays
     * unset until a non-empty text arrives, and it stays true after a later pack that has no text.
     */
    val hasInformationToShow: MediatorLiveData<Boolean> by mediatorLiveData {
        addSource(transferDescription) { value ->
            if (value.isNotEmpty()) {
                this.value = true
            }
        }
        addSource(destinationDescription) { value ->
            if (value.isNotEmpty()) {
                this.value = true
            }
        }
    }

    private var multiFlightPack: MultiFlightPack? = null

    /**
     * A null pack is stored, but it leaves both descriptions at their previous values.
     */
    fun setMultiFlightPack(value: MultiFlightPack?) {
        multiFlightPack = value
        value?.let {
            handleTransfers(it)
            handleDestinations(it)
        }
    }

    override fun createDefaultArguments() = EmptyArguments()

    private fun handleTransfers(multiFlightPack: MultiFlightPack) {
        // distinct runs after formatting, so two transfers through the same place give one name.
        val transferCities = multiFlightPack.transferFlights.map { assemblePlaceName(it.departureCity) }.distinct()

        val transferText = createMultiString(
                R.string.mobile_multi_modal_self_transfer_visa_alert_transit_one,
                R.string.mobile_multi_modal_self_transfer_visa_alert_transit_multiple,
                transferCities).takeIf { transferCities.isNotEmpty() } ?: ""
        setValue(transferDescription, transferText)
    }

    fun onSelfTransferClick() {
        // Airport codes are not deduplicated, and nothing is sent while no pack is set.
        multiFlightPack?.transferFlights?.map { it.departureAirport }?.let { airportCodes ->
            sendNavigationAction(NavigationAction.SelfTransferAction(SelfTransferViewModel.Arguments(airportCodes)))
        }
    }

    fun onGuideClick() {
        sendNavigationAction(NavigationAction.GuideAction)
    }

    private fun handleDestinations(multiFlightPack: MultiFlightPack) {
        // Each flight's arrival city is listed, and repeated places collapse to one entry.
        val finalDestinations = multiFlightPack.multiFlights.map { assemblePlaceName(it.arrivalCityId) }.distinct()

        val destinationText = createMultiString(
                R.string.mobile_multi_modal_self_transfer_visa_alert_enter_destination_one,
                R.string.mobile_multi_modal_self_transfer_visa_alert_enter_destination_multiple,
                finalDestinations).takeIf { finalDestinations.isNotEmpty() } ?: ""
        setValue(destinationDescription, destinationText)
    }

    private fun assemblePlaceName(cityId: String): String {
        val cityName = placesCache.getCityNameByPlaceId(cityId) ?: ""
        val countryName = placesCache.getCountryNameByPlaceId(cityId) ?: ""
        // A missing name becomes empty, so a country "X" with an unknown city yields "X ()".
        return "$countryName ($cityName)"
    }

    /**
     * For example, ["A","B","C"] fills the plural resource with "A, B" and "C", because
     * joinToString uses ", " by default. Two values are passed as they are, and one value uses the
     * singular resource.
     */
    private fun createMultiString(singularResource: Int, pluralResource: Int, values: List<String>): String {
        return when {
            values.isEmpty() -> ""
            values.size == 1 -> resources.getString(singularResource, values.first())
            values.size == 2 -> resources.getString(pluralResource, values[0], values[1])
            else -> {
                val lastPart = values.last()
                val restCommaSeparated = values.subList(0, values.lastIndex).joinToString()
                resources.getString(pluralResource, restCommaSeparated, lastPart)
            }
        }
    }

    sealed class NavigationAction : BaseNavigationAction() {
        data class SelfTransferAction(val arguments: SelfTransferViewModel.Arguments) : NavigationAction()

        object GuideAction : NavigationAction()
    }
}
