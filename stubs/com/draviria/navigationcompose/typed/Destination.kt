// Stand-in for the typed-destination library over Navigation Compose
// (com.draviria.navigationcompose.typed), which is not available. A destination is a
// @Serializable class; its route pattern is its serial name followed by one query argument per
// property, and each argument carries that property as JSON, so routes carry their arguments.
package com.draviria.navigationcompose.typed

import android.net.Uri
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer

/** A navigation target; implementations are @Serializable. */
interface Destination

internal val destinationJson = Json { encodeDefaults = true }

private val destinationTypes = HashMap<KClass<*>, KSerializer<*>>()

/** Lets [navigate] and [toDeepLinkUri] find the serializer of [kClass] from a destination instance. */
fun <T : Destination> registerDestinationType(kClass: KClass<T>, serializer: KSerializer<T>) {
    synchronized(destinationTypes) { destinationTypes[kClass] = serializer }
}

inline fun <reified T : Destination> registerDestinationType() {
    registerDestinationType(T::class, serializer<T>())
}

@Suppress("UNCHECKED_CAST")
internal fun serializerOf(destination: Any): KSerializer<Any> =
    (synchronized(destinationTypes) { destinationTypes[destination::class] }
        ?: serializer(destination::class.java)) as KSerializer<Any>

fun <T> createRoutePattern(serializer: KSerializer<T>): String {
    val descriptor = serializer.descriptor
    val names = (0 until descriptor.elementsCount).map { descriptor.getElementName(it) }
    if (names.isEmpty()) return descriptor.serialName
    return descriptor.serialName + names.joinToString(separator = "&", prefix = "?") { "$it={$it}" }
}

@JvmName("createRoutePatternOf")
fun <T> KSerializer<T>.createRoutePattern(): String = createRoutePattern(this)

inline fun <reified T : Destination> createRoutePattern(): String = createRoutePattern(serializer<T>())

fun <T> createNavArguments(serializer: KSerializer<T>): List<NamedNavArgument> {
    val descriptor = serializer.descriptor
    return (0 until descriptor.elementsCount).map { index ->
        navArgument(descriptor.getElementName(index)) {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
    }
}

@JvmName("createNavArgumentsOf")
fun <T> KSerializer<T>.createNavArguments(): List<NamedNavArgument> = createNavArguments(this)

/** The route of this destination: its pattern with every argument filled in. */
internal fun <T> createRoute(serializer: KSerializer<T>, destination: T): String {
    val values = destinationJson.encodeToJsonElement(serializer, destination) as? JsonObject ?: JsonObject(emptyMap())
    if (values.isEmpty()) return serializer.descriptor.serialName
    return serializer.descriptor.serialName + values.entries.joinToString(separator = "&", prefix = "?") { (name, value) ->
        "$name=${Uri.encode(value.toString())}"
    }
}

/**
 * Reads the destination back from the arguments of [navBackStackEntry]. Navigation reads an argument
 * routed as `null` as no value: a nullable property without a default is then null.
 */
fun <T> decodeArguments(serializer: KSerializer<T>, navBackStackEntry: NavBackStackEntry): T {
    val arguments = navBackStackEntry.arguments
    val descriptor = serializer.descriptor
    val values = (0 until descriptor.elementsCount).mapNotNull { index ->
        val name = descriptor.getElementName(index)
        arguments?.getString(name)?.let { name to destinationJson.parseToJsonElement(it) }
            ?: (name to JsonNull).takeIf { descriptor.getElementDescriptor(index).isNullable && !descriptor.isElementOptional(index) }
    }.toMap()
    return destinationJson.decodeFromJsonElement(serializer, JsonObject(values))
}

@JvmName("decodeArgumentsOf")
fun <T> KSerializer<T>.decodeArguments(navBackStackEntry: NavBackStackEntry): T = decodeArguments(this, navBackStackEntry)

/**
 * A deep link that Navigation matches to this destination's route (every route is also a deep
 * link under this scheme). The destination's type must be registered or serializable by reflection.
 */
fun Destination.toDeepLinkUri(): Uri = Uri.parse(DeepLinkPrefix + createRoute(serializerOf(this), this))

private const val DeepLinkPrefix = "android-app://androidx.navigation/"
