/*
 * Reports which app the user picked in a share chooser. createAndRegister builds a receiver for
 * one private action and registers it dynamically, and unregister must be called later with the
 * same instance. When the chooser's broadcast arrives, the chosen package is turned into a short
 * name and emitted to the optional MaybeEmitter. Unknown packages are emitted as their package
 * name.
 */
package com.evtevia.skypicker.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.draviria.android.util.AndroidVersion
import io.reactivex.MaybeEmitter
import timber.log.Timber

/**
 * Receives the application chosen for sharing
 */
class SharingBroadcastReceiver(var emitter: MaybeEmitter<String>?) : BroadcastReceiver() {

    companion object {
        @Suppress("MemberVisibilityCanPrivate")
        fun createSharingCompletedIntent(): Intent = Intent(SHARING_COMPLETED_ACTION)

        private const val SHARING_COMPLETED_ACTION = "com.evtevia.skypicker.SHARING_COMPLETED"

        /**
         * Registers for the sharing-completed action only; broadcasts with other actions never
         * reach this receiver.
         */
        fun createAndRegister(context: Context, emitter: MaybeEmitter<String>? = null): SharingBroadcastReceiver {
            return SharingBroadcastReceiver(emitter).also {
                context.registerReceiver(it, IntentFilter(SHARING_COMPLETED_ACTION))
            }
        }

        fun unregister(context: Context, receiver: SharingBroadcastReceiver) {
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * Any other action, or a device below Android 5.1, emits nothing, so a waiting Maybe stays
     * pending. The chosen-component extra is only delivered from 5.1 on.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        Timber.d("onReceive(): action: %s", action)
        when (action) {
            SHARING_COMPLETED_ACTION -> {
                if (AndroidVersion.is51OrNewer()) {
                    handleSharingCompleted(intent)
                }
            }
        }
    }

    private fun handleSharingCompleted(intent: Intent) {
        Timber.d("handleSharingCompleted()")
        val componentName = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT)

        if (componentName == null) {
            Timber.w("handleSharingCompleted(): failed to get component name")
            return
        }

        // A known package maps to its short name, for example "com.facebook.katana" becomes
        // "facebook"; otherwise the package name itself is used.
        val application = Application.values().find { it.packageName == componentName.packageName }
        val applicationName = application?.applicationName ?: componentName.packageName
        Timber.d("handleSharingCompleted(): applicationName: %s", applicationName)
        // With a null emitter the result is only logged.
        emitter?.run {
            onSuccess(applicationName)
            onComplete()
        }
    }

    /**
     * Maps the package names of known sharing targets to the short names that are emitted.
     */
    private enum class Application(val applicationName: String, val packageName: String) {
        GOOGLE_PLUS("g+", "com.google.android.apps.plus"),
        FACEBOOK("facebook", "com.facebook.katana"),
        MESSENGER("messenger", "com.facebook.orca"),
        SLACK("slack", "com.Slack"),
        HANGOUTS("hangouts", "com.google.android.talk"),
        GMAIL("gmail", "com.google.android.gm"),
        SKYPE("skype", "com.skype.raider"),
        LINKEDIN("linkedin", "com.linkedin.android"),
        SNAPCHAT("snapchat", "com.snapchat.android"),
        TWITTER("twitter", "com.twitter.android")
    }
}
