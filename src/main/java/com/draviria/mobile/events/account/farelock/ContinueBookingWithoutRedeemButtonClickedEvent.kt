/*
 * Defines a fare lock event that carries an id and two prices. The constructor properties and
 * screen are serializable, while the @Transient routing and label properties stay out of the
 * encoded form.
 */
package com.draviria.mobile.events.account.farelock

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ContinueBookingWithoutRedeemButtonClickedEvent(
    private val fareLockId: String,

    private val itineraryTotalPrice: Double,

    private val fareLockPrice: Double,
) : Event {

    /**
     * check throws IllegalStateException when its condition is false. A negative price such as
     * -1.0, or NaN (NaN >= 0.0 is false), makes construction fail, while 0.0 passes.
     */
    init {
        check(itineraryTotalPrice >= 0.0)
        check(fareLockPrice >= 0.0)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "account"

    @Transient
    override val category: String = "fare lock"

    @Transient
    override val action: String = "continue booking without redeem button clicked"

    /**
     * Declared in the class body, so the data class's equals, hashCode and toString ignore it.
     */
    private val screen: Screen = Screen.FareLockDetail
}
