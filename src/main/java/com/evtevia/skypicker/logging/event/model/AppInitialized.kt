package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

/**
 * The first screen the user encounters in the app is the Home screen but the event is always arrived from Splash screen, because the event is tied to the launch of the app.
 * This event extends common logging properties that are included in every event.
 *
 * @param navigable where the user is navigated to from Home screen ("search".."explore".."book_hotels".."my_bookings".."travelpedia")
 */
class AppInitialized(
    val navigable: String
) : BaseLogEvent()
