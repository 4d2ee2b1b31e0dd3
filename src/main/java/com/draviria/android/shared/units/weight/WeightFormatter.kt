/*
 * Formats a weight in grams as kilograms or pounds followed by the unit text. The system comes
 * from the user's units preference, read at each call, unless the caller passes an override.
 */
package com.draviria.android.shared.units.weight

import android.content.Context
import com.draviria.android.shared.units.MeasurementSystem
import com.draviria.android.shared.units.R
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import java.math.BigDecimal
import java.math.RoundingMode

class WeightFormatter(
    context: Context,
    private val unitsPreferenceRepository: IUnitsPreferenceRepository
) {

    /**
     * The unit texts are read from resources on first use and then kept.
     */
    private val kilogramUnit by lazy { context.getString(R.string.android_kilogram_unit) }
    private val poundUnit by lazy { context.getString(R.string.android_pound_unit) }

    /**
     * Read on every call, so a changed preference applies without recreating the formatter.
     */
    private val localeSystem: MeasurementSystem
        get() = if (unitsPreferenceRepository.isUsingMetricSystem().value) {
            MeasurementSystem.Metric
        } else {
            MeasurementSystem.Imperial
        }

    /**
     * [grams] in kilograms or pounds with their unit, e.g. 2000 gives "2 kg" or "4 lb".
     */
    fun formatWithUnits(grams: Int, decimalPlaces: Int = 0, overrideSystem: MeasurementSystem? = null): String =
        when (overrideSystem ?: localeSystem) {
            MeasurementSystem.Metric -> formatDecimal(grams / 1000.0, decimalPlaces) + " " + kilogramUnit
            // Uses 453.592 grams to the pound: 1000 g gives 2.2046…, which rounds to 2 lb with no
            // decimal places.
            MeasurementSystem.Imperial -> formatDecimal(grams / 453.592, decimalPlaces) + " " + poundUnit
        }

    /**
     * BigDecimal.valueOf takes the double's shortest text form, so rounding works on the digits
     * shown. HALF_UP rounds 2.5 up to 3, and toPlainString avoids exponent form; for example,
     * 2.2046 with one place gives 2.2.
     */
    private fun formatDecimal(value: Double, decimalPlaces: Int) = BigDecimal.valueOf(value)
        .setScale(decimalPlaces, RoundingMode.HALF_UP)
        .toPlainString()
}
