/*
 * Lists the insurance plans a passenger may hold; None means no plan.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.common

enum class InsurancePlan {
    TravelBasic, TravelPlus, TravelPlusUs, None
}
