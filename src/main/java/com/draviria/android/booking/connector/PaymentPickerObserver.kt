/*
 * Observing side of the payment picker; it declares no members.
 */
package com.draviria.android.booking.connector

interface PaymentPickerObserver
