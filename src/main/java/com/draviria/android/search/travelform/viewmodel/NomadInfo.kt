/*
 * Single info page in the nomad horizontal pager.
 */
package com.draviria.android.search.travelform.viewmodel

object NomadInfo : INomadHorizontalItem {
    override val nomadItemType = NomadItemType.NOMAD_INFO
}
