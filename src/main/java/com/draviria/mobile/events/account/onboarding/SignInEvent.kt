/*
 * Describes the onboarding sign-in event, which carries no data of its own and names BigQuery and
 * Logmole as destinations.
 */
package com.draviria.mobile.events.account.onboarding

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable

@Serializable
public class SignInEvent : Event {
  override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
  override val module: String = "account"
  override val category: String = "onboarding"
  /**
   * Module and category match SearchScreenDisplayedEvent, so only this action tells them apart.
   */
  override val action: String = "sign in"
}
