/*
 * Koin scope block that registers AncillariesNavigationHelper as a scoped definition, built from
 * the AppCompatActivity, tab navigation contracts and web view navigation contracts that the same
 * scope must provide.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.di

import androidx.appcompat.app.AppCompatActivity
import com.draviria.android.feature.ancillaries.farelock.order.impl.navigation.AncillariesNavigationHelper
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.webview.api.navigation.IWebViewNavContracts
import org.koin.dsl.ScopeDSL

internal object AncillariesNavigationHelperScope : (ScopeDSL) -> Unit {
    override fun invoke(scopeDSL: ScopeDSL) {
        with(scopeDSL) {
            // A scoped definition creates one helper per scope instance and reuses it on later
            // lookups until that scope is closed.
            scoped {
                AncillariesNavigationHelper(
                    get<AppCompatActivity>(),
                    get<ITabNavigationContracts>(),
                    get<IWebViewNavContracts>()
                )
            }
        }
    }
}
