package com.draviria.android.feature.messages.impl.ui.offer.visual

import androidx.compose.runtime.Immutable
import com.draviria.android.feature.messages.api.domain.model.Message
import kotlinx.collections.immutable.ImmutableList

/**
 * One offer of the Offers page: texts in the user's language, when it came, its actions and its
 * image (empty when none).
 */
@Immutable
data class OfferMessageVisual(
    val messageId: String,
    val title: String,
    val message: String,
    val time: String,
    val primaryAction: Message.Action,
    val secondaryActions: ImmutableList<Message.Action>,
    val image: String,
)
