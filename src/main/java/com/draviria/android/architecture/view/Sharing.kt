/*
 * Shares a URL as plain text through the system chooser and exposes the outcome as a Maybe.
 * initializeSharing must run before shareUrl or destroySharing, because it sets the lateinit
 * activity and view model. It registers a SharingBroadcastReceiver only when the view model has
 * sharing. Each shareUrl subscription holds one pending emitter, which it shares with the
 * receiver. That emitter ends through handleSharingResult, through a newer share or through
 * destroySharing.
 */
package com.draviria.android.architecture.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.util.AndroidVersion
import com.evtevia.skypicker.receiver.SharingBroadcastReceiver
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import timber.log.Timber

class Sharing  {
    private lateinit var viewModel: BaseViewModel<*>
    private lateinit var activity: Activity
    private var shareBroadcastReceiver: SharingBroadcastReceiver? = null
    /**
     * At most one share is pending at a time. A new share completes the old emitter without a
     * value.
     */
    private var shareResultEmitter: MaybeEmitter<String>? = null

    fun initializeSharing(activity: FragmentActivity, viewModel: BaseViewModel<*>) {
        Timber.d("initializeSharing()")

        this.activity = activity
        this.viewModel = viewModel

        if (viewModel.hasShare) {
            shareBroadcastReceiver = SharingBroadcastReceiver.createAndRegister(activity)
        }
    }

    fun destroySharing() {
        Timber.d("destroySharing()")

        abortSharing()
        shareBroadcastReceiver?.let {
            SharingBroadcastReceiver.unregister(activity, it)
        }
    }

    @SuppressLint("NewApi")
    fun shareUrl(url: String): Maybe<String> {
        Timber.d("shareUrl(): url: %s", url)

        if (!viewModel.hasShare) {
            Timber.w("shareUrl(): this viewModel does not support sharing")
            return Maybe.empty()
        }

        return Maybe.create<String> { emitter ->
            abortSharing()
            shareResultEmitter = emitter
            // The receiver gets the same emitter so that it can signal the same subscriber.
            shareBroadcastReceiver?.emitter = emitter

            val sharingIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }

            // On 5.1 and newer, the chooser reports through a pending broadcast and the result
            // returns through startActivityForResult. Older versions get no callback, so the Maybe
            // finishes right after the chooser is launched.
            if (AndroidVersion.is51OrNewer()) {
                val completedIntent = SharingBroadcastReceiver.createSharingCompletedIntent()
                val pendingIntent = PendingIntent.getBroadcast(
                        activity,
                        0,
                        completedIntent,
                        // The chooser fills in the chosen component, so the pending intent must be mutable.
                        PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                )

                val chooser = Intent.createChooser(sharingIntent, "", pendingIntent.intentSender)
                activity.startActivityForResult(chooser, 370)
            } else {
                val chooser = Intent.createChooser(sharingIntent, "")
                activity.startActivity(chooser)

                finishSharing()
            }
        }
    }

    fun handleSharingResult(requestCode: Int) {
        Timber.d("handleSharingResult()")
        // request code used when starting the share chooser
        if (requestCode == 370) {
            finishSharing()
        }
    }

    private fun finishSharing() {
        Timber.d("finishSharing()")

        // A Maybe honors only its first terminal signal, so the onComplete that follows has no
        // effect once onSuccess has fired.
        shareResultEmitter?.onSuccess("")
        shareResultEmitter?.onComplete()
        shareResultEmitter = null
    }

    private fun abortSharing() {
        Timber.d("abortSharing()")

        shareResultEmitter?.onComplete()
        shareResultEmitter = null
    }
}
