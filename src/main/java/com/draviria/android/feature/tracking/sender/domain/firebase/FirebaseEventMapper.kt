/*
 * Fills a Firebase ParametersBuilder from an event: the three base fields first, then each
 * serializable property of the event's runtime class through FirebaseParamsEncoder.
 */
package com.draviria.android.feature.tracking.sender.domain.firebase

import com.google.firebase.analytics.ParametersBuilder
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal fun ParametersBuilder.addProperties(event: Event) {
    // Base params
    param("module", event.module)
    param("category", event.category)
    param("action", event.action)

    // Subclass params
    @Suppress("UNCHECKED_CAST")
    val serializer = event::class.serializer() as KSerializer<Event>
    FirebaseParamsEncoder(this).encodeSerializableValue(serializer, event)
}
