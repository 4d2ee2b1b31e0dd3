/*
 * Builds a short luggage description from optional dimensions and a weight, formatting each value
 * through the given UnitsHelper. The dimension part appears only when all three dimensions are
 * positive, and the weight part only when the weight is positive. When both parts are present, a
 * comma joins them.
 */
package com.evtevia.skypicker.model.luggage

import com.draviria.android.core.helper.UnitsHelper

class Luggage {

    companion object {

        @JvmStatic
        fun generateDescription(
            unitsHelper: UnitsHelper,
            length: Int?,
            width: Int?,
            height: Int?,
            weight: Int?,
        ): String {
            // A null, zero or negative value counts as missing, and this check is what keeps the
            // later !! calls from failing.
            val isLengthEmpty: Boolean = length?.let { it <= 0 } ?: true
            val isWidthEmpty: Boolean = width?.let { it <= 0 } ?: true
            val isHeightEmpty: Boolean = height?.let { it <= 0 } ?: true
            val isWeightEmpty: Boolean = weight?.let { it <= 0 } ?: true

            val sb = StringBuilder()

            if (!isLengthEmpty && !isWidthEmpty && !isHeightEmpty) {
                // Only the last dimension carries the unit.
                val lengthText: String = unitsHelper.formatLength(
                    value = unitsHelper.convertCentimetersToMeters(length!!.toDouble()),
                    isLongSuffix = false
                )
                val widthText: String = unitsHelper.formatLength(
                    value = unitsHelper.convertCentimetersToMeters(width!!.toDouble()),
                    isLongSuffix = false
                )
                val heightText: String = unitsHelper.formatLength(
                    value = unitsHelper.convertCentimetersToMeters(height!!.toDouble()),
                    isLongSuffix = true
                )
                sb.append(lengthText).append("×").append(widthText).append("×").append(heightText)
            }

            if (!isWeightEmpty) {
                val weightText: String = unitsHelper.formatMass(
                    value = unitsHelper.convertKilogramsToGrams(weight!!.toDouble()),
                    isLongSuffix = true
                )
                // Example: length 55, width 40, height 20 and weight 0 yield only the dimension
                // text. With all three dimensions null and weight 8, the result is the weight text
                // alone with no leading comma. With everything missing, the result is empty.
                if (sb.isNotEmpty()) {
                    sb.append(", ")
                }
                sb.append(weightText)
            }
            return sb.toString()
        }
    }
}
