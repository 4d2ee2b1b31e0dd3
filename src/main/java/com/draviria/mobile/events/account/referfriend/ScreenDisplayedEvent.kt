/*
 * Records that the refer-friend screen was displayed and where the user came from;
 * navigationSource is the only serialized field, since the fixed metadata below is @Transient.
 */
package com.draviria.mobile.events.account.referfriend

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ScreenDisplayedEvent(val navigationSource: NavigationSource) : Event {

  @Transient
  override val module: String =
      "account"

  @Transient
  override val category: String =
      "refer friend"

  @Transient
  override val action: String =
      "screen displayed"

  @Serializable
  public enum class NavigationSource {
    @SerialName("profile")
    Profile,

    @SerialName("profile banner")
    ProfileBanner,

    @SerialName("invitation")
    Invitation
  }

  @Transient
  override val destinations: List<Destination> = listOf(
      Destination.Bigquery,
      Destination.Logmole
  )
}
