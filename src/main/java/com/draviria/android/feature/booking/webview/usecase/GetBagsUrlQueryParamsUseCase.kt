/*
 * Turns the search's cabin and checked bag totals into a per-passenger query value, or null when
 * neither total is above zero. Each total is spread over adults plus children by
 * distributeBaggageEqually, capped at one cabin bag and two checked bags per passenger. The two
 * lists are then paired by position and joined, and the delimiter marks where adults end and
 * children start.
 */
package com.draviria.android.feature.booking.webview.usecase

import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import kotlin.math.min

class GetBagsUrlQueryParamsUseCase {

    /**
     * Example: 3 adults, 1 child, 3 cabin and 5 checked bags give cabin [1,1,1,0] and checked
     * [2,1,1,1], so the result is "1.2_1.1_1.1-0.1". With no passengers both lists are empty and
     * the result is an empty string, not null.
     */
    internal operator fun invoke(baggageArgs: BaggageSearchArguments): String? {
        if (hasNoBaggage(baggageArgs)) {
            return null
        }

        val cabinBagDistributionPerPassenger = distributeByBaggageType(baggageArgs, BaggageType.CabinBag)
        val checkedBagDistributionPerPassenger = distributeByBaggageType(baggageArgs, BaggageType.CheckedBaggage)

        return formatToSearchBagsQueryParam(
            cabinBags = cabinBagDistributionPerPassenger,
            checkedBaggage = checkedBagDistributionPerPassenger,
            baggageArgs = baggageArgs
        )
    }

    // One "cabin.checked" entry per passenger, '_' between passengers and '-' between the adults and the children.
    private fun formatToSearchBagsQueryParam(
        cabinBags: List<Int>,
        checkedBaggage: List<Int>,
        baggageArgs: BaggageSearchArguments
    ) = buildString {
        cabinBags.zip(checkedBaggage)
            .forEachIndexed { index, (cabinBagFor, checkedBagFor) ->
                append("$cabinBagFor.$checkedBagFor")
                appendDelimiter(
                    baggageArgs = baggageArgs,
                    index = index
                )
            }
    }

    private fun StringBuilder.appendDelimiter(
        baggageArgs: BaggageSearchArguments,
        index: Int,
    ) {
        // Only passengers who are not last get a delimiter. With no adults, adultCount - 1 is -1,
        // so every delimiter is '_'.
        if (index < totalPassengersCount(baggageArgs) - 1) {
            if (index == baggageArgs.adultCount.minus(1) && baggageArgs.childrenCount > 0) {
                append('-')
            } else {
                append('_')
            }
        }
    }

    private fun distributeByBaggageType(
        baggageArgs: BaggageSearchArguments,
        baggageType: BaggageType
    ) = distributeBaggageEqually(
        piecesOfBaggage = getBaggageCount(baggageArgs, baggageType),
        numberOfPeople = totalPassengersCount(baggageArgs),
        maxPerPerson = baggageType.maxBaggageCountPerPassenger
    )

    // Leftover pieces go one each to the first passengers still below the limit.
    private fun distributeBaggageEqually(
        piecesOfBaggage: Int,
        numberOfPeople: Int,
        maxPerPerson: Int
    ): List<Int> {
        if (numberOfPeople == 0) return emptyList()

        // Everyone starts with the even share, cut to the limit, and pieces that still do not fit
        // after the top-up pass are not placed. Example: 7 checked bags for 2 passengers give
        // min(3, 2) = 2 each with 3 remaining, and the result is [2, 2].
        val initialDistribution = min(piecesOfBaggage / numberOfPeople, maxPerPerson)
        val distribution = MutableList(numberOfPeople) { initialDistribution }
        var remainingBaggage = piecesOfBaggage - initialDistribution * numberOfPeople

        return distribution.map {
            if (remainingBaggage > 0 && it < maxPerPerson) {
                remainingBaggage -= 1
                it + 1
            } else {
                it
            }
        }
    }

    private fun hasNoBaggage(baggageArgs: BaggageSearchArguments) =
        (baggageArgs.cabinBaggageCount == null || baggageArgs.cabinBaggageCount == 0)
                && (baggageArgs.checkedBaggageCount == null || baggageArgs.checkedBaggageCount == 0)

    private fun totalPassengersCount(baggageArgs: BaggageSearchArguments) =
        baggageArgs.adultCount + baggageArgs.childrenCount

    private fun getBaggageCount(baggageArgs: BaggageSearchArguments, baggageType: BaggageType) =
        when (baggageType) {
            // A null count is treated as zero pieces.
            BaggageType.CabinBag -> baggageArgs.cabinBaggageCount ?: 0
            BaggageType.CheckedBaggage -> baggageArgs.checkedBaggageCount ?: 0
        }

    private sealed class BaggageType(val maxBaggageCountPerPassenger: Int) {
        data object CabinBag : BaggageType(1)
        data object CheckedBaggage : BaggageType(2)
    }
}
