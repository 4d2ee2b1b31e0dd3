/*
 * Backs a screen that shows a parsed pkpass file and lets the user open a related boarding pass.
 * Creation runs in a fixed order: it records that the detail screen was opened, builds the
 * boarding-pass ticket handler, parses the pkpass file into LiveData, and registers a download
 * receiver. Download responses and button clicks both go through the ticket handler. When the
 * handler reports a downloaded file, it emits a navigation action carrying that file path. The
 * receiver is tagged with the boarding pass id, and the same tag removes it in onCleared.
 */
package com.draviria.android.managemybooking.viewmodel.pkpass

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.draviria.android.architecture.extension.liveData
import com.draviria.android.architecture.jetpack.event.BaseNavigationAction
import com.draviria.android.architecture.jetpack.state.ViewState
import com.draviria.android.architecture.model.PersistentData
import com.draviria.android.architecture.viewmodel.BaseViewModel
import com.draviria.android.architecture.viewmodel.ISignInLevelCheckable
import com.draviria.android.architecture.viewmodel.SignInLevelChecker
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.NetworkHelper
import com.draviria.android.managemybooking.model.pkpass.factory.PkPassFactory
import com.draviria.android.managemybooking.model.pkpass.ui.PkPassVisual
import com.draviria.android.managemybooking.model.pkpass.ui.factory.PkPassVisualFactory
import com.draviria.android.managemybooking.tracking.TicketEventTracker
import com.draviria.android.managemybooking.tracking.TicketsEventTracker
import com.evtevia.skypicker.model.boardingpasses.TicketType
import com.evtevia.skypicker.realm.RUser
import com.evtevia.skypicker.receiver.DownloadBroadcastReceiver
import com.evtevia.skypicker.utils.TicketHandler
import org.koin.core.Koin
import timber.log.Timber

class PkPassViewModel(
    state: SavedStateHandle,
    private val networkHelper: NetworkHelper,
    private val crashlytics: Crashlytics,
    private val pkPassFactory: PkPassFactory,
    private val pkPassVisualFactory: PkPassVisualFactory,
    private val ticketEventTracker: TicketEventTracker,
    private val ticketsEventTracker: TicketsEventTracker
) : BaseViewModel<PkPassViewModel.Arguments>(state), ISignInLevelCheckable {

    /**
     * Written only by parseDataFromFile, and only when parsing succeeds.
     */
    val pkPassVisual: LiveData<PkPassVisual> by liveData()
    /**
     * Assigned in initBoardingPassTicketHandler, which must run before any method that reads it,
     * including the parse-error path.
     */
    lateinit var boardingPassTicketHandler: TicketHandler
    private val signInLevelChecker = SignInLevelChecker(RUser.SignInLevel.NSU)

    /**
     * Checks only for empty strings, while initBoardingPassTicketHandler checks for blank ones, so
     * an id made of spaces counts here but is not handed to the handler.
     */
    val isBoardingPassAvailable: Boolean
        get() = arguments.boardingPassId.isNotEmpty() && arguments.boardingPassUrl.isNotEmpty()

    /**
     * The handler must exist before parseDataFromFile, because a parse failure reads
     * boardingPassTicketHandler and would hit an uninitialized lateinit.
     */
    init {
        ticketsEventTracker.onPkPassDetailOpened(arguments.bookingId)
        initBoardingPassTicketHandler()
        parseDataFromFile()
        registerReceivers()
    }

    override fun onCleared() {
        super.onCleared()
        unregisterReceivers()
    }

    fun onBoardingPassButtonClick() {
        Timber.d("onBoardingPassButtonClick()")

        // The open event is tracked only if the handler reports the ticket as downloaded after
        // doAction.
        boardingPassTicketHandler.doAction()

        if (!boardingPassTicketHandler.isTicketDownloaded) {
            return
        }

        ticketEventTracker.onOpened(
            arguments.bookingId,
            arguments.segmentIndex,
            arguments.segmentStatus,
            arguments.passengerId,
            TicketType.BOARDING_TICKET
        )
    }

    fun onCloseClick() {
        Timber.d("onCloseClick()")
        setViewState(ViewState.Finished)
    }

    /**
     * Used when no arguments are supplied: booking 0, an empty file path, and every other field at
     * its default.
     */
    override fun createDefaultArguments() = Arguments(0, "")

    private fun initBoardingPassTicketHandler() {
        val boardingPassTicketHandler =
            TicketHandler(TicketType.BOARDING_TICKET, arguments.bookingId)
        // The listener receives the path of a downloaded ticket. It logs the opening with an empty
        // second argument and the handler's fileId, emits OpenBoardingPassAction for that path,
        // and returns true.
        boardingPassTicketHandler.onDownloadedTicketActionListener = { filePath ->
            ticketsEventTracker.onTicketOpening(
                arguments.bookingId.toString(),
                "",
                boardingPassTicketHandler.fileId,
                TicketType.BOARDING_TICKET
            )

            sendNavigationAction(NavigationAction.OpenBoardingPassAction(filePath))
            true
        }
        this.boardingPassTicketHandler = boardingPassTicketHandler

        // Ticket info is set only when both the id and the url are non-blank; otherwise the
        // handler keeps only its type and booking id.
        if (arguments.boardingPassId.isNotBlank() && arguments.boardingPassUrl.isNotBlank()) {
            boardingPassTicketHandler.setTicketInfo(
                arguments.boardingPassId,
                arguments.boardingPassUrl
            )
        }
    }

    private fun parseDataFromFile() {
        // runCatching turns any exception from parsePkPass into a failed Result, so a bad file
        // never escapes init.
        val parsingResult = runCatching { pkPassFactory.parsePkPass(arguments.pkPassFilePath) }
        if (parsingResult.isSuccess) {
            val pkPass = parsingResult.getOrThrow()
            setValue(pkPassVisual, pkPassVisualFactory.from(pkPass))

            setViewState(ViewState.Loaded)
        }

        // On failure, the exception is logged to Crashlytics before the screen state is chosen.
        parsingResult.exceptionOrNull()?.let { throwable ->
            crashlytics.log(throwable)
            handleParseError(throwable)
        }
    }

    private fun handleParseError(throwable: Throwable) {
        Timber.e(throwable, "handleParseError()")

        // If a boarding pass is already downloaded, the handler's action runs and the screen
        // finishes instead of showing an error.
        if (boardingPassTicketHandler.isTicketDownloaded) {
            boardingPassTicketHandler.doAction()
            setViewState(ViewState.Finished)
        } else {
            // A throwable without a message produces an Error state with an empty string.
            setViewState(ViewState.Error(throwable.message ?: ""))
        }
    }

    private fun registerReceivers() {
        Timber.d("registerReceivers()")

        // With a blank boarding pass id, no receiver is registered, and unregisterReceivers skips
        // for the same reason.
        if (arguments.boardingPassId.isBlank()) {
            return
        }

        // The tag is the prefix plus the id, for example "boarding_ticket_listener_tag_42";
        // unregisterReceivers must build the same string.
        networkHelper.registerTicketRequestReceiver(
            "boarding_ticket_listener_tag_" + arguments.boardingPassId,
            object : DownloadBroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    onBoardingTicketRequestResponse(processReference(intent)!!)
                }
            }
        )
    }

    private fun unregisterReceivers() {
        Timber.d("unregisterReceivers()")

        if (arguments.boardingPassId.isBlank()) {
            return
        }

        networkHelper.unregisterTicketRequestReceiversByTag(
            "boarding_ticket_listener_tag_" + arguments.boardingPassId
        )
    }

    /**
     * The path is tracked and stored even when it marks a failure; success tracking and doAction
     * run only if the handler then reports the ticket as downloaded.
     */
    private fun onBoardingTicketRequestResponse(filePath: String) {
        Timber.d("onBoardingTicketRequestResponse()")
        trackTicketsRequestResponse(filePath)
        boardingPassTicketHandler.setTicketFilepath(filePath)

        if (!boardingPassTicketHandler.isTicketDownloaded) {
            return
        }

        ticketEventTracker.onDownloadedSuccess(
            arguments.bookingId,
            arguments.segmentIndex,
            arguments.segmentStatus,
            arguments.passengerId
        )

        boardingPassTicketHandler.doAction()
    }

    /**
     * A null or empty path, or one such as "failed_x" that starts with "failed_", is tracked as a
     * failed request; anything else counts as a success.
     */
    private fun trackTicketsRequestResponse(filePath: String?) =
        if (filePath.isNullOrEmpty() || filePath.startsWith("failed_")) {
            ticketsEventTracker.onTicketRequestFailed(arguments.bookingId)
        } else {
            ticketsEventTracker.onTicketRequestSuccess(arguments.bookingId)
        }

    sealed class NavigationAction : BaseNavigationAction() {
        /**
         * Carries the local file path of the downloaded boarding pass for the screen to open.
         */
        class OpenBoardingPassAction(val filePath: String) : NavigationAction()
    }

    /**
     * All sign-in checks are delegated to a checker created with the NSU sign-in level.
     */
    override fun getKoin(): Koin = signInLevelChecker.getKoin()
    override val userChanges: LiveData<String>
        get() = signInLevelChecker.userChanges
    override val isUserSignInLevelSufficient: Boolean
        get() = signInLevelChecker.isUserSignInLevelSufficient

    /**
     * Unset values default to an empty id and url, segment index -1, an empty status, and
     * passenger 0.
     */
    open class Arguments(
        val bookingId: Int,
        val pkPassFilePath: String,
        val boardingPassId: String = "",
        val boardingPassUrl: String = "",
        val segmentIndex: Int = -1,
        val segmentStatus: String = "",
        val passengerId: Int = 0
    ) : PersistentData()
}
