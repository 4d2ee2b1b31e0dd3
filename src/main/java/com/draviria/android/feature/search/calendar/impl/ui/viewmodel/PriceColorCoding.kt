/*
 * Three ways to colour-code calendar prices: None, ColorPrice or Indicator.
 */
package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

enum class PriceColorCoding {
    None,
    ColorPrice,
    Indicator
}
