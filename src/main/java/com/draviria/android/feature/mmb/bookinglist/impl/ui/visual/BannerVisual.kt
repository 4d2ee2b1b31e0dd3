/*
 * Sealed set of banners the booking list can show. SignIn is a plain class, so two instances with
 * equal fields are not equal.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual

import androidx.compose.runtime.Immutable

sealed interface BannerVisual {
    @Immutable
    data object SignInSimple : BannerVisual

    @Immutable
    class SignIn(val bookingId: Int, val email: String) : BannerVisual

    @Immutable
    data object Error : BannerVisual

    @Immutable
    data object Explore : BannerVisual
}
