/*
 * Maps a service list to true when it has at least one entry, so an empty list gives false.
 */
package com.draviria.android.managemybooking.viewmodel

import androidx.arch.core.util.Function
import com.draviria.android.managemybooking.model.ui.ServiceVisual

class ManageMyBookingDetailViewModelMap22 : Function<List<ServiceVisual>, Boolean> {
  override fun apply(value: List<ServiceVisual>): Boolean = value.isNotEmpty()
}
