/*
 * Supplies an activity result contract that starts fare lock creation without input and returns a
 * Boolean result.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.navigation

import androidx.activity.result.contract.ActivityResultContract

interface IFareLockNavContracts {
    fun createFareLockWithResult(): ActivityResultContract<Unit, Boolean>
}
