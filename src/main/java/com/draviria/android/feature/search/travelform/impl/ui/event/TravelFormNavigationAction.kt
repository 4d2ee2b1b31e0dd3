/*
 * Form-level navigation: open results with search arguments, or show an alert by string resource
 * id; as data classes, two actions with equal values compare equal.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import androidx.annotation.StringRes
import com.draviria.android.feature.search.navigation.api.IResultsNavContracts

internal sealed interface TravelFormNavigationAction {
    data class ShowResults(val arguments: IResultsNavContracts.Arguments) : TravelFormNavigationAction
    data class ShowAlertDialog(@StringRes val stringId: Int) : TravelFormNavigationAction
}
