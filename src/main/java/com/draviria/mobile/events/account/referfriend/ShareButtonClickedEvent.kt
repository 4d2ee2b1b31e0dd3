/*
 * Defines an event with no payload for the share button click, filed under account and refer
 * friend.
 */
package com.draviria.mobile.events.account.referfriend

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class ShareButtonClickedEvent : Event {

  @Transient
  override val module: String =
      "account"

  @Transient
  override val category: String =
      "refer friend"

  @Transient
  override val action: String =
      "share button clicked"

  @Transient
  override val destinations: List<Destination> = listOf(
      Destination.Bigquery,
      Destination.Logmole
  )
}
