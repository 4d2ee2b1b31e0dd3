/*
 * Builds the analytics event objects for the explore-destination screens, turning screen data into
 * the event models' fields. Half of the builders set fields directly from their arguments or from
 * fixed values. The rest also read string resources for labels, and the tour builder additionally
 * uses the currency helper and the A/B test config. No state is kept between calls, so the
 * builders can be called in any order.
 */
package com.draviria.android.exploredestination.domain.tracker

import com.draviria.android.core.abtest.ToursProvidersAbTest
import com.draviria.android.core.helper.AbTestConfig
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.exploredestination.ui.detail.model.ExploreDestinationListPlace
import com.draviria.android.exploredestination.ui.main.model.ExploreDestinationTour
import com.draviria.android.exploredestination.ui.main.widget.TopDestinationsList
import com.skypicker.main.R
import com.brilabex.travel.sdk.places.model.Category
import com.brilabex.travel.sdk.places.model.Place
import com.evtevia.skypicker.logging.event.model.DestinationFilterSet
import com.evtevia.skypicker.logging.event.model.DestinationListItemSelected
import com.evtevia.skypicker.logging.event.model.DestinationMapOpened
import com.evtevia.skypicker.logging.event.model.DestinationOpened
import com.evtevia.skypicker.logging.event.model.DestinationPoiDetailSelected
import com.evtevia.skypicker.logging.event.model.DestinationSearchTripsPressed
import com.evtevia.skypicker.logging.event.model.DestinationServiceOptionChosen
import com.evtevia.skypicker.logging.event.model.DestinationShowMorePressed
import com.evtevia.skypicker.logging.event.model.enums.Source

class ExploreDestinationEventFactory(
    private val abTestConfig: AbTestConfig,
    private val currencyHelper: ICurrencyHelper,
    private val resources: ResourcesHelper
) {

    /**
     * Takes no input: the list type is always PEREX and reachedEnd is left null.
     */
    fun createShowMoreClickedEvent(): DestinationShowMorePressed {
        return DestinationShowMorePressed(
            listType = DestinationShowMorePressed.ListType.PEREX,
            reachedEnd = null,
        )
    }

    /**
     * Both service-option events carry a string resource value as their label, so the text comes
     * from resources rather than from a code constant.
     */
    fun createOrderTaxiEvent(): DestinationServiceOptionChosen {
        return DestinationServiceOptionChosen(
            resources.getString(R.string.value_transportation)
        )
    }

    fun createRentalCarEvent(): DestinationServiceOptionChosen {
        return DestinationServiceOptionChosen(
            resources.getString(R.string.value_car_rental)
        )
    }

    fun createTourSelectedEvent(
        index: Int,
        tour: ExploreDestinationTour,
        source: DestinationListItemSelected.Source
    ): DestinationListItemSelected {
        // provider reflects the A/B test variant at the moment of the event, not a provider read
        // from the tour itself.
        val toursProvidersVariant = abTestConfig.toursProvidersVariant
        // Tour prices are treated as USD, converted to euros by the currency helper, then narrowed
        // to Float for the event.
        val price = currencyHelper.convertProvidedToEuro(tour.tour.price, "USD").toFloat()
        return DestinationListItemSelected(
            listType = DestinationListItemSelected.ListType.TOURS,
            index = index,
            price = price,
            source = source,
            provider = getEventRepresentation(toursProvidersVariant),
            tagAccordance = null
        )
    }

    /**
     * Attraction selections record only the list position and the source; price, provider and tag
     * accordance are all null.
     */
    fun createAttractionSelectedEvent(
        index: Int,
        source: DestinationListItemSelected.Source
    ): DestinationListItemSelected {
        return DestinationListItemSelected(
            listType = DestinationListItemSelected.ListType.ATTRACTIONS,
            index = index,
            price = null,
            source = source,
            provider = null,
            tagAccordance = null
        )
    }

    fun createAttractionDetailSelected(
        poi: ExploreDestinationListPlace,
        source: ExploreDestinationEventTracker.ExploreDestinationSource
    ): DestinationPoiDetailSelected {
        // Category names are lowercased, so a category named Museum is recorded as museum. The
        // rating is narrowed to Float, and the source's string resource becomes navigationSource.
        return DestinationPoiDetailSelected(
            poiId = poi.id,
            poiName = poi.name,
            poiCategories = poi.categories.map { it.name.lowercase() },
            poiRating = poi.rating.toFloat(),
            navigationSource = resources.getString(source.stringResourceId)
        )
    }

    fun createDestinationDetailSelected(
        place: Place,
        source: ExploreDestinationEventTracker.ExploreDestinationSource
    ): DestinationPoiDetailSelected {
        // Builds the same event shape as createAttractionDetailSelected, but reads the fields from
        // a Place instead of a list item.
        return DestinationPoiDetailSelected(
            poiId = place.id,
            poiName = place.name,
            poiCategories = place.categories.map { it.name.lowercase() },
            poiRating = place.rating.toFloat(),
            navigationSource = resources.getString(source.stringResourceId)
        )
    }

    fun createSearchTripClickedEvent(
        placeId: String,
        stops: Float
    ): DestinationSearchTripsPressed {
        // placeId is recorded as the event's dst field.
        return DestinationSearchTripsPressed(
            dst = placeId,
            price = stops,
        )
    }

    fun createDestinationOpenedEvent(
        destination: String,
        deeplinked: Boolean,
        source: Source
    ): DestinationOpened {
        // The deeplinked flag is stored in the event's exist field.
        return DestinationOpened(
            destination = destination,
            exist = deeplinked,
            source = source,
        )
    }

    fun createExploreOtherDestinationEvent(
        itemData: TopDestinationsList.ItemClickData,
        currentPlaceTags: List<String>
    ): DestinationListItemSelected {
        return DestinationListItemSelected(
            listType = DestinationListItemSelected.ListType.SIMILAR_DESTINATIONS,
            index = itemData.index,
            tagAccordance = currentPlaceTags.intersect(itemData.destination.tags).size,
            price = null,
            source = DestinationListItemSelected.Source.EXPLORE_DESTINATION,
            provider = null,
        )
    }

    fun createDestinationFilterSetEvent(categories: List<Category>): DestinationFilterSet {
        // Lowercased names are joined with a comma and a space, so categories Museum and Park
        // become "museum, park".
        return DestinationFilterSet(
            category = categories.joinToString(", ") { it.name.lowercase() }
        )
    }

    fun createMapOpenedEvent(source: ExploreDestinationEventTracker.ExploreDestinationSource): DestinationMapOpened {
        // The event carries only the source's string resource text.
        return DestinationMapOpened(
            resources.getString(source.stringResourceId)
        )
    }

    private fun getEventRepresentation(value: ToursProvidersAbTest.ToursValue): String {
        // The when has no else branch, so adding a ToursValue variant stops compilation until it
        // is mapped to a label here.
        return when (value) {
            ToursProvidersAbTest.ToursValue.GET_YOUR_RIDE -> resources.getString(R.string.value_get_your_guide)
            ToursProvidersAbTest.ToursValue.VIATOR -> resources.getString(R.string.value_viator)
        }
    }
}
