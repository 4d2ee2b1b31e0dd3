/*
 * Exception type for a set of passengers that cannot be combined.
 */
package com.draviria.android.booking.exceptions.bookflight

class InvalidCombinationOfPassengersException : IllegalStateException("Invalid combination of passengers.")
