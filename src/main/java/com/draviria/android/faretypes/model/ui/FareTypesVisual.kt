/*
 * Holds the display state for a fare type picker: the fare options, which are reached by iterating
 * this object, the feature rows for the chosen fare, header and cancellation texts, and a loyalty
 * banner, with lambdas that pass clicks back to the caller.
 */
package com.draviria.android.faretypes.model.ui

import android.text.Spanned
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.draviria.android.faretypes.model.logic.FareType
import com.skypicker.main.R

data class FareTypesVisual(
    private val list: List<FareTypeVisual>,
    val selectedFeatureVisuals: List<FeatureVisual>,
    val detailsHeaderText: String,
    val isFareTypeSelected: Boolean,
    val isHeadlinesShown: Boolean,
    val isCancellationInfoShown: Boolean,
    val cancellationInfo: String,
    val loyaltyBanner: LoyaltyBanner
) : Iterable<FareTypesVisual.FareTypeVisual> by list {

    /**
     * Each getter scans the list on every access and throws NoSuchElementException if that plan is
     * missing; with duplicates, the first match wins.
     */
    val saver get() = first { it.plan == FareType.Plan.SAVER }
    val standard get() = first { it.plan == FareType.Plan.STANDARD }
    val flexi get() = first { it.plan == FareType.Plan.FLEXI }

    data class FareTypeVisual(
        val plan: FareType.Plan = FareType.Plan.SAVER,
        val title: String = "",
        val price: String = "",
        @DrawableRes val icon: Int = R.drawable.ic_fare_standard,
        val loyaltyPoints: String = "",
        val isSelected: Boolean = false,
        val onClick: (type: FareType.Plan) -> Unit = {}
    )

    data class LoyaltyBanner(
        val title: String = "",
        val isVisible: Boolean = false,
        val bonusPointsMultiplier: String = ""
    )

    data class FeatureVisual(
        @DrawableRes val icon: Int,
        @ColorInt val iconColor: Int,
        val titleText: String,
        val descriptionText: String,
        val type: FeatureType,
        val subtitleTextFormatted: Spanned,
        val isFareTypeTitleVisible: Boolean,
        var onClick: () -> Unit = {}
    ) {
        // Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and
        // a copy starts with false.
        var isLast: Boolean = false
    }

    enum class FeatureType {
        KIWI_SERVICES,
        REBOOKING,
        CANCELLATION
    }
}
