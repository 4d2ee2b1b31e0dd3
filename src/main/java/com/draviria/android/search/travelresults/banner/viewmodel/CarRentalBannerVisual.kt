/*
 * Holds the ready-to-show texts and optional image of the car rental banner as an IResultVisual,
 * and compares by all eight fields because it is a data class.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import android.graphics.drawable.Drawable

import com.draviria.android.search.travelresults.viewmodel.IResultVisual

data class CarRentalBannerVisual(
    val title: String,
    val textCarRental: String,
    val carRentalTitle: String,
    val carRentalSubtitle: String,
    val carRentalLocationsPromotion: String,
    val carRentalPricePromotion: String,
    val carRentalButtonTitle: String,
    val image: Drawable?
) : IResultVisual
