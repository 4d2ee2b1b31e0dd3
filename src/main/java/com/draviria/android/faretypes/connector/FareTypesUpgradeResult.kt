/*
 * Closed set of three upgrade picker outcomes, Continue, Upgrade or Close, each a singleton
 * object.
 */
package com.draviria.android.faretypes.connector

sealed class FareTypesUpgradeResult {
    object Continue : FareTypesUpgradeResult()
    object Upgrade : FareTypesUpgradeResult()
    object Close : FareTypesUpgradeResult()
}
