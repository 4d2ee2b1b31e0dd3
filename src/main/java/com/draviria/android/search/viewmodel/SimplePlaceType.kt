/*
 * Two constants separating a current-location entry from a place entry.
 */
package com.draviria.android.search.viewmodel

public enum class SimplePlaceType {
  YOUR_LOCATION,
  PLACE
}
