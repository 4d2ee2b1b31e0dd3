/*
 * Maps preference properties in subclasses onto SharedPreferences, using string resource ids as
 * keys that are resolved through resources on every read and write. Each preference overload
 * returns a delegate that forwards to the private typed get/set helpers. Those helpers edit with
 * apply(), which updates the in-memory copy at once and writes to disk asynchronously.
 * securePreference sends values through securityHelper when secure storage is available and uses
 * plain preferences otherwise.
 */
package com.draviria.android.core.helper

import android.content.SharedPreferences

import com.draviria.android.architecture.helper.Helper
import com.draviria.mobile.util.kotlin.Delegate
import com.squareup.moshi.Moshi

import kotlin.reflect.KProperty

/**
 * Common class for all other PreferencesHelper(s) in order to encapsulate shared preferences logic
 * Subclasses can create properties of Delegate<BasePreferencesHelper, T> type using preference(key, default) method and
 * set / get data without need to call preferences.edit methods or handle cryptography manually
 */
abstract class BasePreferencesHelper(
    internal val resources: ResourcesHelper,
    protected val securityHelper: SecurityHelper,
    internal val moshi: Moshi,
    internal val preferences: SharedPreferences,
) : Helper() {

    /* Preferences implementation */

    @Suppress("UNUSED")
    protected fun preference(
        key: Int,
        default: Boolean
    ) = object : Delegate<BasePreferencesHelper, Boolean> {
        // Reads straight from preferences on every property access; nothing is cached in the
        // delegate.
        override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>) =
            reference.getBoolean(key, default)

        override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: Boolean) {
            reference.set(key, value)
        }
    }

    @Suppress("UNUSED")
    protected fun preference(
        key: Int,
        default: Long
    ) = object : Delegate<BasePreferencesHelper, Long> {
        override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>) =
            reference.getLong(key, default)

        override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: Long) {
            reference.set(key, value)
        }
    }

    @Suppress("UNUSED")
    protected fun preference(
        key: Int,
        default: String
    ) = object : Delegate<BasePreferencesHelper, String> {
        override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>) =
            reference.getString(key, default)

        override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: String) {
            reference.set(key, value)
        }
    }

    /**
     * With a validator, a write that fails it is dropped and the old value stays. A read that
     * fails it returns null, not the default.
     */
    @Suppress("UNUSED")
    protected fun preference(
        key: Int,
        default: String?,
        validator: ((String?) -> Boolean)? = null
    ) = object : Delegate<BasePreferencesHelper, String?> {
        override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>) =
            reference.getString(key, default, validator)

        override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: String?) {
            reference.set(key, value, validator)
        }
    }

    /**
     * Availability is checked again on every get and set, so the store used depends on the state
     * at the moment of that call.
     */
    @Suppress("UNUSED")
    protected fun securePreference(
        key: Int,
        default: String
    ) = object : Delegate<BasePreferencesHelper, String> {
        override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>) =
            if (securityHelper.isSecureStorageAvailable()) {
                reference.getSecureString(key, default)
            } else {
                reference.getString(key, default)
            }

        override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: String) {
            if (securityHelper.isSecureStorageAvailable()) {
                reference.setSecure(key, value)
            } else {
                reference.set(key, value)
            }
        }
    }

    /**
     * Removes the key only from plain preferences, using the same resource-resolved key as the
     * setters.
     */
    protected fun remove(key: Int) {
        preferences.edit().remove(resources.getString(key)).apply()
    }

    /* Preferences access */

    private fun set(key: Int, value: Boolean) {
        preferences.edit().putBoolean(resources.getString(key), value).apply()
    }

    private fun set(key: Int, value: Long) {
        preferences.edit().putLong(resources.getString(key), value).apply()
    }

    private fun set(key: Int, value: String) {
        preferences.edit().putString(resources.getString(key), value).apply()
    }

    private fun set(key: Int, value: String?, validator: ((String?) -> Boolean)?) {
        if (validator == null || validator(value)) {
            preferences.edit().putString(resources.getString(key), value).apply()
        }
    }

    private fun getBoolean(key: Int, default: Boolean) = preferences.getBoolean(resources.getString(key), default)

    private fun getLong(key: Int, default: Long) = preferences.getLong(resources.getString(key), default)

    /**
     * The non-null default is returned when the key is absent, which is what the !! relies on.
     */
    private fun getString(key: Int, default: String): String =
        preferences.getString(resources.getString(key), default)!!

    private fun getString(
        key: Int,
        default: String?,
        validator: ((String?) -> Boolean)?
    ): String? {
        // The validator is also applied to the default when the key is absent. For example, with a
        // default of "x" and a validator requiring length 3, the result is null.
        val value = preferences.getString(resources.getString(key), default)

        return if (validator == null || validator(value)) {
            value
        } else null
    }

    /* Secure preferences access */

    private fun getSecureString(key: Int, default: String) =
        securityHelper.getString(resources.getString(key), default)

    /**
     * Secure writes go to securityHelper under the same resolved key name, not through
     * preferences.
     */
    private fun setSecure(key: Int, value: String) {
        securityHelper.putString(resources.getString(key), value)
    }
}
