package com.draviria.android.feature.mmb.bookingdetails.api.domain.model.passengerdetails

/**
 * The passenger's travel insurance; a null [type] means the answer named none.
 */
data class Insurance(
    val type: Type?,
    val isChangeAvailable: Boolean,
) {
    enum class Type {
        None,
        AxaBasic,
        AxaUs,
        AxaPlus,
        Unknown,
    }
}
