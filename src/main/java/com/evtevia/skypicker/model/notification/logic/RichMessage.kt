/*
 * Extends LinkMessage with marketing and action aspects, each delegated to an object built from
 * the same network message, and adds a sounds list.
 */
package com.evtevia.skypicker.model.notification.logic

import com.evtevia.skypicker.model.notification.logic.aspect.ActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.ExponeaMarketingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IExponeaMarketingMessage
import com.evtevia.skypicker.model.notification.logic.aspect.SoundMessage
import com.evtevia.skypicker.model.notification.network.Message as NMessage

open class RichMessage(message: NMessage) : LinkMessage(message),
        IExponeaMarketingMessage by ExponeaMarketingMessage(message),
        IActionsMessage by ActionsMessage(message) {

    /**
     * The SoundMessage is created only to read its sounds once at construction and is not kept
     * afterwards.
     */
    val sounds = SoundMessage(message).sounds
}
