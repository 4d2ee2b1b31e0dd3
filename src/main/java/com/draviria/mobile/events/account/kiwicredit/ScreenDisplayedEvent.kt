/*
 * Records that the kiwi credit screen was displayed; it takes no constructor data, so its only
 * serialized property is the fixed screen.
 */
package com.draviria.mobile.events.account.kiwicredit

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ScreenDisplayedEvent : Event {

    @Transient override val module: String = "account"

    @Transient override val category: String = "kiwi credit"

    @Transient override val action: String = "screen displayed"

    @Transient override val destinations = listOf(Destination.Bigquery, Destination.Logmole)

    private val screen: Screen = Screen.ProfileCredit

}
