package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.NavigationSource
import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable

/** Event for when the user starts the onboarding process. */
@Serializable
public data class StartedEvent(
    /** The type of screen displayed. */
    public val screen: Screen,
    /** Where the user came from to navigate to the screen. */
    public val navigationSource: NavigationSource
) : Event {
  /**
   * Unlike the other onboarding events, this one also goes to Exponea.
   */
  override val destinations: List<Destination> =
      listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)
  /**
   * Module, category and action are fixed, so only screen and navigationSource differ between
   * instances.
   */
  override val module: String = "account"
  override val category: String = "onboarding"
  override val action: String = "started"
}
