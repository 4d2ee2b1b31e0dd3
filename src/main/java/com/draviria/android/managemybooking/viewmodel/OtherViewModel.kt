/*
 * Drives a booking's "other" screen, which offers three document buttons: e-ticket, invoice and
 * Russian invoice. Each button has its own TicketHandler and its own visible, loading and text
 * LiveData. The init block builds the handlers, registers download receivers by tag, subscribes to
 * the booking stream and then fetches the booking. Both the stream and the fetch feed
 * onBookingNext, which fills in the e-ticket info and either uses the booking's invoices or
 * fetches them separately. Finished downloads come back through the receivers, and everything the
 * view must do arrives as a NavigationAction. onCleared removes the receivers and clears the
 * handler listeners.
 */
package com.draviria.android.managemybooking.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.feature.currency.api.ICurrencyHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.managemybooking.tracking.ManageMyBookingDetailEventTracker
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.skypicker.main.R
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.helper.NetworkHelper
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.realm.RBooking
import com.evtevia.skypicker.realm.RInvoice
import com.evtevia.skypicker.receiver.DownloadBroadcastReceiver
import com.evtevia.skypicker.utils.TicketHandler
import com.evtevia.skypicker.utils.TicketHandlerListener
import com.evtevia.skypicker.utils.urlbuilder.ServiceUrlBuilder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Arguments (bookingId, authToken) are restored through the saved state by the base class, and
 * every handler, tracker call and web URL here is keyed by them.
 */
class OtherViewModel(
    savedState: SavedStateHandle,
    private val resources: ResourcesHelper,
    private val preferencesHelper: PreferencesHelper,
    private val currencyHelper: ICurrencyHelper,
    private val crashlytics: Crashlytics,
    private val bookingEngine: BookingEngine,
    private val manageMyBookingDetailEventTracker: ManageMyBookingDetailEventTracker,
    private val ticketsEventTracker: TicketsEventTracker
) : BaseViewModel<OtherViewModel.Arguments>(savedState) {

    /**
     * These are assigned in initializeTicketHandlers, which is the first step of init, so later
     * code always sees them set; reading them before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var eTicketHandler: TicketHandler
    lateinit var invoiceTicketHandler: TicketHandler
    lateinit var russianInvoiceTicketHandler: TicketHandler

    val title: String
        get() = resources.getString(R.string.common_other)

    /**
     * Starts hidden and is only ever switched to true, in onBookingNext, once the booking's
     * e-ticket has both a non-blank id and a URL. The text stays empty until a handler listener
     * writes either the download text or the open text.
     */
    val isEticketButtonVisible by liveData(false)
    val isEticketButtonLoading by liveData(false)
    val eTicketButtonText by liveData("")

    /**
     * This delegates to the handler, so the answer reflects the file path last given through
     * setTicketFilepath and whatever delete() removed.
     */
    fun isEticketDownloaded() = eTicketHandler.isTicketDownloaded

    val isInvoiceButtonVisible by liveData(false)
    val isInvoiceButtonLoading by liveData(false)
    val invoiceButtonText by liveData("")

    fun isInvoiceTicketDownloaded() = invoiceTicketHandler.isTicketDownloaded

    val isRussianInvoiceButtonVisible by liveData(false)
    val isRussianInvoiceButtonLoading by liveData(false)
    val russianInvoiceButtonText by liveData("")

    fun isRussianInvoiceTicketDownloaded() = russianInvoiceTicketHandler.isTicketDownloaded

    /**
     * This placeholder has id -1 and counts as empty, and setBooking never replaces it with
     * another empty booking. setInvoices therefore hides both invoice buttons until a real booking
     * has been stored.
     */
    private var booking = RBooking.getEmptyInstance(-1)

    /**
     * The order matters: the receivers and the booking callbacks both use the handlers, so the
     * handlers are built first. The stream subscription is in place before the fetch so that both
     * sources reach onBookingNext.
     */
    init {
        initializeTicketHandlers()
        registerTicketsReceivers()
        manageMyBookingDetailEventTracker.onManageMyBookingOtherDisplayed(arguments.bookingId)
        subscribeToBookingSubject()
        fetchBooking()
    }

    /**
     * An empty booking is logged and ignored, so the last non-empty booking stays current.
     */
    private fun setBooking(booking: RBooking) {
        if (booking.isEmpty()) {
            Timber.e("setBookingDetail(): booking detail cannot be empty")
            return
        }

        this.booking = booking
    }

    /**
     * The receivers are removed by the same tags used to register them, and listeners are cleared
     * so the handlers stop writing to this model's LiveData.
     */
    override fun onCleared() {
        Timber.d("onCleared()")
        super.onCleared()
        unregisterTicketsReceivers()
        eTicketHandler.clearListeners()
        invoiceTicketHandler.clearListeners()
        russianInvoiceTicketHandler.clearListeners()
    }

    override fun createDefaultArguments() = Arguments()

    /**
     * Results are observed on the main thread because the callbacks assign LiveData.value
     * directly.
     */
    private fun subscribeToBookingSubject() {
        bookingEngine.bookingSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { onBookingNext(it) }, Consumer { onBookingError(it) })
            .storeDisposable(this)
    }

    private fun fetchBooking() {
        Timber.d("fetchBooking()")
        // A refetch after a successful load keeps Loaded so the screen does not drop back to a
        // spinner; otherwise the state becomes Loading.
        setViewState(if (viewState.value != ViewState.Loaded) ViewState.Loading else ViewState.Loaded)
        // This shares its callbacks with the stream; onBookingNext drops any booking whose id
        // differs from arguments.bookingId.
        bookingEngine.fetchBooking(arguments.bookingId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { onBookingNext(it) }, Consumer { onBookingError(it) })
            .storeDisposable(this)
    }

    /**
     * Only the first valid invoice of each type is used, and a missing type leaves its button
     * hidden. For example, with [invoice with null url, "invoice" with url, "russian_invoice" with
     * url], the second entry feeds invoiceTicketHandler and the third feeds
     * russianInvoiceTicketHandler.
     */
    private fun setInvoices(invoices: List<RInvoice>) {
        if (booking.isEmpty()) {
            isRussianInvoiceButtonVisible.value = false
            isInvoiceButtonVisible.value = false
            return
        }

        invoices.firstOrNull { isInvoiceValid(it, "invoice") }?.let { invoice ->
            isInvoiceButtonVisible.value = true

            val id = invoice.id
            val url = invoice.info?.url.orEmpty()

            invoiceTicketHandler.setTicketInfo(id, url)
            updateToolbar()
        }

        invoices.firstOrNull { isInvoiceValid(it, "russian_invoice") }?.let { invoice ->
            isRussianInvoiceButtonVisible.value = true

            val id = invoice.id
            val url = invoice.info?.url.orEmpty()

            russianInvoiceTicketHandler.setTicketInfo(id, url)
            updateToolbar()
        }
    }

    /**
     * A null auth token is sent as an empty string. A failure here is only logged, by
     * onInvoicesError.
     */
    private fun fetchInvoices(booking: RBooking) {
        Timber.d("fetchInvoices()")
        bookingEngine.fetchInvoicesForBooking(booking.id, booking.authToken.orEmpty())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer { onInvoicesSuccess(it) }, Consumer { onInvoicesError(it) })
            .storeDisposable(this)
    }

    /**
     * All three handlers share the same booking id and differ only in ticket type and the
     * NavigationAction that wraps the downloaded file path. Each listener returns true to the
     * handler after sending its action.
     */
    private fun initializeTicketHandlers() {
        eTicketHandler = TicketHandler(TicketType.E_TICKET, arguments.bookingId).apply {
            onDownloadedTicketActionListener = listener@{
                sendNavigationAction(NavigationAction.EticketAction(it))
                true
            }
        }

        invoiceTicketHandler = TicketHandler(TicketType.INVOICE_TICKET, arguments.bookingId).apply {
            onDownloadedTicketActionListener = listener@{
                sendNavigationAction(NavigationAction.InvoiceAction(it))
                true
            }
        }

        russianInvoiceTicketHandler = TicketHandler(TicketType.RUSSIAN_INVOICE_TICKET, arguments.bookingId).apply {
            onDownloadedTicketActionListener = listener@{
                sendNavigationAction(NavigationAction.RussianInvoiceAction(it))
                true
            }
        }

        addTicketHandlerListeners()
    }

    /**
     * Each button shows the "download" label while a file is available but not yet fetched, and
     * switches to the "open" label once the download finishes.
     */
    private fun addTicketHandlerListeners() {
        eTicketHandler.addListener(
            createTicketHandlerListener(
                isEticketButtonLoading,
                eTicketButtonText,
                resources.getString(R.string.mobile_booking_timeline_event_download_eticket_title),
                resources.getString(R.string.mobile_mmb_other_open_e_ticket)
            )
        )

        invoiceTicketHandler.addListener(
            createTicketHandlerListener(
                isInvoiceButtonLoading,
                invoiceButtonText,
                resources.getString(R.string.booking_timeline_event_download_receipt_title),
                resources.getString(R.string.mobile_mmb_other_open_invoice)
            )
        )

        russianInvoiceTicketHandler.addListener(
            createTicketHandlerListener(
                isRussianInvoiceButtonLoading,
                russianInvoiceButtonText,
                resources.getString(R.string.booking_timeline_event_download_receipt_title_russian),
                resources.getString(R.string.mobile_mmb_other_open_invoice_russian)
            )
        )
    }

    /**
     * One listener instance serves one button. A failed download only clears the loading flag, so
     * the label stays on its download text and the user can retry.
     */
    private fun createTicketHandlerListener(
        loadingLiveData: LiveData<Boolean>,
        textLiveData: LiveData<String>,
        downloadText: String,
        downloadedText: String
    ) =
        object : TicketHandlerListener {
                        override fun onTicketDownloadStarted(ticketType: TicketType) {
                Timber.d("onTicketDownloadStarted(): ticketType: %s", ticketType)
                super.onTicketDownloadStarted(ticketType)

                setValue(loadingLiveData, true)
            }

                        override fun onTicketDownloadFinished(ticketType: TicketType) {
                Timber.d("onTicketDownloadFinished(): ticketType: %s", ticketType)
                super.onTicketDownloadFinished(ticketType)

                setValue(loadingLiveData, false)
                setValue(textLiveData, downloadedText)
            }

                        override fun onTicketDownloadFailed(ticketType: TicketType) {
                Timber.d("onTicketDownloadFailed(): ticketType: %s", ticketType)
                super.onTicketDownloadFailed(ticketType)

                setValue(loadingLiveData, false)
            }

                        override fun onTicketDownloadAvailable(ticketType: TicketType) {
                Timber.d("onTicketDownloadAvailable(): ticketType: %s", ticketType)
                super.onTicketDownloadAvailable(ticketType)

                setValue(textLiveData, downloadText)
            }
        }

    /**
     * Each receiver takes the file path from the broadcast intent with processReference and routes
     * it to its own handler. The tags must match the strings in unregisterTicketsReceivers
     * exactly, or the receivers outlive this model.
     */
    private fun registerTicketsReceivers() {
        Timber.d("registerTicketsReceivers()")
        NetworkHelper.registerTicketRequestReceiver(
            "e_ticket_listener_tag_mmb_other",
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onTicketRequestReceived(eTicketHandler, this.processReference(intent))
                }
            })

        NetworkHelper.registerTicketRequestReceiver(
            "invoice_ticket_listener_tag_mmb_other",
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onTicketRequestReceived(invoiceTicketHandler, this.processReference(intent))
                }
            })

        NetworkHelper.registerTicketRequestReceiver(
            "russian_invoice_ticket_listener_tag_mmb_other",
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onTicketRequestReceived(russianInvoiceTicketHandler, this.processReference(intent))
                }
            })
    }

    private fun unregisterTicketsReceivers() {
        Timber.d("unregisterTicketsReceivers()")
        NetworkHelper.unregisterTicketRequestReceiversByTag("e_ticket_listener_tag_mmb_other")
        NetworkHelper.unregisterTicketRequestReceiversByTag("invoice_ticket_listener_tag_mmb_other")
        NetworkHelper.unregisterTicketRequestReceiversByTag("russian_invoice_ticket_listener_tag_mmb_other")
    }

    /**
     * The downloaded files for all three documents are removed together, and the toolbar is
     * refreshed so it re-reads the downloaded state.
     */
    fun onDeleteButtonClick() {
        Timber.d("onDeleteButtonClick()")
        eTicketHandler.delete()
        invoiceTicketHandler.delete()
        russianInvoiceTicketHandler.delete()
        updateToolbar()
        ticketsEventTracker.onPdfsDeleted(arguments.bookingId)
    }

    fun onETicketClick() {
        Timber.d("onETicketClick()")
        manageMyBookingDetailEventTracker.onManageMyBookingOtherEticketOptionChosen(arguments.bookingId)
        eTicketHandler.doAction()
    }

    fun onInvoiceClick() {
        Timber.d("onInvoiceClick()")
        manageMyBookingDetailEventTracker.onManageMyBookingOtherInvoiceOptionChosen(arguments.bookingId)
        invoiceTicketHandler.doAction()
    }

    /**
     * This logs the same invoice-chosen tracking event as onInvoiceClick.
     */
    fun onRussianInvoiceClick() {
        Timber.d("onRussianInvoiceClick()")
        manageMyBookingDetailEventTracker.onManageMyBookingOtherInvoiceOptionChosen(arguments.bookingId)
        russianInvoiceTicketHandler.doAction()
    }

    /**
     * The URL is built from the arguments' id and token, not from the fetched booking, so it works
     * even before the booking loads.
     */
    fun onOpenOnWebClick() {
        Timber.d("onOpenOnWebClick()")
        manageMyBookingDetailEventTracker.onManageMyBookingOtherOpenMmbWebViewOptionChosen(arguments.bookingId)

        val title = resources.getString(R.string.account_my_bookings)
        val url = ServiceUrlBuilder(preferencesHelper, currencyHelper, arguments.bookingId, arguments.authToken).buildUrl()
        sendNavigationAction(NavigationAction.WebPageAction(title, url))
    }

    /**
     * An empty booking for the right id sets the Error state, but its e-ticket and invoice fields
     * are still read below.
     */
    private fun onBookingNext(booking: RBooking) {
        Timber.d("onBookingNext()")

        if (arguments.bookingId != booking.id) return

        setViewState(if (booking.isEmpty()) ViewState.Error("") else ViewState.Loaded)

        setBooking(booking)

        // Both a non-blank URL and a non-blank id are required; if either is missing, the e-ticket
        // button keeps its previous state.
        booking.eticket?.let { eticket ->
            if (eticket.info?.url.isNullOrBlank()) return@let

            if (eticket.id?.isNotBlank() == true) {
                isEticketButtonVisible.value = true

                val id = eticket.id.orEmpty()
                val url = eticket.info?.url.orEmpty()

                eTicketHandler.setTicketInfo(id, url)
                updateToolbar()
            }
        }

        // A booking that carries no invoices triggers a separate invoice request whose result goes
        // through setInvoices, just like embedded invoices.
        booking.invoices.let { invoices ->
            if (invoices.isNotEmpty()) {
                setInvoices(invoices)
            } else {
                fetchInvoices(booking)
            }
        }
    }

    /**
     * Any stream or fetch error replaces the view state with an Error that has an empty message
     * and is reported to Crashlytics.
     */
    private fun onBookingError(throwable: Throwable) {
        Timber.e(throwable, "onBookingError()")
        setViewState(ViewState.Error(""))
        crashlytics.log(throwable)
    }

    private fun onInvoicesSuccess(invoices: List<RInvoice>) {
        Timber.d("onInvoicesSuccess()")
        setInvoices(invoices)
    }

    /**
     * This only checks the type and that the URL and id are not null. An invoice with type
     * "invoice", id "" and url "" still passes.
     */
    private fun isInvoiceValid(invoice: RInvoice, desiredType: String): Boolean {
        return if (invoice.type == desiredType && invoice.info?.url != null && invoice.id != null) {
            true
        } else {
            false
        }
    }

    /**
     * Invoice errors leave the view state alone, so the screen stays loaded with the invoice
     * buttons hidden.
     */
    private fun onInvoicesError(throwable: Throwable) {
        Timber.e(throwable, "onInvoicesError()")
    }

    /**
     * Called after a ticket request was processed.
     *
     * @param filePath Path to the downloaded file
     */
    private fun onTicketRequestReceived(ticketHandler: TicketHandler, filePath: String?) {
        // A null path leaves the handler's stored path unchanged, but the toolbar is still
        // refreshed.
        Timber.d("onTicketRequestReceived(): filePath: %s", filePath)

        filePath?.let {
            ticketHandler.setTicketFilepath(it)
        }

        updateToolbar()

        // When the broadcast completes a download, the handler's action runs at once, so the user
        // does not need to tap again.
        ticketHandler.takeIf { it.isTicketDownloaded }
            ?.doAction()
    }

    /**
     * This is the single route by which the view learns that the downloaded state may have
     * changed.
     */
    private fun updateToolbar() {
        sendNavigationAction(NavigationAction.ToolbarRefreshAction)
    }

    /**
     * The defaults 0 and "" are what createDefaultArguments supplies when nothing has been passed
     * in.
     */
    class Arguments(
        var bookingId: Int = 0,
        var authToken: String =""
    ) : PersistentData()

    /**
     * Every action the view must perform goes through one of these; the three file-path actions
     * are sent only by the handlers' downloaded-ticket listeners.
     */
    sealed class NavigationAction : BaseNavigationAction() {
        object ToolbarRefreshAction : NavigationAction()

        data class WebPageAction(val title: String, val url: String) : NavigationAction()
        data class EticketAction(val filePath: String) : NavigationAction()
        data class InvoiceAction(val filePath: String) : NavigationAction()
        data class RussianInvoiceAction(val filePath: String) : NavigationAction()
    }
}
