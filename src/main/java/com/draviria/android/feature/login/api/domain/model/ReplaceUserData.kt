/*
 * Carries the chosen replace action, with an optional booking id and deep link email.
 */
package com.draviria.android.feature.login.api.domain.model

class ReplaceUserData(
    val replaceAction: ReplaceAction,
    val bookingId: Int? = null,
    val deepLinkEmail: String? = null,
)
