package com.draviria.android.shared.units.di

import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.units.weight.WeightFormatter
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * The formatters read the user's units from the IUnitsPreferenceRepository that the account's
 * units preference provides.
 */
val unitsModule = module {
    factoryOf(::LengthFormatter)
    factoryOf(::WeightFormatter)
}
