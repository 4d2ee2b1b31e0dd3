/*
 * Shows the rate prompt as a dialog whose layout is data-bound to RateViewModel. Once the view
 * exists, it observes the view model's navigation actions and either dismisses the dialog or opens
 * the store listing first, then reports that the page was displayed. Every dismissal posts an
 * empty "rate_result" fragment result so the host can react. Opening the store tries the market
 * URI, then the web page, and logs an error only if both fail.
 */
package com.draviria.android.feature.rate.impl.ui

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.draviria.android.feature.rate.impl.R
import com.draviria.android.feature.rate.impl.databinding.FragmentRateBinding
import com.draviria.android.shared.ui.view.databinding.dataBinding
import com.draviria.android.shared.ui.view.extension.putArguments
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

class RateFragment : DialogFragment(R.layout.fragment_rate) {

    internal val viewModel: RateViewModel by stateViewModel()

    private val binding: FragmentRateBinding by dataBinding(FragmentRateBinding::bind, ::viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.navigationAction.observe(viewLifecycleOwner) {
            when (it as RateViewModel.NavigationAction) {
                is RateViewModel.NavigationAction.Dismiss -> dismiss()
                is RateViewModel.NavigationAction.DismissWithAppStore -> {
                    // The store is launched while the dialog is still showing, and dismiss follows
                    // either way, even when both launches fail.
                    showAppStore()
                    dismiss()
                }
            }
        }

        // Called after the observer is registered, so the page-shown event is tracked each time
        // the view is created.
        viewModel.onDisplayed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including back press or an outside tap, and the empty
        // bundle carries no rating choice.
        setFragmentResult("rate_result", bundleOf())
    }

    private fun addStoreFlags(intent: Intent): Intent {
        return intent.apply {
            // NO_HISTORY keeps the store off the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
    }

    // Tries the Play Store app first and falls back to the store web page.
    private fun showAppStore() {
        val intentMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.skypicker.main"))
        val intentWww = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.skypicker.main"))

        addStoreFlags(intentMarket)
        addStoreFlags(intentWww)

        safeStartActivity(intentMarket) {
            safeStartActivity(intentWww) {
                Timber.e(it, "Could not open app store natively or in browser.")
            }
        }
    }

    /**
     * Any Throwable from startActivity, such as ActivityNotFoundException when nothing handles the
     * intent, goes to onError. If onError is null, the error is silently dropped.
     */
    private fun safeStartActivity(intent: Intent, onError: ((Throwable) -> Unit)? = null) {
        try {
            startActivity(intent)
        } catch (e: Throwable) {
            onError?.invoke(e)
        }
    }

    companion object {

        fun newInstance(arguments: RateViewModel.Arguments) = RateFragment().putArguments(arguments)
    }
}
