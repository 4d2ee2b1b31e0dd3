/*
 * Navigation requests for the travel type and passengers/bags controls: open the travel type
 * picker with a TravelType, or the passengers and bags picker with its arguments object.
 */
package com.draviria.android.feature.search.travelform.impl.ui.event

import com.draviria.android.feature.search.passengersbagspicker.api.IPassengersBagsPickerNavContracts
import com.draviria.android.feature.travelitinerary.domain.TravelType

internal sealed interface TravelTypePassengersBagsNavigationAction {
    class ShowTravelTypePicker(val travelType: TravelType) : TravelTypePassengersBagsNavigationAction
    class ShowPassengersBagsPicker(val arguments: IPassengersBagsPickerNavContracts.Arguments) : TravelTypePassengersBagsNavigationAction
}
