/*
 * Write side of the upgrade picker result channel; each call sends one FareTypesUpgradeResult.
 */
package com.draviria.android.faretypes.connector

interface FareTypesUpgradePickerEmitter {

    fun emitResult(result: FareTypesUpgradeResult)

}
