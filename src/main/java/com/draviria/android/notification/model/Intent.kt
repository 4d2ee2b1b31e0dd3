/*
 * Describes an intent as plain data (optional action, data string, target class and extras) and
 * turns it into an Android Intent on demand.
 */
package com.draviria.android.notification.model

import android.content.Context
import android.net.Uri

import com.draviria.mobile.util.model.JsonObject
import com.evtevia.skypicker.extension.toBundle

import kotlin.reflect.KClass

data class Intent(
    var action: Action? = null,
    var data: String? = null,
    @get:JvmName("getClass") @set:JvmName("setClass") var `class`: KClass<out Context>? = null,
    var extras: Map<String, Any> = emptyMap()
) : JsonObject() {

    fun toAndroidIntent(context: Context): android.content.Intent {
        // With a target class the Intent is explicit for that component. Without one, only the
        // action and data are set, and a null data string gives a null Uri.
        val intent = `class`?.let {
            android.content.Intent(action?.toAndroidAction(), toUriOrNull(data), context, it.java)
        } ?: android.content.Intent(action?.toAndroidAction(), toUriOrNull(data))

        intent.putExtras(extras.toBundle())

        return intent
    }

    private fun toUriOrNull(value: String?) = value?.let(Uri::parse)

    enum class Action {
        VIEW;

        // Maps each action to its Android constant. The when is exhaustive, so a new constant must
        // get a mapping here.
        fun toAndroidAction(): String = when (this) {
            VIEW -> android.content.Intent.ACTION_VIEW
        }
    }
}
