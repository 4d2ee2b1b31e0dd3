/*
 * Defines a serializable navigation destination for an alert dialog whose content is either a
 * plain message or a message paired with a maximum stay length in days.
 */
package com.draviria.android.feature.search.rooms.impl.navigation

import androidx.annotation.StringRes
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

internal object Destinations {

    @Serializable
    data class AlertDialog(
        val content: Content
    ) : Destination {

        @Serializable
        sealed interface Content {
            /**
             * Holds a string resource id, as the StringRes annotation on each implementation's
             * getter marks.
             */
            val message: Int

            @Serializable
            data class SimpleMessageContent(
                @get:StringRes
                override val message: Int
            ) : Content

            @Serializable
            data class MaxStayDurationContent(
                @get:StringRes
                override val message: Int,
                val maxStayDurationDays: Int
            ) : Content
        }
    }

}
