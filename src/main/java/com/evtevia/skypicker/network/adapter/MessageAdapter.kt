/*
 * Bridges the logic Message and the network Message, so Moshi only handles the network form;
 * decoding picks a creator from MessageProperties by the message's type.
 */
package com.evtevia.skypicker.network.adapter

import com.draviria.android.notification.model.MessageProperties
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.evtevia.skypicker.model.notification.logic.Message
import com.evtevia.skypicker.model.notification.network.Message as NetworkMessage

class MessageAdapter {

    @ToJson
    fun toJson(source: Message): NetworkMessage = source.toNetworkMessage()

    @FromJson
    fun fromJson(source: NetworkMessage): Message = MessageProperties.get(source.type).create(source)
}
