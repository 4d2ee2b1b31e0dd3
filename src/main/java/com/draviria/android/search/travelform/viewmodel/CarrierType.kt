/*
 * Lists the three vehicle types, each pairing a string id with a string resource for its label.
 */
package com.draviria.android.search.travelform.viewmodel

import com.skypicker.main.R

enum class CarrierType(private val id: String, private val description: Int) {

    PLANE("aircraft", R.string.mobile_vehicle_type_plane),
    TRAIN("train", R.string.mobile_vehicle_type_train),
    BUS("bus", R.string.mobile_vehicle_type_bus)
}
