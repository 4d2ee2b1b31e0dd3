/*
 * Starts a card.io scan from an activity and passes the scanned card to a callback. init observes
 * the activity's lifecycle, onCreate registers the launcher, startScan saves the callback and
 * launches, and onDestroy unregisters.
 */
package com.draviria.android.payment.helper

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.draviria.android.architecture.helper.Helper

import io.card.payment.CreditCard

class CardScanningHelper(
    private val activity: AppCompatActivity
) : Helper(), DefaultLifecycleObserver {

    private lateinit var scanLauncher: ActivityResultLauncher<Unit>

    init {
        activity.lifecycle.addObserver(this)
    }

    private var receiver: ((CreditCard) -> Unit)? = null

    /**
     * Only the latest receiver is kept. Calling this before onCreate has run throws, because
     * scanLauncher is still unset.
     */
    fun startScan(receiver: (CreditCard) -> Unit) {
        this.receiver = receiver
        scanLauncher.launch(Unit)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        scanLauncher = activity.registerForActivityResult(StartCardScanForResult()) { card ->
            card?.let { receiver?.invoke(it) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        scanLauncher.unregister()
    }
}
