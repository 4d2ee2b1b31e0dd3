/*
 * Carrier rows plus a loading flag, defaulting to no rows and loading.
 */
package com.draviria.android.search.picker.viewmodel

class CarriersVisual(val carrierItemVisual: List<CarrierItemVisual> = emptyList(), val isLoading: Boolean = true)
