/*
 * Builds LoyaltyPoints from a loyalty query response. For each fare-type block in the response, it
 * adds up segment points per passenger category and the points of the non-fare-type ancillaries.
 * It reads the plan and the plan's own points from the fare-type ancillary. An entry is marked
 * selected when its plan matches the bundle chosen in the ancillaries engine. The valid flag comes
 * from feature config, not from the response.
 */
package com.draviria.android.loyalty.model.logic

import com.draviria.android.ancillaries.engine.BookingAncillariesEngine
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.faretypes.model.logic.FareType
import com.draviria.android.loyalty.model.logic.LoyaltyPoints.Points
import com.draviria.android.loyalty.model.network.AncillaryCategory
import com.draviria.android.loyalty.model.network.CheckPoints
import com.draviria.android.loyalty.model.network.LoyaltyPointsQueryComposition

class LoyaltyPointsFactory(
    private val bookingAncillariesEngine: BookingAncillariesEngine,
    private val featureConfig: FeatureConfig
) {
    fun from(response: LoyaltyPointsQueryComposition): LoyaltyPoints {

        // This is read once, so every entry is compared against the same selection.
        val selectedFareType = bookingAncillariesEngine.selectedAncBundle

        // Missing blocks are dropped, so the list can hold fewer than three entries. Order stays
        // saver, standard, flexi.
        val fareTypesPoints = listOfNotNull(
            response.saverFareType,
            response.standardFareType,
            response.flexiFareType
        ).map { checkPoints ->
            val segmentPoints = getSegmentPoints(checkPoints, checkPoints.passengers)
            val ancillariesPoints = getAncPoints(checkPoints)
            val fareTypeAnc = checkPoints.ancillaries?.find { it.category == AncillaryCategory.FARE_TYPE }

            // An entry without a fare-type ancillary is treated as SAVER and gets zero base
            // points.
            val plan = fareTypeAnc?.let { FareType.Plan.from(it.option) } ?: FareType.Plan.SAVER

            LoyaltyPoints.FareTypes.FareType(
                plan = plan,
                isSelected = (selectedFareType.fareType ?: FareType.Plan.SAVER) == plan,
                points = fareTypeAnc?.let { Points(it.price.points.total) } ?: Points(),
                ancillariesPoints = ancillariesPoints,
                segmentPoints = segmentPoints
            )
        }

        return LoyaltyPoints(
            fareTypesPoints = LoyaltyPoints.FareTypes(fareTypesPoints),
            bonusPointsMultiplier = response.parameters.totalBonusMultiplier,
            isValid = featureConfig.isLoyaltyPointsCollectionEnabled
        )
    }

    private fun getSegmentPoints(points: CheckPoints, passengers: List<CheckPoints.Passenger>): Points {
        // Example: 2 adults and 1 child, with two segments each priced 100 adult and 50 child,
        // give 2×100 + 1×50 = 250 per segment, so 500 in total.
        return Points(points.segments.fold(0) { acc, segment ->
            acc + passengers.getAdults().size * segment.pricing.adult.points.total +
                    passengers.getChildren().size * segment.pricing.child.points.total +
                    passengers.getInfants().size * segment.pricing.infant.points.total
        })
    }

    private fun getAncPoints(points: CheckPoints): Points {
        return Points(
            points.ancillaries?.filter { it.category != AncillaryCategory.FARE_TYPE }?.fold(0) { acc, ancillary ->
                acc + ancillary.price.points.total
            } ?: 0
        )
    }
}
