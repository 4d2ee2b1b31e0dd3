/*
 * Holds a booking's contact email and phone number as PersistentData.
 */
package com.draviria.android.managemybooking.model.ui

import com.draviria.android.architecture.model.PersistentData

data class ContactDetailsVisual(val email: String, val phone: String) : PersistentData()
