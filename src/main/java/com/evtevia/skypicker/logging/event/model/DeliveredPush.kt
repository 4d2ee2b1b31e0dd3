/*
 * Event for a delivered push notification that builds its own Exponea event, overriding the base
 * class conversion.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent
import com.evtevia.skypicker.logging.event.base.EventNameFormat
import com.evtevia.skypicker.logging.event.sender.ExponeaEvent
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DeliveredPush(
  val campaignId: String?,
  val campaignName: String?,
  val actionId: Long?
): BaseLogEvent() {
  /**
   * The format, category and name arguments are ignored; the payload comes only from the campaign
   * fields and current time.
   */
  override fun toExponeaEvent(
    eventNameFormat: EventNameFormat,
    eventCategory: String,
    eventName: String
  ) = ExponeaEvent.createDeliveredPushEvent(
    campaignId = campaignId,
    campaignName = campaignName,
    actionId = actionId,
    timestamp = DateTime.now(DateTimeZone.UTC)
  ).let {
    // The override returns a list, so the single event is wrapped.
    listOf(it)
  }
}
