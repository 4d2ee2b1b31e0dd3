/*
 * Drives a one-page tutorial screen asking the user to update the app. The Version is restored in
 * onCreate and saved again in onSaveInstanceState. The page's update button opens the store
 * listing, and its not-now button records the version as ignored. Either button tracks the choice
 * and then emits Unit through ForceUpdateResultEmitter.
 */
package com.draviria.android.initialization.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.draviria.android.core.helper.DeviceHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.initialization.connector.ForceUpdateResultEmitter
import com.draviria.android.initialization.model.Version
import com.skypicker.main.R
import com.evtevia.skypicker.model.TutorialPage
import com.evtevia.skypicker.viewmodel.generic.TutorialViewModel
import io.reactivex.functions.Action
import org.koin.core.component.inject
import timber.log.Timber

class ForceUpdateViewModel: TutorialViewModel<Any>() {

    /**
     * Set only by loadCustomArguments during onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var version: Version

    private val context: Context by inject()
    private val resources: ResourcesHelper by inject()
    private val deviceHelper: DeviceHelper by inject()
    private val forceUpdateResultEmitter: ForceUpdateResultEmitter by inject()

    override fun onCreate(savedArguments: Bundle?, savedState: Bundle?) {
        super.onCreate(savedArguments, savedState)
        
        // stored instance state takes precedence over the passed arguments
        @Suppress("NAME_SHADOWING")
        val savedState = savedState ?: savedArguments.getNonNullBundle()
        // A non-null savedState is used even when it lacks a version key, and then an empty
        // Version() is used instead of the launch arguments.
        loadCustomArguments(savedState)
    }

    override fun onSaveInstanceState(savedState: Bundle) {
        super.onSaveInstanceState(savedState)
        savedState.putSerializable("version", version)
    }

    override fun createPages() {
        Timber.d("createPages()")
        pages.add(createForceUpdatePage())
    }

    private fun loadCustomArguments(savedState: Bundle) {
        Timber.d("loadCustomArguments()")
        // A missing key yields a fresh Version() rather than null, so version is always
        // initialized after this call.
        version = if (savedState.containsKey("version"))
            savedState.getSerializable("version") as Version
        else
            Version()
    }

    private fun Bundle?.getNonNullBundle() = this ?: Bundle()

    private fun createForceUpdatePage(): TutorialPage {
        return TutorialPage.Builder(resources)
            .title(R.string.mobile_forceupdate_title)
            .message(R.string.mobile_forceupdate_text)
            .index(0)
            .image(if (deviceHelper.isLowRamDevice()) R.drawable.force_update_low else R.drawable.force_update)
            .positiveButtonText(R.string.mobile_forceupdate_button_update)
            .positiveButtonClick(Action { this.onPositiveButtonClick() })
            .negativeButtonText(R.string.mobile_forceupdate_button_notnow)
            .negativeButtonClick(Action { this.onNegativeButtonClick() })
            .build()
    }

    private fun onPositiveButtonClick() {
        Timber.d("onPositiveButtonClick()")

        // Tracked before the store launch, so the choice is recorded even if the fallback launch
        // below also throws and emitResult is skipped.
        eventHelper.trackAppForceUpdateSelected(R.string.value_update)

        val APP_PNAME = context.packageName
        try {
            // The market: scheme targets the store app. NEW_TASK is required when an activity is
            // started from a non-Activity Context.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "onPositiveButtonClick(): failed to start Google Play application")

            // If no app handles market:, the https listing URL lets a browser open the same page.
            // An exception here is not caught.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$APP_PNAME")).apply {
                this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        forceUpdateResultEmitter.emitResult(Unit)
    }

    private fun onNegativeButtonClick() {
        Timber.d("onNegativeButtonClick()")

        eventHelper.trackAppForceUpdateSelected(R.string.value_cancel)
        // The declined version is stored before emitResult, so anything reacting to the result can
        // already read it.
        preferencesHelper.latestIgnoredUpdateVersion = version

        forceUpdateResultEmitter.emitResult(Unit)
    }
}
