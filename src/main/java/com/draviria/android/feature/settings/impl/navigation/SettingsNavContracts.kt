/*
 * Connects the settings feature to app navigation by handing graph building to the
 * settingsNavigation extension on NavGraphBuilder, together with the currency contracts given to
 * the constructor.
 */
package com.draviria.android.feature.settings.impl.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.draviria.android.feature.currency.api.navigation.ICurrencyNavContracts
import com.draviria.android.feature.settings.api.navigation.ISettingsNavContracts
import com.draviria.android.feature.settings.impl.ui.settingsNavigation

public class SettingsNavContracts(
	private val currencyNavContracts: ICurrencyNavContracts,
) : ISettingsNavContracts {

	override fun navigationGraph(navGraphBuilder: NavGraphBuilder, navController: NavController) {
		// The caller supplies the builder and the controller on each call, while the currency
		// contracts are held here.
		navGraphBuilder.settingsNavigation(navController, currencyNavContracts)
	}
}
