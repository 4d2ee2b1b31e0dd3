package com.draviria.android.feature.database

import com.draviria.android.feature.database.messages.MessageActionType
import org.joda.time.LocalDate

/**
 * Column forms of the types Room cannot store by itself. An action type is stored as "browser" or
 * "deeplink," followed by the deeplink's type (the form MIGRATION_4_5 writes); a date as
 * yyyy-MM-dd.
 */
class Converters {

    fun messageActionTypeToString(type: MessageActionType): String? = when (type) {
        MessageActionType.Browser -> BROWSER
        is MessageActionType.Deeplink -> "$DEEPLINK,${type.type}"
    }

    fun stringToMessageActionType(value: String): MessageActionType = when {
        value == BROWSER -> MessageActionType.Browser
        value.startsWith("$DEEPLINK,") -> MessageActionType.Deeplink(value.substringAfter(','))
        else -> throw IllegalArgumentException("Can't convert value to action type, unknown value: $value")
    }

    fun localDateToString(date: LocalDate?): String? = date?.toString()

    fun stringToLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it) }

    private companion object {
        const val BROWSER = "browser"
        const val DEEPLINK = "deeplink"
    }
}
