/*
 * Declares one call that asks the screen to request location permission through a LocationHelper,
 * answering through an Observable of Boolean.
 */
package com.evtevia.skypicker.viewmodel.exploreairport

import com.draviria.android.core.helper.LocationHelper
import com.evtevia.skypicker.viewmodel.base.IBaseView
import io.reactivex.Observable

interface ITerminalMapView: IBaseView {
    fun requestLocationPermission(locationHelper: LocationHelper): Observable<Boolean>
}
