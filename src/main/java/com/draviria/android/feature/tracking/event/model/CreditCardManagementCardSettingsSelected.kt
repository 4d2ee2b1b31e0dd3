package com.draviria.android.feature.tracking.event.model

import com.draviria.android.feature.tracking.event.base.BaseLogEvent

/**
 * A saved card's settings were opened: its place in the list, whether it has expired, its id.
 */
class CreditCardManagementCardSettingsSelected(
    val index: Int,
    val isExpired: Boolean,
    val creditCardId: String,
) : BaseLogEvent()
