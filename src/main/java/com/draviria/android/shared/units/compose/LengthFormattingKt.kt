package com.draviria.android.shared.units.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.shared.units.MeasurementSystem
import com.draviria.android.shared.units.R
import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.units.length.Length
import kotlin.math.roundToInt
import org.koin.core.context.GlobalContext

/**
 * Formats int value as string with length unit if length distance formatter is declared in Koin. Otherwise default formatting of number and
 * unit is used.
 */
@Composable
fun formatWithUnits(
    value: Int,
    unit: LengthFormatter.Unit,
    precision: Int = 0,
    system: MeasurementSystem? = null
): String {
    // Read even when Koin formats the value, so this composable still recomposes on configuration
    // changes.
    val context = context()
    // precision and system only apply to the Koin formatter. The fallback ignores them.
    return GlobalContext.getOrNull()?.getOrNull<LengthFormatter>()?.formatWithUnits(Length.centimeters(value), unit, precision, system)
        ?: formatWithUnitsWithoutKoin(value, context, unit)
}

/**
 * Formats value for desired unit using Application computational logic.
 */
private fun formatWithoutKoin(value: Int, unit: LengthFormatter.Unit): String {
    // Distance turns centimetres into whole kilometres, for example 250_000 becomes 2.5, which
    // rounds to 3. Dimension stays in centimetres as given.
    return when (unit) {
        // The distance is saved in centimeters.
        LengthFormatter.Unit.Distance -> (value / 100_000.0).roundToInt().toString()
        // The dimension is saved in centimeters.
        LengthFormatter.Unit.Dimension -> value.toString()
    }
}

private fun formatWithUnitsWithoutKoin(value: Int, context: Context, unit: LengthFormatter.Unit): String {
    val unitString = when (unit) {
        // The distance is saved in centimeters.
        LengthFormatter.Unit.Distance -> context.getString(R.string.android_kilometer_unit)
        // The dimension is saved in centimeters.
        LengthFormatter.Unit.Dimension -> context.getString(R.string.android_centimeter_unit)
    }
    // The number, a space, then the localized unit string.
    return "${formatWithoutKoin(value, unit)} $unitString"
}

@Composable
private fun context(): Context {
    // Required to re-invoke when configuration changes.
    val localConfiguration = LocalConfiguration.current
    return LocalContext.current
}
