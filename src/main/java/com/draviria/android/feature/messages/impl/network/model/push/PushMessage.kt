package com.draviria.android.feature.messages.impl.network.model.push

import com.squareup.moshi.JsonClass

/**
 * A push as Firebase delivers it: the envelope fields, with the payload in each kind's own data.
 * Moshi reads and writes it through PushMessageJsonAdapter, which keeps the kind.
 */
@JsonClass(generateAdapter = true)
sealed interface PushMessage {
    val messageId: String?
    val messageType: String?
    val sentTime: Long?
    val ttl: Int?
    val senderId: String?
    val from: String?
    val to: String?
    val priority: Int?
    val originalPriority: Int?
    val collapseKey: String?
}
