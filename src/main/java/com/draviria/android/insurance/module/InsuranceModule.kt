/*
 * Koin wiring for the insurance feature: the two engines are shared singletons, while the offer,
 * visual and tracking factories and the event tracker are built anew on each injection.
 */
package com.draviria.android.insurance.module

import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.insurance.engine.InsuranceOffersEngine
import com.draviria.android.insurance.model.logic.InsuranceOffersFactory
import com.draviria.android.insurance.model.view.InsuranceBenefitVisualFactory
import com.draviria.android.insurance.model.view.InsuranceButtonVisualFactory
import com.draviria.android.insurance.model.view.InsuranceVisualFactory
import com.draviria.android.insurance.tracking.InsuranceEventFactory
import com.draviria.android.insurance.tracking.InsuranceEventTracker
import com.squareup.moshi.Moshi
import com.evtevia.skypicker.engine.ExtrasEngine
import org.koin.dsl.module

val insuranceModule = module {
    // Moshi and PreferencesHelper are not declared here, so another loaded module must provide
    // them or resolution fails at runtime.
    single<ExtrasEngine> { ExtrasEngine(get<Moshi>(), get<PreferencesHelper>()) }
    single { InsuranceOffersEngine() }
    factory { InsuranceOffersFactory() }

    // Each get() resolves by that constructor parameter's type.
    factory { InsuranceVisualFactory(get(), get()) }
    factory { InsuranceBenefitVisualFactory(get()) }
    factory { InsuranceButtonVisualFactory(get(), get()) }
    factory { InsuranceEventTracker(get(), get()) }
    factory { InsuranceEventFactory(get()) }
}
