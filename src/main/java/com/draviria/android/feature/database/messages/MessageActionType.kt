/*
 * Tells browser-opened actions apart from deeplinks, which carry a type string.
 */
package com.draviria.android.feature.database.messages

sealed interface MessageActionType {
    object Browser : MessageActionType
    data class Deeplink(val type: String = "") : MessageActionType
}
