/*
 * Builds one-based child-age test tags: index 0 yields the n1 suffix.
 */
package com.draviria.android.feature.search.rooms.impl.ui.screen

internal object GuestPickerSemantics {

    fun getChildrenAgeTestTag(index: Int) =
        "rooms_guest_picker_children_ages_child_n${index + 1}"
}
