package com.draviria.android.shared.units.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.draviria.android.shared.units.MeasurementSystem
import com.draviria.android.shared.units.weight.WeightFormatter
import org.koin.core.context.GlobalContext

/**
 * Formats integer as string with weight units using the [WeightFormatter] registered in Koin. If no [WeightFormatter] is registered, the value
 * is divided by 1000 and shown in kilograms.
 */
@Composable
fun formatWithUnits(
    value: Int,
    decimals: Int = 0,
    measurementSystem: MeasurementSystem? = null
): String {
    // The context itself is unused. Reading it ties recomposition to configuration changes.
    val context = context()
    // decimals and measurementSystem apply only to the Koin formatter.
    return GlobalContext.getOrNull()?.getOrNull<WeightFormatter>()?.formatWithUnits(value, decimals, measurementSystem)
        ?: formatSimplyWithUnitsWithoutKoin(value)
}

@Composable
private fun context(): Context {
    // Required to re-invoke when configuration changes.
    val localConfiguration = LocalConfiguration.current
    return LocalContext.current
}

/**
 * Integer division cuts off the remainder, so 1999 gives "1 kg" and 999 gives "0 kg".
 */
private fun formatSimplyWithUnitsWithoutKoin(value: Int) = "${value / 1000} kg"
