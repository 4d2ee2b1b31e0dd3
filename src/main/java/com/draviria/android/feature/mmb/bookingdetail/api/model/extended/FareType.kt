/*
 * Lists five fare types, None among them, as a plain enum.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

enum class FareType { None, Legacy, Saver, Standard, Flexi }
