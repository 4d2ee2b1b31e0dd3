/*
 * Describes an onboarding analytics event for the search screen being shown; it is serializable,
 * names BigQuery and Logmole as destinations, and its screen defaults to OnboardingSearch.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.account.Screen
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable

@Serializable
public class SearchScreenDisplayedEvent(
    /** The type of screen that was displayed. */
    public val screen: Screen = Screen.OnboardingSearch
) : Event {
  override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
  override val module: String = "account"
  override val category: String = "onboarding"
  /**
   * This action string is the only one of these identifying values that differs from SignInEvent.
   */
  override val action: String = "search screen displayed"
}
