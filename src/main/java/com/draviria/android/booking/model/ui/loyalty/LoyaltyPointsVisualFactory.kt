/*
 * Turns a LoyaltyPoints result into a LoyaltyPointsVisual. Valid points produce a subtotal
 * sentence with the number in bold and an underlined more-info label, and visibility comes from
 * the feature config. Invalid points keep the previous visual but hide it.
 */
package com.draviria.android.booking.model.ui.loyalty

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.loyalty.model.logic.LoyaltyPoints
import com.skypicker.main.R
import com.evtevia.skypicker.utils.text.CustomTypefaceSpan

class LoyaltyPointsVisualFactory(
    private val resources: ResourcesHelper,
    private val featureConfig: FeatureConfig
) {

    fun from(previousVisual: LoyaltyPointsVisual, loyaltyPoints: LoyaltyPoints): LoyaltyPointsVisual {
        if (loyaltyPoints.isValid) {
            val totalPointsSpan = SpannableStringBuilder()

            val pointsCount = loyaltyPoints.getTotal().value
            val totalPoints = formatSubtotalText(pointsCount)
            // The bold span covers the first place the number's digits appear in the localized
            // text. For a text like "Earn 25 points", the span runs from index 5 to index 7.
            val pointsCountStart = totalPoints.indexOf(pointsCount.toString())
            val pointsCountEnd = pointsCountStart + pointsCount.toString().length

            totalPointsSpan.append(totalPoints)
            totalPointsSpan.setSpan(
                CustomTypefaceSpan(Typeface.create(resources.boldFont, Typeface.BOLD)),
                pointsCountStart,
                pointsCountEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Visibility follows the collection flag rather than the validity check, so valid
            // points can still be hidden.
            val info = featureConfig.isLoyaltyPointsCollectionEnabled
            val moreInfo: Spannable =
                SpannableString.valueOf(resources.getString(R.string.mobile_booking_loyalty_program_subtotal_how_much_button))
            moreInfo.setSpan(UnderlineSpan(), 0, moreInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return LoyaltyPointsVisual(info, moreInfo, totalPointsSpan)
        } else {
            // Keeps the previous strings, so only visibility changes.
            return previousVisual.copy(isVisible = false)
        }
    }

    private fun formatSubtotalText(points: Int): String {
        return resources.getString(
            if (points == 1) {
                R.string.mobile_booking_loyalty_program_subtotal_one_point_text
            } else {
                R.string.mobile_booking_loyalty_program_subtotal_text
            },
            points.toString()
        )
    }
}
