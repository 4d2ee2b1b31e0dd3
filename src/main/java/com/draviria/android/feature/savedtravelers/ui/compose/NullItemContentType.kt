/*
 * A content-type function that returns null for every item it is given.
 */
package com.draviria.android.feature.savedtravelers.ui.compose

object NullItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
