/*
 * Defines the callback for tag clicks, reporting position, item id and regular-or-reset kind.
 */
package com.draviria.android.search.fragment

interface OnTagClickListener {
    fun onTagClicked(event: TagClickEvent)

    data class TagClickEvent(
        val position: Int,
        val itemId: Long,
        val type: TagClickEventType
    )

    enum class TagClickEventType {
        REGULAR,
        RESET
    }
}
