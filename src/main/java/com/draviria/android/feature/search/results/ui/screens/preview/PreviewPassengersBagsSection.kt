/*
 * Fixed passenger selection for previews: three first-class passengers with one cabin bag and two
 * checked bags.
 */
package com.draviria.android.feature.search.results.ui.screens.preview

import com.draviria.android.feature.search.results.ui.viewmodel.PassengersBags
import com.draviria.android.feature.travelitinerary.domain.CabinClass

internal val defaultPassengersBags = PassengersBags(
	passengers = 3,
	cabinClass = CabinClass.FIRST_CLASS,
	cabinBags = 1,
	checkedBags = 2,
)
