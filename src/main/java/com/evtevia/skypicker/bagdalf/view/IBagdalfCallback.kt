/*
 * Lets a host learn when the AR view first tracks a plane.
 */
package com.evtevia.skypicker.bagdalf.view

interface IBagdalfCallback {

    fun onFloorDetected()
}
