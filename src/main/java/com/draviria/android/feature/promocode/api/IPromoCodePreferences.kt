package com.draviria.android.feature.promocode.api

interface IPromoCodePreferences {
    /**
     * An empty PendingPromoCode means nothing is stored; shownPromoCodes is empty until one is shown.
     */
    var pendingPromoCode: PendingPromoCode
    var shownPromoCodes: List<PendingPromoCode>
}
