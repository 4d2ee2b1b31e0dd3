/*
 * Registers activity-bound helpers in a Koin scope, so each scope gets its own lazily created
 * Dialogs, NavigationHelper, PickerHelper, SlidingOverlayHelper, TabNavigation and ToolbarHelper.
 * Every helper needs the owning activity, which is exposed first as a scoped AppCompatActivity
 * taken from the scope source. All other constructor arguments are resolved by type through Koin.
 */
package com.draviria.android.app.module

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.core.helper.Dialogs
import com.draviria.android.core.helper.NavigationHelper
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.core.helper.ToolbarHelper
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.app.engine.InitEngine
import com.draviria.android.booking.model.logic.steps.PassengersArgumentsFactory
import com.draviria.android.exploredestination.domain.helper.BrilabexHelper
import com.evtevia.skypicker.cache.PlacesCache
import org.koin.dsl.ScopeDSL

internal object ActivityScopeDefinitions : (ScopeDSL) -> Unit {

    override fun invoke(scopeSet: ScopeDSL) {
        // The activity that owns the scope
        scopeSet.scoped<AppCompatActivity> { getSource<AppCompatActivity>()!! }

        scopeSet.scoped { Dialogs(get<AppCompatActivity>(), get<ResourcesHelper>(), get<NetworkHelper>(), get<LocalesHelper>()) }

        // Ten dependencies are resolved here, and any type without a reachable definition makes
        // this fail on first use of NavigationHelper, not when the scope is declared.
        scopeSet.scoped { NavigationHelper(get<AppCompatActivity>(), get<ResourcesHelper>(), get<LocalesHelper>(), get<ICurrencyHelper>(), get<UnitsHelper>(), get<FeatureConfig>(), get<BrilabexHelper>(), get<PlacesCache>(), get<InitEngine>(), get<PassengersArgumentsFactory>()) }

        scopeSet.scoped { PickerHelper(get<AppCompatActivity>(), get<DeviceHelper>()) }

        scopeSet.scoped { SlidingOverlayHelper(get<AppCompatActivity>(), get<DeviceHelper>()) }

        scopeSet.scoped { TabNavigation(get<AppCompatActivity>()) }

        scopeSet.scoped { ToolbarHelper(get<AppCompatActivity>(), get<ResourcesHelper>()) }
    }
}
