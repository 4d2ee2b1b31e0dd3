/*
 * Two values, From and To, each carried by a picker result.
 */
package com.draviria.android.feature.search.simpleplacepicker.api

enum class SimplePlacePickerMode {
    From,
    To
}
