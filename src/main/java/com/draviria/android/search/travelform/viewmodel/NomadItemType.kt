/*
 * Kinds of nomad page, each mapped to a distinct integer view type.
 */
package com.draviria.android.search.travelform.viewmodel

enum class NomadItemType(val itemViewType: Int) {
    NOMAD_INFO(0),
    NOMAD_TRIP(1);
}
