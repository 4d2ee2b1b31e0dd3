// Stands in for the renamed travel-guide SDK's entry point com.brilabex.travel.sdk.Sdk (not served here). It keeps
// the context and the language it was built for; its places and tours services have no data here.
package com.brilabex.travel.sdk

import android.content.Context
import com.brilabex.travel.sdk.places.facade.PlacesFacade
import com.brilabex.travel.sdk.tours.facade.ToursFacade

class Sdk(
    val context: Context,
    val languageCode: String
) {
    val placesFacade = PlacesFacade()
    val toursFacade = ToursFacade()
}
