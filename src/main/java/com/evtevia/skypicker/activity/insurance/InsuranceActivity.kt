/*
 * Hosts an insurance screen made of a toolbar, a flight header widget, a summary widget and a
 * passenger list whose clicks go to the view model, plus one container where one of four
 * sub-screens (edit, refund, update, payment) is shown. The view model asks for a sub-screen
 * through a show method and gets a deferred Observable. Subscribing finds the fragment by its tag
 * or creates it, swaps it into the container, and emits from the fragment's viewModelSubject. Hide
 * methods and back navigation take the fragment out again by the same tag, using the same slide
 * animations.
 */
package com.evtevia.skypicker.activity.insurance

import android.os.Bundle
import android.view.Menu

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.draviria.android.booking.model.bookflight.SummaryInfo
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.util.threadId
import com.skypicker.main.R
import com.evtevia.skypicker.activity.base.ToolbarActivity
import com.evtevia.skypicker.adapter.decorator.LineDividerItemDecoration
import com.evtevia.skypicker.adapter.insurance.InsurancePassengerAdapter
import com.evtevia.skypicker.databinding.ActivityInsuranceBinding
import com.evtevia.skypicker.fragment.insurance.EditInsuranceFragment
import com.evtevia.skypicker.fragment.insurance.InsurancePaymentFragment
import com.evtevia.skypicker.fragment.insurance.InsuranceRefundFragment
import com.evtevia.skypicker.fragment.insurance.InsuranceUpdateFragment
import com.evtevia.skypicker.viewmodel.insurance.EditInsuranceViewModel
import com.evtevia.skypicker.viewmodel.insurance.IInsuranceView
import com.evtevia.skypicker.viewmodel.insurance.InsurancePaymentViewModel
import com.evtevia.skypicker.viewmodel.insurance.InsuranceRefundViewModel
import com.evtevia.skypicker.viewmodel.insurance.InsuranceUpdateViewModel
import com.evtevia.skypicker.viewmodel.insurance.InsuranceViewModel

import eu.inloop.viewmodel.binding.ViewModelBindingConfig

import io.reactivex.Observable

import org.koin.android.ext.android.inject

import timber.log.Timber

class InsuranceActivity : ToolbarActivity<IInsuranceView, InsuranceViewModel, ActivityInsuranceBinding>(), IInsuranceView {

    /**
     * Created in onCreate by setupPassengerAdapter; being lateinit, any read before that throws.
     */
    private lateinit var insurancePassengerAdapter: InsurancePassengerAdapter

    override fun getViewModelBindingConfig(): ViewModelBindingConfig =
        ViewModelBindingConfig(R.layout.activity_insurance, this)

    /**
     * Runs each time the menu is prepared, so the toolbar elevation, back button and title from
     * viewModel.title are set again each time; returning true keeps the menu shown.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        Timber.d("onPrepareOptionsMenu()")

        super.onPrepareOptionsMenu(menu)

        toolbarHelper.apply {
            setElevationToMax()
            showBackButton()
            setTitle(viewModel.title)
        }

        return true
    }

    /**
     * The checks run in a fixed order (edit, refund, update, payment). The first tagged fragment
     * found is closed and then removed, and the method returns without calling super. Only when
     * none of the four tags is found does the back press reach super.onBack.
     */
    override fun onBack(fromToolbar: Boolean) {
        Timber.d("onBack(): fromToolbar: %s", fromToolbar)

        // While a payment runs, every back press, from the toolbar or the system, is dropped and
        // nothing is closed.
        if (viewModel.isPaymentRunning) {
            Timber.d("onBack(): payment is running, back click ignored.")
            return
        }

        supportFragmentManager.run {
            findFragmentByTag(EDIT_INSURANCE_FRAGMENT_TAG)?.let {
                (it as EditInsuranceFragment).close()
                hideEditInsuranceFragment()
                return
            }

            findFragmentByTag(INSURANCE_REFUND_FRAGMENT_TAG)?.let {
                (it as InsuranceRefundFragment).close()
                hideInsuranceRefundFragment()
                return
            }

            findFragmentByTag(INSURANCE_UPDATE_FRAGMENT_TAG)?.let {
                (it as InsuranceUpdateFragment).close()
                hideInsuranceUpdateFragment()
                return
            }

            findFragmentByTag(INSURANCE_PAYMENT_FRAGMENT_TAG)?.let {
                (it as InsurancePaymentFragment).close()
                hideInsurancePaymentFragment()
                return
            }
        }

        super.onBack(fromToolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")

        super.onCreate(savedInstanceState)

        // Builds the adapter once per activity instance; it reads binding and resourcesHelper.
        setupPassengerAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the activity lifecycle to the header widget so it can start and stop its own
        // work with the screen.
        binding.flightHeaderWidget.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.flightHeaderWidget.onPause()
    }

    override fun setSummaryInfo(summaryInfo: SummaryInfo) {
        Timber.d("setSummaryInfo(): summaryInfo: %s", summaryInfo)
        binding.summaryWidget.setSummaryInfo(summaryInfo)
    }

    /**
     * Nothing is shown when this returns: the fragment transaction only happens once the caller
     * subscribes. The doOnSubscribe log records the thread the subscription runs on, which is the
     * thread that starts the transaction.
     */
    override fun showEditInsurance(arguments: EditInsuranceViewModel.Arguments): Observable<EditInsuranceViewModel> {
        Timber.d("showEditInsurance(): arguments: %s", arguments)
        return showEditInsuranceFragment(arguments)
                .doOnSubscribe { Timber.d("onShowEditInsuranceSubscribe(): threadId: %d", threadId()) }
                .doOnNext { Timber.d("onShowEditInsuranceOnNext()") }
    }

    override fun hideEditInsurance() {
        Timber.d("hideEditInsurance()")
        hideEditInsuranceFragment()
    }

    override fun showInsuranceRefund(arguments: InsuranceRefundViewModel.Arguments): Observable<InsuranceRefundViewModel> {
        Timber.d("showInsuranceRefund()")
        return showInsuranceRefundFragment(arguments)
                .doOnSubscribe { Timber.d("onShowInsuranceRefundSubscribe(): threadId: %d", threadId()) }
                .doOnNext { Timber.d("onShowInsuranceRefundOnNext()") }
    }

    override fun hideInsuranceRefund() {
        Timber.d("hideInsuranceRefund()")
        hideInsuranceRefundFragment()
    }

    override fun showInsuranceUpdate(arguments: InsuranceUpdateViewModel.Arguments): Observable<InsuranceUpdateViewModel> {
        Timber.d("showInsuranceUpdate()")
        return showInsuranceUpdateFragment(arguments)
                .doOnSubscribe { Timber.d("onShowInsuranceUpdateSubscribe(): threadId: %d", threadId()) }
                .doOnNext { Timber.d("onShowInsuranceUpdateOnNext()") }
    }

    override fun hideInsuranceUpdate() {
        Timber.d("hideInsuranceRefund()")
        hideInsuranceUpdateFragment()
    }

    override fun showInsurancePayment(arguments: InsurancePaymentViewModel.Arguments): Observable<InsurancePaymentViewModel> {
        Timber.d("showInsurancePayment(): arguments: %s", arguments)
        return showInsurancePaymentFragment(arguments)
                .doOnSubscribe { Timber.d("onShowInsurancePaymentSubscribe(): threadId: %d", threadId()) }
                .doOnNext { Timber.d("onShowInsurancePaymentOnNext()") }
    }

    override fun hideInsurancePayment() {
        Timber.d("hideInsurancePayment()")
        hideInsurancePaymentFragment()
    }

    private fun setupPassengerAdapter() {
        Timber.d("setupPassengerAdapter()")

        insurancePassengerAdapter = InsurancePassengerAdapter()

        // A click forwards only the adapter position; the view model decides what that passenger
        // row means.
        insurancePassengerAdapter.onItemClickListener = object : InsurancePassengerAdapter.OnItemClickListener {
            override fun onClick(position: Int) {
                viewModel.onPassengerClick(position)
            }
        }

        // Vertical, non-reversed list with a fixed size, separated by dividers whose color and
        // pixel width come from resources.
        binding.passengersRecyclerView.run {
            setHasFixedSize(true)
            adapter = insurancePassengerAdapter
            layoutManager = LinearLayoutManager(this@InsuranceActivity, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(LineDividerItemDecoration(resourcesHelper.getColor(R.color.divider),
                    resourcesHelper.getDimensionPixelSize(R.dimen.divider_width)))
        }
    }

    /**
     * Returns the fragment already under the tag, or else a new instance built from arguments.
     * When a fragment exists, arguments are ignored. Called with null from the hide path, it makes
     * a new, unattached instance if none is found.
     */
    private fun retrieveEditInsuranceFragment(arguments: EditInsuranceViewModel.Arguments?): EditInsuranceFragment {
        Timber.d("retrieveEditInsuranceFragment(): arguments: %s", arguments)
        return supportFragmentManager.findFragmentByTag(EDIT_INSURANCE_FRAGMENT_TAG) as EditInsuranceFragment?
                ?: EditInsuranceFragment.newInstance(arguments)
    }

    private fun showEditInsuranceFragment(arguments: EditInsuranceViewModel.Arguments): Observable<EditInsuranceViewModel> {
        Timber.d("showEditInsuranceFragment(): arguments: %s", arguments)
        // defer moves the lookup and the replace transaction to subscription time, so each
        // subscription repeats them and then emits from that fragment's viewModelSubject.
        return Observable.defer {
            retrieveEditInsuranceFragment(arguments).apply {
                attachFragment(this, EDIT_INSURANCE_FRAGMENT_TAG)
            }.viewModelSubject
        }
    }

    private fun hideEditInsuranceFragment() {
        Timber.d("hideEditInsuranceFragment()")
        // Passes null because an existing fragment needs no arguments; if none exists, the fresh
        // instance from retrieve is what gets handed to removeFragment.
        removeFragment(retrieveEditInsuranceFragment(null))
    }

    /**
     * Defaults arguments to null so the hide path can call it with none; the lookup-or-create rule
     * matches the edit variant.
     */
    private fun retrieveInsuranceRefundFragment(arguments: InsuranceRefundViewModel.Arguments? = null): InsuranceRefundFragment {
        Timber.d("retrieveInsuranceRefundFragment()")
        return supportFragmentManager.findFragmentByTag(INSURANCE_REFUND_FRAGMENT_TAG) as InsuranceRefundFragment?
                ?: InsuranceRefundFragment.newInstance(arguments)
    }

    private fun showInsuranceRefundFragment(arguments: InsuranceRefundViewModel.Arguments): Observable<InsuranceRefundViewModel> {
        Timber.d("showInsuranceRefundFragment()")
        return Observable.defer {
            retrieveInsuranceRefundFragment(arguments).apply {
                attachFragment(this, INSURANCE_REFUND_FRAGMENT_TAG)
            }.viewModelSubject
        }
    }

    private fun hideInsuranceRefundFragment() {
        Timber.d("hideInsuranceRefundFragment()")
        // As with the edit screen, this goes through lookup-or-create, so removeFragment always
        // receives a fragment.
        removeFragment(retrieveInsuranceRefundFragment())
    }

    private fun retrieveInsuranceUpdateFragment(arguments: InsuranceUpdateViewModel.Arguments? = null): InsuranceUpdateFragment {
        Timber.d("retrieveInsuranceUpdateFragment()")
        return supportFragmentManager.findFragmentByTag(INSURANCE_UPDATE_FRAGMENT_TAG) as InsuranceUpdateFragment?
                ?: InsuranceUpdateFragment.newInstance(arguments)
    }

    private fun showInsuranceUpdateFragment(arguments: InsuranceUpdateViewModel.Arguments): Observable<InsuranceUpdateViewModel> {
        Timber.d("showInsuranceUpdateFragment()")
        return Observable.defer {
            retrieveInsuranceUpdateFragment(arguments).apply {
                attachFragment(this, INSURANCE_UPDATE_FRAGMENT_TAG)
            }.viewModelSubject
        }
    }

    private fun hideInsuranceUpdateFragment() {
        Timber.d("hideInsuranceUpdateFragment()")
        removeFragment(retrieveInsuranceUpdateFragment())
    }

    /**
     * Unlike the other retrieve methods, this one needs non-null arguments; it is used only from
     * the show path.
     */
    private fun retrieveInsurancePaymentFragment(arguments: InsurancePaymentViewModel.Arguments): InsurancePaymentFragment {
        Timber.d("retrieveInsurancePaymentFragment(): arguments: %s", arguments)
        return supportFragmentManager.findFragmentByTag(INSURANCE_PAYMENT_FRAGMENT_TAG) as InsurancePaymentFragment?
                ?: InsurancePaymentFragment.newInstance(arguments)
    }

    /**
     * This overload never creates a fragment and returns null when the tag is absent, so hiding
     * the payment screen does nothing if it is not present.
     */
    private fun retrieveInsurancePaymentFragment(): InsurancePaymentFragment? {
        Timber.d("retrieveInsurancePaymentFragment()")
        return supportFragmentManager.findFragmentByTag(INSURANCE_PAYMENT_FRAGMENT_TAG) as InsurancePaymentFragment?
    }

    private fun showInsurancePaymentFragment(arguments: InsurancePaymentViewModel.Arguments): Observable<InsurancePaymentViewModel> {
        Timber.d("showInsurancePaymentFragment(): arguments: %s", arguments)
        return Observable.defer {
            retrieveInsurancePaymentFragment(arguments).apply {
                attachFragment(this, INSURANCE_PAYMENT_FRAGMENT_TAG)
            }.viewModelSubject
        }
    }

    private fun hideInsurancePaymentFragment() {
        Timber.d("hideInsurancePaymentFragment()")
        retrieveInsurancePaymentFragment()?.let {
            removeFragment(it)
        }
    }

    /**
     * replace swaps out whatever fragment is in insurance_fragment_container, so only one of the
     * four sub-screens sits there at a time. Nothing is added to the back stack, which is why
     * onBack removes them by hand. commit() runs later, not at once, and throws if called after
     * the activity state is saved.
     */
    private fun attachFragment(fragment: Fragment, tag: String) {
        Timber.d("attachFragment()")
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
            replace(R.id.insurance_fragment_container, fragment, tag)
            commit()
        }
    }

    /**
     * Uses the same animation pair as attachFragment and, like it, commits without adding to the
     * back stack.
     */
    private fun removeFragment(fragment: Fragment) {
        Timber.d("attachFragment()")
        supportFragmentManager.beginTransaction().run {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
            remove(fragment)
            commit()
        }
    }

    /**
     * Each tag is used both to attach its fragment and to find it again, so retrieve, hide and
     * onBack all depend on these values matching.
     */
    companion object {
        private const val EDIT_INSURANCE_FRAGMENT_TAG = "tag_edit_insurance_fragment"
        private const val INSURANCE_REFUND_FRAGMENT_TAG = "tag_insurance_refund_fragment"
        private const val INSURANCE_UPDATE_FRAGMENT_TAG = "tag_insurance_update_fragment"
        private const val INSURANCE_PAYMENT_FRAGMENT_TAG = "tag_insurance_payment_fragment"
    }
}
