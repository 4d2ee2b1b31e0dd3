/*
 * Common contract for horizontal nomad items, exposing only their type.
 */
package com.draviria.android.search.travelform.viewmodel

interface INomadHorizontalItem {
    val nomadItemType: NomadItemType
}
