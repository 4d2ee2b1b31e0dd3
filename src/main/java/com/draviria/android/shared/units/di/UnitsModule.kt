package com.draviria.android.shared.units.di

import com.draviria.android.shared.units.length.LengthFormatter
import com.draviria.android.shared.units.preference.IUnitsPreferenceRepository
import com.draviria.android.shared.units.preference.UnitsPreferenceRepository
import com.draviria.android.shared.units.weight.WeightFormatter
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * The formatters read the user's units from the IUnitsPreferenceRepository that the account's
 * units preference sets.
 */
val unitsModule = module {
    singleOf(::UnitsPreferenceRepository) { bind<IUnitsPreferenceRepository>() }
    factoryOf(::LengthFormatter)
    factoryOf(::WeightFormatter)
}
