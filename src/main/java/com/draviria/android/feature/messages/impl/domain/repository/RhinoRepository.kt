package com.draviria.android.feature.messages.impl.domain.repository

import com.draviria.android.feature.messages.api.domain.model.TramMessage
import com.draviria.android.feature.messages.impl.network.RhinoRequestService
import com.draviria.android.feature.messages.impl.network.model.RhinoEvent
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.extension.getOrNullWithLog
import org.joda.time.DateTime

/**
 * Reports what happened to a message Rhino sent.
 */
class RhinoRepository(
    private val localeProvider: ILocaleProvider,
    private val rhinoRequestService: RhinoRequestService,
) {

    /**
     * [id] is the app's id of the message; its base id goes as the message history id. Null when the send failed.
     */
    suspend fun sendRhinoEvent(rhinoId: String, id: String, eventName: RhinoEvent.EventType) = runCatching {
        rhinoRequestService.sendEvent(
            RhinoEvent(
                rhinoId = rhinoId,
                messageHistoryId = TramMessage.resolveBaseId(id),
                eventType = eventName,
                mobileClient = RhinoEvent.MobileClient.ANDROID,
                eventOccurredAt = DateTime.now(),
                language = localeProvider.languageCode,
                sandbox = false,
                reason = null,
            )
        )
    }.getOrNullWithLog()
}
