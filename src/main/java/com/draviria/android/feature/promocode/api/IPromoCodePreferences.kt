package com.draviria.android.feature.promocode.api

interface IPromoCodePreferences {
    /**
     * Null means nothing is stored. shownPromoCodes may also be null rather than empty.
     */
    var pendingPromoCode: PendingPromoCode?
    var shownPromoCodes: List<PendingPromoCode>?
}
