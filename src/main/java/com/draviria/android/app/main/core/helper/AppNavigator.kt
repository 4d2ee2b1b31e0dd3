/*
 * Restarts the app through the splash screen while trying to resume the current activity.
 * restartApplication packs the activity's class, extras, data URI and flags into an
 * ActivityNavigable, checks that it can be serialized, and passes it to the splash contract. If
 * any step throws, it falls back to tab navigation on the search screen. readPersistentData turns
 * base64-decoded view model arguments back into PersistentData.
 */
package com.draviria.android.app.main.core.helper

import android.app.Activity
import android.os.Parcelable
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.splash.api.navigation.ISplashNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.shared.ui.view.base.IBaseNavigator
import com.draviria.android.shared.utils.PersistentData
import com.draviria.mobile.util.extension.fromBase64
import com.draviria.mobile.util.extension.serialize
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import timber.log.Timber

class AppNavigator(
    private val splashNavContracts: ISplashNavContracts,
    private val tabNavigationContracts: ITabNavigationContracts,
) : IBaseNavigator {

    override fun restartApplication(activity: Activity) {
        Timber.d("restartApplication()")

        // An activity without an intent gives empty extras, a null URI and flags 0, so the
        // navigable can still be built.
        val currentActivityExtras = activity.intent?.extras?.toMap() ?: emptyMap()
        val currentActivityData = activity.intent?.data?.toString()
        val currentActivityFlags = activity.intent?.flags ?: 0

        val activityNavigable = kotlin.runCatching {
            ActivityNavigable(
                activityClass = activity::class.java,
                arguments = currentActivityExtras,
                uri = currentActivityData,
                flags = currentActivityFlags,
            ).also {
                // Arguments arrive either as a Parcelable object or as a base64 string; a missing
                // entry takes the String branch and yields null.
                val viewModelArguments = currentActivityExtras["view_model_arguments"]
                // Ensure ViewModelArguments can be serialized
                // or they must be Parcelable
                val deserializedViewModelArguments =
                    when (viewModelArguments) {
                        is Parcelable -> viewModelArguments as? PersistentData
                        is String, null -> {
                            val byteArray = (viewModelArguments as? String)?.fromBase64()
                            byteArray?.let { readPersistentData(it) }
                        }
                        else -> null
                    }
                // Ensure other arguments can be serialized
                if (deserializedViewModelArguments is Parcelable == false) it.serialize()
            }
        }.getOrElse {
            // Add soft-assertion to report this issue
            Timber.wtf(
                IllegalArgumentException(
                    "Extras of ${activity.localClassName} cannot be serialized.",
                    it,
                ),
            )
            // Start app from start
            val tabNavigationArguments = TabNavigationArguments(targetScreen = TargetScreen.SEARCH)
            // The fallback navigable is still launched through the splash screen below, just with
            // the search tab as target.
            tabNavigationContracts.createTabNavigationActivityNavigable(tabNavigationArguments)
        }
        activity.startActivity(splashNavContracts.createSplash(activityNavigable))
        // Finishing after startActivity removes the current activity, so the splash becomes the
        // entry point of the restarted flow.
        activity.finish()
    }

    private fun readPersistentData(bytes: ByteArray): PersistentData? =
        ByteArrayInputStream(bytes).use { byteArrayInputStream ->
            object : ObjectInputStream(byteArrayInputStream) {
                private var rootResolved = false

                override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                    if (!rootResolved) {
                        rootResolved = true
                        val rootClass = super.resolveClass(desc)
                        // Only the first resolved class, the root object's, is checked: a root
                        // outside the PersistentData hierarchy throws InvalidClassException before
                        // any instance is created, and restartApplication's runCatching turns that
                        // into the fallback.
                        if (!PersistentData::class.java.isAssignableFrom(rootClass)) {
                            throw InvalidClassException(desc.name, "Unexpected view model arguments type")
                        }
                        return rootClass
                    }
                    return super.resolveClass(desc)
                }
            }.use { objectInputStream ->
                objectInputStream.readObject() as? PersistentData
            }
        }
}
