/*
 * Holds one row of destination information: an integer title and icon resource, a description
 * text, and an optional click action that is one of three sealed cases.
 */
package com.draviria.android.exploredestination.ui.detail.model

import com.evtevia.skypicker.model.init.GeoPoint

class ExploreDestinationInformation(val titleResource: Int,
                                    val iconResource: Int,
                                    val description: String,
                                    val clickType: ClickType? = null) {

    /**
     * Because ClickType is sealed, a when over it can cover the address, phone and email cases
     * exhaustively; a null clickType means the row has no action.
     */
    sealed class ClickType {
        class AddressClickType(val location: GeoPoint, val name: String) : ClickType()
        class PhoneClickType(val number: String) : ClickType()
        class EmailClickType(val email: String) : ClickType()
    }
}
