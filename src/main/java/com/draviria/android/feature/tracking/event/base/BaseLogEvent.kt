package com.draviria.android.feature.tracking.event.base

import android.os.Bundle
import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.model.enums.LoggingEnum
import com.draviria.android.feature.tracking.event.sender.ExponeaEvent
import com.draviria.android.feature.tracking.event.sender.FacebookEvent
import com.draviria.android.feature.tracking.event.sender.FirebaseEvent
import com.draviria.android.feature.tracking.event.sender.LogladyEvent
import com.draviria.android.feature.tracking.event.sender.LogmoleEvent
import com.draviria.android.feature.tracking.sender.base.SenderType
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.joda.time.Instant

/**
 * Base of the classic events. The properties are the event's fields: public ones and those with a
 * Kotlin getter, read by reflection once per event. Null values are left out, a LoggingEnum is
 * sent as its value, a field marked ExtractProperties adds the fields of its value instead, and a
 * field marked GdprRestricted is not sent to the GDPR restricted senders.
 */
abstract class BaseLogEvent : ILogEvent, Serializable {

    @Transient
    private var sendersProperties: Map<SenderType, Map<String, Any?>>? = null

    override fun toLogladyEvent(category: String, action: String, destinations: Map<String, Boolean>): List<LogladyEvent> {
        // Loglady gets category and action as they are.
        return listOf(
            LogladyEvent(
                timestamp = Instant.now(),
                category = category,
                name = action,
                properties = getProperties(SenderType.LOGLADY).withoutNulls(),
                destinations = destinations,
            ),
        )
    }

    override fun toLogmoleEvent(category: String, action: String): List<LogmoleEvent> {
        val name = getCustomName(SenderType.LOGMOLE).ifEmpty { convertName(EventNameFormat.DEFAULT, category, action) }
        return listOf(LogmoleEvent(name, getProperties(SenderType.LOGMOLE).withoutNulls()))
    }

    override fun toFirebaseEvent(category: String, action: String): List<FirebaseEvent> {
        val name = getCustomName(SenderType.FIREBASE).ifEmpty { convertName(EventNameFormat.SNAKE_CASE, category, action) }
        return listOf(FirebaseEvent.createLogEvent(name, getProperties(SenderType.FIREBASE).withoutNulls()))
    }

    override fun toFacebookEvent(category: String, action: String): List<FacebookEvent> {
        val name = getCustomName(SenderType.FACEBOOK).ifEmpty { convertName(EventNameFormat.FACEBOOK, category, action) }
        return listOf(FacebookEvent.createLogEvent(name, getBundle()))
    }

    override fun toExponeaEvent(category: String, action: String): List<ExponeaEvent> {
        val name = getCustomName(SenderType.EXPONEA).ifEmpty { convertName(EventNameFormat.SNAKE_CASE, category, action) }
        return listOf(ExponeaEvent.createGenericEvent(name, getProperties(SenderType.EXPONEA).withoutNulls()))
    }

    /**
     * A custom event name for the sender; empty for the name made from category and action.
     */
    protected open fun getCustomName(senderType: SenderType): String = ""

    protected open fun getProperties(senderType: SenderType): Map<String, Any?> {
        val properties = sendersProperties ?: parseProperties().also { sendersProperties = it }
        return properties[senderType].orEmpty()
    }

    /**
     * Facebook parameters: the Facebook properties of the types a Bundle holds; booleans as text.
     */
    protected open fun getBundle(): Bundle {
        val bundle = Bundle()
        getProperties(SenderType.FACEBOOK).forEach { (name, value) ->
            when (value) {
                is Boolean -> bundle.putString(name, value.toString())
                is String -> bundle.putString(name, value)
                is Int -> bundle.putInt(name, value)
                is Long -> bundle.putLong(name, value)
                is Float -> bundle.putFloat(name, value)
                is Double -> bundle.putDouble(name, value)
                is Serializable -> bundle.putSerializable(name, value)
            }
        }
        return bundle
    }

    override fun toString(): String = "${javaClass.simpleName} ${getProperties(SenderType.LOGLADY)}"

    /**
     * DEFAULT "Search Result: open:detail", PASCAL_CASE "SearchResultOpenDetail", SNAKE_CASE
     * "search_result_open_detail", FACEBOOK "Search Result - open -detail". An empty action is
     * "Unknown"; an empty category is left out.
     */
    protected fun convertName(format: EventNameFormat, category: String, action: String): String {
        val eventAction = action.ifEmpty { "Unknown" }
        val parts = listOf(category, eventAction).filter { it.isNotEmpty() }
        return when (format) {
            EventNameFormat.DEFAULT -> parts.joinToString(": ")
            EventNameFormat.PASCAL_CASE -> parts.joinToString("") { it.toPascalCase() }
            EventNameFormat.SNAKE_CASE -> parts.joinToString("_") { it.toSnakeCase() }
            EventNameFormat.FACEBOOK -> parts.joinToString(" - ") { it.replace(":", " -") }
        }
    }

    private fun parseProperties(): Map<SenderType, Map<String, Any?>> {
        val properties = SenderType.entries.associateWith { LinkedHashMap<String, Any?>() }
        addProperties(properties, this, emptySet())
        return properties
    }

    private fun addProperties(
        properties: Map<SenderType, MutableMap<String, Any?>>,
        instance: Any,
        parentIgnoredSenders: Set<SenderType>,
    ) {
        for (field in getPropertyFields(instance.javaClass)) {
            val ignoredSenders = parentIgnoredSenders +
                if (field.isAnnotationPresent(GdprRestricted::class.java)) SenderType.gdprRestrictedSenderTypes else emptySet()
            val value = field.readValue(instance) ?: continue

            if (field.isAnnotationPresent(ExtractProperties::class.java)) {
                addProperties(properties, value, ignoredSenders)
                continue
            }

            val propertyValue = if (value is LoggingEnum) value.value else value
            val name = field.name.removePrefix("$")
            properties.forEach { (senderType, senderProperties) ->
                if (senderType !in ignoredSenders) {
                    senderProperties[name] = propertyValue
                }
            }
        }
    }

    /**
     * Instance fields of the class and its superclasses up to this one, minus static and transient
     * ones; a non-public field counts when the class has a public Kotlin getter for it.
     */
    private fun getPropertyFields(clazz: Class<*>): List<Field> {
        val fields = generateSequence(clazz) { it.superclass }
            .takeWhile { it != BaseLogEvent::class.java && it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) }
            .filter { Modifier.isPublic(it.modifiers) || clazz.hasGetter(it) }
            .toList()
        return fields.distinctBy { it.name }
    }

    private fun Class<*>.hasGetter(field: Field): Boolean {
        val name = field.name
        // "isActive" is its own getter name, "island" has "getIsland".
        val getterName = if (name.length > 2 && name.startsWith("is") && !name[2].isLowerCase()) {
            name
        } else {
            "get" + name.replaceFirstChar { it.uppercaseChar() }
        }
        return runCatching { getMethod(getterName) }.isSuccess
    }

    private fun Field.readValue(instance: Any): Any? {
        isAccessible = true
        return get(instance)
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, Any?>.withoutNulls(): Map<String, Any> = filterValues { it != null } as Map<String, Any>

    /**
     * The first char is upper-cased; other non-letters are dropped and upper-case the next letter.
     */
    private fun String.toPascalCase(): String = buildString {
        var upperNext = true
        this@toPascalCase.forEachIndexed { index, char ->
            when {
                index == 0 -> append(char.uppercaseChar()).also { upperNext = false }
                !char.isLetter() -> upperNext = true
                upperNext -> append(char.uppercaseChar()).also { upperNext = false }
                else -> append(char)
            }
        }
    }

    /**
     * Letters are lower-cased; each run of non-letters after the first char becomes one "_".
     */
    private fun String.toSnakeCase(): String = buildString {
        var inSeparator = false
        this@toSnakeCase.forEachIndexed { index, char ->
            when {
                index == 0 -> append(char.lowercaseChar())
                char.isLetter() -> append(char.lowercaseChar()).also { inSeparator = false }
                !inSeparator -> append('_').also { inSeparator = true }
            }
        }
    }
}
