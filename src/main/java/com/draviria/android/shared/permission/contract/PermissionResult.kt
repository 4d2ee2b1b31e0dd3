package com.draviria.android.shared.permission.contract

/**
 * How a runtime permission request ended.
 */
sealed interface PermissionResult {
    data object Granted : PermissionResult

    /** Denied, and the system will ask again next time. */
    data object DeniedOnce : PermissionResult

    /** Denied with this answer, and the system will not ask again. */
    data object DeniedPermanently : PermissionResult

    /** The system showed no prompt because the permission was denied for good before. */
    data object IgnoredBecauseDeniedPermanently : PermissionResult

    data object Cancelled : PermissionResult
}
