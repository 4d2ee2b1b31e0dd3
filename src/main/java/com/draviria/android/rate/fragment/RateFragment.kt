/*
 * Shows the rate-the-app flow as a fragment that can be dismissed as a dialog, with enjoy, rating
 * and help pages held in one switcher view. Through IRateView it can switch pages, open the store
 * listing and open an email chooser. On dismissal it calls an optional listener that the caller
 * sets.
 */
package com.draviria.android.rate.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

import com.draviria.android.rate.viewmodel.IRateView
import com.draviria.android.rate.viewmodel.RateViewModel
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.FragmentRateBinding
import com.evtevia.skypicker.extension.putArguments
import com.evtevia.skypicker.fragment.base.BaseFragment

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import timber.log.Timber

class RateFragment : BaseFragment<IRateView, RateViewModel, FragmentRateBinding>(), IRateView {

    override val viewModelBindingConfig: ViewModelBindingConfig
        get() = ViewModelBindingConfig(R.layout.fragment_rate, requireContext())

    /**
     * Set by whoever shows this fragment and called after the superclass dismiss handling; when it
     * is null, nothing extra happens.
     */
    var onDismissListener: (() -> Unit)? = null

    override fun showPage(page: RateViewModel.Page) {
        // Pages are found by their view object rather than a fixed position, so reordering the
        // layout's children keeps this working.
        binding.pages.displayedChild = page.index
    }

    // Tries the store app first, then falls back to the store web page.
    override fun showAppStore() {
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in its own task.
        safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.skypicker.main")).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        }) {
            safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.skypicker.main")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            }) {
                Timber.e(it, "Could not open app store natively or in browser.")
            }
        }
    }

    /**
     * Newlines in the uri become <br/> before parsing, so line breaks in the message carry over as
     * markup.
     */
    override fun showEmail(uri: String) {
        startActivity(Intent.createChooser(
            Intent(
                Intent.ACTION_SENDTO,
                Uri.parse(uri.replace("\n", "<br/>"))
            ),
            resources.getString(R.string.mobile_rate_dialog_send_email)
        ))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    /**
     * Catches any Throwable from startActivity, including a missing handler activity; when no
     * callback is given, the failure is dropped silently.
     */
    private fun safeStartActivity(intent: Intent, whenNotStarted: ((Throwable) -> Unit)? = null) {
        try {
            startActivity(intent)
        } catch (throwable: Throwable) {
            whenNotStarted?.invoke(throwable)
        }
    }

    private val RateViewModel.Page.index
        get() = binding.pages.indexOfChild(
            when (this) {
                RateViewModel.Page.ENJOY -> binding.enjoy.enjoyPage
                RateViewModel.Page.RATING -> binding.rating.ratingPage
                RateViewModel.Page.HELP -> binding.help.helpPage
            }
        )

    companion object {
        fun newInstance(arguments: RateViewModel.Arguments = RateViewModel.Arguments()): RateFragment {
            return RateFragment().putArguments(arguments)
        }
    }
}
