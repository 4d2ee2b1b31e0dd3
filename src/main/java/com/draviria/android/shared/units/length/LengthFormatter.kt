/*
 * Turns a Length into display text: kilometers or miles for distances, and centimeters or inches
 * for dimensions. The measurement system is the override when one is given, and otherwise the
 * repository's metric flag. format converts the length, rounds it half-up to the requested places
 * and prints it without an exponent. formatWithUnits adds a space and the matching unit string,
 * which is loaded from resources on first use.
 */
package com.draviria.android.shared.units.length

import android.content.Context
import com.draviria.android.shared.units.MeasurementSystem
import com.draviria.android.shared.units.R
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import java.math.BigDecimal
import java.math.RoundingMode

class LengthFormatter(
    context: Context,
    private val unitsPreferenceRepository: IUnitsPreferenceRepository
) {

    companion object {}

    enum class Unit {
        Distance, Dimension
    }

    private val kilometerUnit by lazy { context.getString(R.string.android_kilometer_unit) }
    private val centimeterUnit by lazy { context.getString(R.string.android_centimeter_unit) }
    private val mileUnit by lazy { context.getString(R.string.android_mile_unit) }
    private val inchUnit by lazy { context.getString(R.string.android_inch_unit) }

    /**
     * The flag is read on every access, so a preference change takes effect on the next call
     * without rebuilding the formatter.
     */
    private val localeSystem: MeasurementSystem
        get() = if (unitsPreferenceRepository.isUsingMetricSystem().value) {
            MeasurementSystem.Metric
        } else {
            MeasurementSystem.Imperial
        }

    fun formatWithUnits(
        length: Length,
        unit: Unit,
        decimalPlaces: Int = 0,
        overrideSystem: MeasurementSystem? = null
    ): String {
        // The number and the suffix each work out the system separately, so with no override the
        // preference is read twice.
        return format(length, unit, decimalPlaces, overrideSystem) + " " +
            getUnitSuffix(unit, overrideSystem)
    }

    fun format(
        length: Length,
        unit: Unit,
        decimalPlaces: Int = 0,
        overrideSystem: MeasurementSystem? = null
    ): String {
        val system = overrideSystem ?: localeSystem
        return when (unit) {
            Unit.Distance -> when (system) {
                MeasurementSystem.Metric -> formatDecimal(length.inKilometers(), decimalPlaces)
                MeasurementSystem.Imperial -> formatDecimal(length.inMiles(), decimalPlaces)
            }

            Unit.Dimension -> when (system) {
                // Centimeters are already the stored unit, so the metric dimension path only
                // widens the Int to Double.
                MeasurementSystem.Metric -> formatDecimal(length.centimeters.toDouble(), decimalPlaces)
                MeasurementSystem.Imperial -> formatDecimal(length.inInches(), decimalPlaces)
            }
        }
    }

    /**
     * BigDecimal.valueOf starts from the double's shortest decimal form, so 1.005 with 2 places
     * gives 1.01 and 2.5 with 0 places gives 3.
     */
    private fun formatDecimal(value: Double, decimalPlaces: Int) = BigDecimal.valueOf(value)
        .setScale(decimalPlaces, RoundingMode.HALF_UP)
        .toPlainString()

    private fun getUnitSuffix(unit: Unit, overrideSystem: MeasurementSystem?): String {
        val system = overrideSystem ?: localeSystem
        return when (unit) {
            Unit.Distance -> when (system) {
                MeasurementSystem.Metric -> kilometerUnit
                MeasurementSystem.Imperial -> mileUnit
            }

            Unit.Dimension -> when (system) {
                MeasurementSystem.Metric -> centimeterUnit
                MeasurementSystem.Imperial -> inchUnit
            }
        }
    }

    /**
     * For example, 150000 cm is 1500.0 m, which is 1.5 km.
     */
    private fun Length.inKilometers(): Double =
        inMeters() / 1000

    /**
     * 1.5 km divided by 1.60934 is about 0.932 miles.
     */
    private fun Length.inMiles(): Double =
        inKilometers() / 1.60934

    /**
     * For example, 254 cm divided by 2.54 is 100.0 inches.
     */
    private fun Length.inInches(): Double =
        centimeters / 2.54

    /**
     * The 100.0 literal makes this a floating-point division, so 150 cm gives 1.5 rather than 1.
     */
    private fun Length.inMeters(): Double =
        centimeters / 100.0
}
