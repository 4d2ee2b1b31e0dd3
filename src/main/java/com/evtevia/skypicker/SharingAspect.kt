/*
 * Shares a URL through the system share chooser and reports the outcome as an RxJava Maybe.
 * initializeSharing stores the activity and view model and registers a SharingBroadcastReceiver
 * only when the view model supports sharing. It must run before shareUrl or destroySharing,
 * because both read the lateinit fields. Each subscription to shareUrl completes any earlier
 * pending share without a value, stores the new emitter both here and in the receiver, and
 * launches the chooser. The host's onActivityResult must call handleSharingResult, which emits the
 * empty-string success. destroySharing aborts any pending share and unregisters the receiver.
 */
package com.evtevia.skypicker

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.draviria.android.util.AndroidVersion
import com.evtevia.skypicker.receiver.SharingBroadcastReceiver
import com.evtevia.skypicker.viewmodel.base.BaseFragmentViewModel
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import timber.log.Timber

/**
 * Request code of the chooser launch, matched in handleSharingResult to tell share results apart
 * from the activity's other results.
 */
private const val SHARING_REQUEST_CODE = 370

class SharingAspect : IHasSharing {

    /**
     * Emitter of the share in progress, or null when none is pending; shareUrl sets it,
     * finishSharing and abortSharing clear it.
     */
    private var shareResultEmitter: MaybeEmitter<String>? = null

    private lateinit var activity: Activity
    private lateinit var viewModel: BaseFragmentViewModel<*, *, *>

    /**
     * Stays null when the view model has no share support; shareUrl hands it the current emitter
     * too.
     */
    private var shareBroadcastReceiver: SharingBroadcastReceiver? = null

    fun initializeSharing(activity: FragmentActivity, viewModel: BaseFragmentViewModel<*, *, *>) {
        Timber.d("initializeSharing()")

        this.activity = activity
        this.viewModel = viewModel

        if (viewModel.hasShare) {
            this.shareBroadcastReceiver = SharingBroadcastReceiver.createAndRegister(activity)
        }
    }

    fun destroySharing() {
        Timber.d("destroySharing()")

        abortSharing()

        this.shareBroadcastReceiver?.let {
            SharingBroadcastReceiver.unregister(activity, it)
        }
    }

    override fun shareUrl(url: String): Maybe<String> {
        Timber.d("shareUrl(): url: %s", url)

        // Without share support, the returned Maybe completes with no value, which callers see the
        // same way as an aborted share.
        if (!viewModel.hasShare) {
            Timber.w("shareUrl(): this activity does not support sharing")
            return Maybe.empty()
        }

        return Maybe.create { emitter ->
            abortSharing()
            shareResultEmitter = emitter
            shareBroadcastReceiver?.emitter = emitter

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, url)
            }

            if (AndroidVersion.is51OrNewer()) {
                val sharingCompletedIntent = SharingBroadcastReceiver.createSharingCompletedIntent()
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across shares
                // instead of creating a new one.
                // The chooser fills in the chosen component, so the pending intent must be mutable.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                val pendingIntent = PendingIntent.getBroadcast(activity, 0, sharingCompletedIntent, flags)
                val chooser = Intent.createChooser(intent, "", pendingIntent.intentSender)
                activity.startActivityForResult(chooser, SHARING_REQUEST_CODE)
            } else {
                val chooser = Intent.createChooser(intent, "")
                activity.startActivity(chooser)

                // there is no way to catch when the user finished sharing before Android 5.1,
                // thus we will finish sharing directly
                finishSharing()
            }
        }
    }

    /**
     * Results with any other request code are ignored, so the host can forward every result here.
     */
    fun handleSharingResult(requestCode: Int) {
        Timber.d("handleSharingResult()")
        if (requestCode == SHARING_REQUEST_CODE) {
            finishSharing()
        }
    }

    private fun finishSharing() {
        Timber.d("finishSharing()")
        // Subscribers receive "" as the success value; the emitter is then dropped so a later
        // abort cannot signal it again.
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
