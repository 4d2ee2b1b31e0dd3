/*
 * Holds layover display data; two flags derive from constructor values when the object is built.
 */
package com.draviria.android.search.traveldetail.viewmodel

import com.draviria.android.guarantee.model.logic.PaidGuarantee
import com.draviria.mobile.util.model.JsonObject

data class SectorLayoverDetailVisual(
    val duration: String = "",
    val isRecheckBaggageNeeded: Boolean = false,
    val paidGuarantee: PaidGuarantee = PaidGuarantee.LEGACY,
    val departurePlaceChangeWarning: String = "",
    val selfTransferPlace: String = "",
    val isHidden: Boolean = false,
) : JsonObject() {
    /**
     * True for any guarantee except the default LEGACY.
     */
    val hasGuarantee: Boolean = paidGuarantee != PaidGuarantee.LEGACY
    /**
     * An empty place, the default, means no self transfer.
     */
    val hasSelfTransfer: Boolean = selfTransferPlace.isNotEmpty()
}
