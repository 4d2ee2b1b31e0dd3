/*
 * Models a message whose displayable content is stored per language code, each entry holding a
 * title and an ordered list of serializable components: promo codes, markdown text or action
 * buttons.
 */
package com.draviria.android.feature.messages.api.domain.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.serialization.Serializable

@Serializable
sealed interface DetailedMessage : Message {

    /**
     * Keys are the language codes that getDetail looks up.
     */
    val detail: Map<String, Detail>

    /**
     * Returns detail text based on given language code. Priority is given as follows:
     * given language -> language "en" -> first available -> Detail()
     */
    fun getDetail(language: String = "en"): Detail = detail[language]
        ?: detail["en"]
        ?: detail.values.firstOrNull()
        ?: Detail()

    /**
     * The all-default instance, with an empty title and no components, is what getDetail returns
     * when the detail map is empty.
     */
    @Serializable
    data class Detail(
        val title: String = "",
        @Serializable(with = ImmutableListSerializer::class)
        val components: ImmutableList<Component> = persistentListOf()
    ) {

        @Serializable
        sealed interface Component {

            @Serializable
            data class PromoCode(
                val code: String = ""
            ) : Component

            @Serializable
            data class Text(
                val markdown: String = ""
            ) : Component

            @Serializable
            data class Button(
                val action: Message.Action = Message.Action(),
                val isPrimary: Boolean = false
            ) : Component
        }
    }
}
