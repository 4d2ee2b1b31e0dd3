/*
 * Write-only side of the passport form result channel.
 */
package com.draviria.android.managemybooking.connector

import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel

interface PassportFormEmitter {
    fun emitResult(result: PassportFormViewModel.Result)
}
