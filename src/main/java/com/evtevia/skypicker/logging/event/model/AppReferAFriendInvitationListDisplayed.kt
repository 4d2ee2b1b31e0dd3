/*
 * Log event carrying an invitation count, which is not range-checked here.
 */
package com.evtevia.skypicker.logging.event.model

import com.evtevia.skypicker.logging.event.base.BaseLogEvent

class AppReferAFriendInvitationListDisplayed(
        val count: Int
) : BaseLogEvent()
