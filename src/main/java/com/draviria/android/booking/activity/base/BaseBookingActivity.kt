/*
 * Base for booking step activities. It hands new intents to the view model's deeplink handling,
 * inflates the booking menu and sends share and help taps to the view model. The toolbar is set up
 * again each time the options menu is prepared.
 */
package com.draviria.android.booking.activity.base

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import com.draviria.android.booking.viewmodel.steps.base.BaseBookingViewModel
import com.draviria.android.booking.viewmodel.steps.base.IBaseBookingView
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.ToolbarActivity
import com.evtevia.skypicker.extension.returnTrue

abstract class BaseBookingActivity<TView : IBaseBookingView, TViewModel : BaseBookingViewModel<TView, *, *>, TBinding : ViewDataBinding>
    : ToolbarActivity<TView, TViewModel, TBinding>(),
        IBaseBookingView {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // super runs first, then the view model handles any deeplink in the new intent.
        viewModel.applyDeeplinkIfAny(intent)
    }

    override fun leaveBooking() {
        // Gives the caller result code 100 to read.
        setResult(100)
    }

    /**
     * StepsSummaryActivity overrides this without calling super, so it sets a title and does not
     * apply this elevation.
     */
    protected open fun setupToolbar() {
        toolbarHelper.setElevation(resources.getDimension(R.dimen.toolbar_booking_elevation))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return menuInflater.inflate(R.menu.menu_booking, menu).returnTrue()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs on every menu preparation, so overrides must be safe to repeat.
        setupToolbar()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * returnTrue marks share and help as handled, and all other item ids fall through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> viewModel.onShareClick().returnTrue()
        R.id.action_help -> viewModel.onHelpClick().returnTrue()
        else -> super.onOptionsItemSelected(item)
    }
}
