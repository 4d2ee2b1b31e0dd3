/*
 * Backs the screenshot sharing screen by exposing the sharing apps as state and reporting each
 * user action to the event tracker. When an app is picked, it builds a plain-text send intent
 * carrying the link from Arguments and emits it on sharingIntent for the UI to launch. Only
 * onShareOnAppClick emits an intent; copy link and more options only report the chosen method.
 */
package com.draviria.android.feature.screenshotsharing.impl.ui

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.draviria.android.feature.screenshotsharing.api.IScreenshotSharingEventTracker
import com.draviria.android.feature.screenshotsharing.api.SharingMethod
import com.draviria.android.feature.screenshotsharing.impl.SharingApp
import com.draviria.android.feature.screenshotsharing.impl.usecase.GetAvailableSharingAppsUseCase
import com.draviria.android.shared.ui.compose.ComposeViewModel
import com.draviria.android.shared.utils.PersistentData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ScreenshotSharingViewModel(
    private val arguments: Arguments,
    getAvailableSharingApps: GetAvailableSharingAppsUseCase,
    private val eventTracker: IScreenshotSharingEventTracker,
) : ComposeViewModel() {

    /**
     * Holds an empty persistent list until the use case's flow delivers its first value.
     */
    val sharingApps: StateFlow<ImmutableList<SharingApp>> = getAvailableSharingApps()
        .stateIn(persistentListOf())

    /**
     * With default settings there is no replay or buffer, so an intent emitted while nothing
     * collects is lost; the UI must be collecting when an app is chosen.
     */
    private val _sharingIntent = MutableSharedFlow<Intent>()
    val sharingIntent: SharedFlow<Intent> = _sharingIntent.asSharedFlow()

    fun onDisplay() {
        eventTracker.onSharingScreenDisplayed()
    }

    fun onDismiss() {
        eventTracker.onSharingScreenDismissed()
    }

    fun onCopyLinkClick() {
        eventTracker.onSharingMethodSelected(SharingMethod.CopyLink)
    }

    fun onShareOnAppClick(sharingApp: SharingApp) {
        // The when has no else branch, so a new SharingApp entry will not compile until it is
        // mapped here.
        val sharingMethod = when (sharingApp) {
            SharingApp.SMS -> SharingMethod.Sms
            SharingApp.Messenger -> SharingMethod.Messenger
            SharingApp.Whatsapp -> SharingMethod.Whatsapp
        }
        eventTracker.onSharingMethodSelected(sharingMethod)
        // Tracking runs first and synchronously; emit can suspend, so it runs in viewModelScope.
        viewModelScope.launch {
            val shareIntent = createSharingIntent(sharingApp.packageName)
            _sharingIntent.emit(shareIntent)
        }
    }

    fun onMoreOptionsClick() {
        eventTracker.onSharingMethodSelected(SharingMethod.Other)
    }

    /**
     * A null packageName leaves the intent untargeted; a value restricts delivery to that one app.
     */
    private fun createSharingIntent(packageName: String?): Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, arguments.link)
        type = "text/plain"
        packageName?.let { setPackage(it) }
    }

    /**
     * Its link becomes the intent's EXTRA_TEXT for every app share.
     */
    data class Arguments(
        val link: String,
    ) : PersistentData
}
