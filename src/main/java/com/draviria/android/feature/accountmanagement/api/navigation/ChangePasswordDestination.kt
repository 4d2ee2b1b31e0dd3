/*
 * Serializable navigation destination for changing the password, with a nested Result reporting
 * whether it changed.
 */
package com.draviria.android.feature.accountmanagement.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object ChangePasswordDestination : Destination {
    @Serializable
    data class Result(
        val changed: Boolean,
    )
}
