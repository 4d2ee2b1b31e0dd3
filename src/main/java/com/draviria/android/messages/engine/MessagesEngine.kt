/*
 * Keeps the signed-in user's inbox of push messages in preferences and publishes it through two
 * BehaviorSubjects: the full list and the unseen count. initialize() subscribes to the login user
 * stream. A non-empty user triggers a server download, which is merged with stored messages by id
 * and timestamp, stored, read back, then published. A single incoming push goes through the same
 * merge path, but only after a type, sign-in and booking check, and then it is shown as a
 * notification. Seen and attributed flags are changed in place on the stored list and written back
 * through storeAndPropagateMessages, which publishes only what was read back from storage.
 */
package com.draviria.android.messages.engine

import com.draviria.android.architecture.coroutines.Dispatchers
import com.draviria.android.architecture.engine.Engine
import com.draviria.android.architecture.extension.Label
import com.draviria.android.architecture.extension.LabeledNamedTypeQualifier
import com.draviria.android.architecture.module.Timeout
import com.draviria.android.core.Initializable
import com.draviria.android.core.helper.EventHelper
import com.draviria.android.core.helper.FeatureConfig
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.PreferencesHelper
import com.draviria.android.login.engine.LoginEngine
import com.draviria.android.managemybooking.engine.BookingEngine
import com.draviria.android.messages.service.MessagesRequestService
import com.draviria.android.messages.tracking.MessagesEventTracker
import com.draviria.android.notification.helper.NotificationHelper
import com.draviria.android.notification.model.MessageFactory
import com.draviria.mobile.util.exception.ProcessedJsonDataException
import com.squareup.moshi.JsonDataException
import com.evtevia.skypicker.extension.flatMapIterable
import com.evtevia.skypicker.extension.storeDisposable
import com.evtevia.skypicker.model.notification.logic.BookingInfoMessage
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.Message
import com.evtevia.skypicker.model.notification.logic.aspect.IExponeaMarketingMessage
import com.evtevia.skypicker.model.notification.network.MessageWrapper
import com.evtevia.skypicker.realm.RUser
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Needs initialize() to be called before it reacts to login changes; until then, neither subject
 * is updated by user changes.
 */
class MessagesEngine(
        private val dispatchers: Dispatchers,
        private val eventHelper: EventHelper,
        private val preferencesHelper: PreferencesHelper,
        private val featureConfig: FeatureConfig,
        private val localesHelper: LocalesHelper,
        private val notificationHelper: NotificationHelper,
        private val loginEngine: LoginEngine,
        private val bookingEngine: BookingEngine,
        private val messageFactory: MessageFactory,
        private val messagesEventTracker: MessagesEventTracker

) : Engine(), Initializable {

    /**
     * Holds the chain for the push currently being processed, so that a newer push can cancel it.
     */
    private var storeAndPropagateMessageNewDisposable: Disposable? = null

    /**
     * Resolved lazily through Koin with a qualifier built from the NORMAL timeout name, so the
     * service is only looked up on the first download.
     */
    private val messagesRequestService: MessagesRequestService by inject(
            LabeledNamedTypeQualifier(MessagesRequestService::class, Timeout.NORMAL.name, Label(""))
    )

    /**
     * Has no value until the first propagation; after that, it replays the latest list to each new
     * subscriber.
     */
    val messagesSubject = BehaviorSubject.create<List<Message>>()

    /**
     * Starts at 0, so subscribers get a count even before any messages are loaded.
     */
    val unseenMessagesCountSubject = BehaviorSubject.createDefault(0)

    private fun getUnseenCount(messages: List<Message>): Int = messages.count { !it.seen }

    /**
     * Merge key. A message with id 5 and timestamp 1000 gives "5|1000", so the same id with
     * another timestamp counts as a separate message.
     */
    private fun getStoreId(message: Message) = "${message.id}|${message.timestamp}"

    /**
     * Reads the stored list on subscription. If the stored JSON can't be parsed, the stored
     * messages are deleted and an empty list is emitted instead of an error; any other failure is
     * passed on.
     */
    private fun fetchMessages(): Single<List<Message>> {
        return Single.fromCallable {
            Timber.d("fetchMessages()")
            preferencesHelper.messages
        }.onErrorResumeNext { error ->
            if (error is JsonDataException || error is ProcessedJsonDataException) {
                Timber.e(error, "Unable to parse saved messages -> Deleting")
                preferencesHelper.removeMessages()
                Single.just(emptyList())
            } else {
                Single.error(error)
            }
        }
    }

    /**
     * Fire-and-forget: runs the download on the default dispatcher in GlobalScope, so it is not
     * tied to any caller's lifecycle.
     */
    fun downloadMessages() {
        GlobalScope.launch(dispatchers.default) {
            downloadMessages(buildDownloadMessagesQuery()).await()
        }
    }

    /**
     * If the message is missing or already seen, the Maybe is empty, and the Completable finishes
     * without writing or publishing anything.
     */
    fun setMessageSeen(messageId: Int): Completable {
        Timber.d("setMessageSeen(): messageId: %s", messageId)

        return fetchMessages()
                .flatMapMaybe { messages -> setMessageSeen(messages, messageId) }
                .flatMapCompletable { messages -> storeAndPropagateMessages(messages) }
    }

    /**
     * Marks every unseen message as seen. Any error is swallowed by onErrorComplete, so callers
     * never see a failure.
     */
    suspend fun setAllMessagesSeen() {

        withContext(dispatchers.io) {

            Timber.d("setAllMessagesSeen()")

            fetchMessages()
                    .flatMapMaybe { messages -> setMessageSeen(messages, null) }
                    .flatMapCompletable { messages -> storeAndPropagateMessages(messages) }
                    .onErrorComplete()
                    .await()
        }
    }

    /**
     * Same flow as setMessageSeen, but it also sets attributed. A message is rewritten if either
     * flag is still false.
     */
    fun setMessageSeenAndAttributed(messageId: Int): Completable {
        Timber.d("setMessageSeen(): messageId: %s", messageId)

        return fetchMessages()
                .flatMapMaybe { messages -> setMessageSeenAndAttributed(messages, messageId) }
                .flatMapCompletable { messages -> storeAndPropagateMessages(messages) }
    }

    /**
     * Entry point for a single incoming push message. The result is observed on the main thread,
     * and completion or errors are only logged.
     */
    fun onMessageReceived(message: Message) {
        Timber.d("onMessageReceived(): message: %s", message)

        // Cancels the previous push chain if it is still running, so only the latest received
        // message is processed to the end.
        disposeStoreAndPropagateNewMessage()

        storeAndPropagateMessageNewDisposable = canShowNotification(message)
                .flatMapCompletable {
                    // The message is stored, and the list is published, before the notification is
                    // shown. It is shown whether or not it was a duplicate of a stored message.
                    if (it) {
                        val parsedMessage = message
                        storeAndPropagateNewMessage(parsedMessage).flatMapCompletable {
                            // Marketing messages of this kind also record a delivered event, and
                            // flush the event senders right away.
                            if (parsedMessage is IExponeaMarketingMessage) {
                                eventHelper.trackDeliveredPush(parsedMessage.campaignId, parsedMessage.campaignName, parsedMessage.actionId)
                                eventHelper.flushEventSenders()
                            }
                            notificationHelper.showNotification(parsedMessage)
                        }
                    } else {
                        // Rejected messages are neither stored nor shown.
                        Timber.w("onMessageReceived(): unsupported notification message: %s", message)
                        Completable.complete()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onStoreAndPropagateNewMessageComplete() },
                        { onStoreAndPropagateNewMessageError(it) }
                )
    }

    /**
     * Only subscribes when the returned Completable is subscribed to.
     */
    override fun initialize(): Completable {

        return Completable.fromAction {
            Timber.d("initialize()")
            subscribeToUser()
        }
    }

    /**
     * distinctUntilChanged skips repeated equal users, so an unchanged user does not start another
     * download.
     */
    private fun subscribeToUser() {
        loginEngine
                .userSubject
                .distinctUntilChanged()
                .subscribe(
                        { onUserNext(it) },
                        { onUserError(it) }
                )
                .storeDisposable(this)
    }

    private fun onUserNext(user: RUser) {
        Timber.d("onUserNext(): user: %s", user)

        // On logout, subscribers get an empty list and a count of 0. The stored messages in
        // preferences are left in place.
        if (user.isEmpty) {
            val messages = emptyList<Message>()

            propagateMessages(messages)
            propagateUnseenMessagesCount(messages)
        } else {
            downloadMessages()
        }
    }

    private fun onUserError(error: Throwable) {
        Timber.e(error, "onUserError()")
    }

    private fun onStoreAndPropagateNewMessageComplete() {
        Timber.d("onStoreAndPropagateNewMessageComplete()")
    }

    private fun onStoreAndPropagateNewMessageError(error: Throwable) {
        Timber.e(error, "onStoreAndPropagateNewMessageError()")
    }

    /**
     * Setting the field to null after dispose makes a repeated call harmless.
     */
    private fun disposeStoreAndPropagateNewMessage() {
        storeAndPropagateMessageNewDisposable?.dispose()
        storeAndPropagateMessageNewDisposable = null
    }

    /**
     * Writes the list and then reads it back through fetchMessages. Callers therefore publish what
     * storage actually holds, which is an empty list if it can't be parsed back.
     */
    private fun storeMessages(messages: List<Message>): Single<List<Message>> {
        return Completable.fromAction {
            Timber.d("storeMessages(): messagesSize: %d", messages.size)
            preferencesHelper.messages = messages
        }.andThen(fetchMessages())
    }

    /**
     * Reads the stored list, merges the new messages into it, and writes the result back as one
     * Single.
     */
    private fun storeNewMessages(newMessages: List<Message>): Single<List<Message>> {
        Timber.d("storeNewMessages(): newMessagesSize: %d", newMessages.size)

        return fetchMessages()
                .map { storedMessages -> mergeMessages(newMessages, storedMessages) }
                .flatMap { storeMessages(it) }
    }

    /**
     * The stored seen flag always wins over the one on the new copy. Example: new [A(5|100,
     * unseen)] and stored [A(5|100, seen), B(6|200)] give [A seen, B]. New entries come first,
     * followed by stored entries that have no new match.
     */
    private fun mergeMessages(newMessages: List<Message>, storedMessages: List<Message>): List<Message> {
        Timber.d("mergeMessages(): newMessagesSize: %d, storedMessagesSize: %d", newMessages.size, storedMessages.size)

        // associateBy keeps the last new message for a key that appears twice, and the map keeps
        // insertion order.
        val mergedMessages = newMessages.associateBy { getStoreId(it) }.toMutableMap()

        storedMessages.forEach { messages ->
            val key = getStoreId(messages)
            // Reuses the new message when the key matches; otherwise the stored message is added
            // to the map.
            val message = mergedMessages[key] ?: messages.also { mergedMessages[key] = it }
            message.seen = messages.seen
        }

        return mergedMessages.values.toList()
    }

    /**
     * A null messageId means all messages. The list objects are changed in place.
     */
    private fun setMessageSeen(messages: List<Message>, messageId: Int?): Maybe<List<Message>> {
        return Maybe.fromCallable {
            var changed = false
            messages.forEach {
                if (!it.seen && (messageId == null || messageId == it.id)) {
                    it.seen = true
                    changed = true
                }
            }
            // Returning null makes Maybe.fromCallable complete empty, which stops the chain before
            // anything is stored.
            if (changed) messages else null
        }
    }

    private fun setMessageSeenAndAttributed(messages: List<Message>, messageId: Int?): Maybe<List<Message>> {
        return Maybe.fromCallable {
            var changed = false
            messages.forEach {
                // Skips a message that is already both seen and attributed, or one whose id
                // doesn't match when an id is given. With id 7: message 7 (seen, not attributed)
                // is updated, and message 8 is skipped.
                if (!((it.seen && it.attributed) || (messageId != null && messageId != it.id))) {
                    it.seen = true
                    it.attributed = true
                    changed = true
                }
            }
            if (changed) messages else null
        }
    }


    /**
     * Sends only the language code of the current locale, for example "en" from en_US.
     */
    private fun buildDownloadMessagesQuery(): Map<String, String> {
        val locale = localesHelper.locale
        return mapOf("locale" to locale.language)
    }

    /**
     * retry(2) allows up to three attempts. After that, the error becomes an empty wrapper, so
     * handleMessages falls back to publishing the stored list.
     */
    private fun downloadMessages(query: Map<String, String>): Single<List<Message>> {
        return messagesRequestService
                .getMessages(preferencesHelper.userToken, query)
                .retry(2L)
                .onErrorReturn { error ->
                    Timber.e(error, "onDownloadMessagesError()")
                    MessageWrapper.getEmptyInstance()
                }
                .flatMap { handleMessages(it) }
    }

    /**
     * Converts the server envelope into messages and chooses between two paths: publishing only
     * the stored list, or merging the new messages into it.
     */
    private fun handleMessages(messageWrapper: MessageWrapper): Single<List<Message>> {
        Timber.d("handleMessages(): messageWrapper: %s", messageWrapper)

        val messages = messageWrapper.messages

        // Covers a failed download (the empty wrapper) and a missing list. The tracker records
        // false, and the stored messages are still published.
        if (messageWrapper.isEmpty || messages == null) {
            Timber.e("handleMessages(): failed to fetch messages")
            messagesEventTracker.onMessageListRequest(false)
            return fetchAndPropagateMessages()
        }

        // An empty but valid list is tracked as false as well, and stored messages remain
        // unchanged.
        if (messages.isEmpty()) {
            Timber.d("handleMessages(): no messages")
            messagesEventTracker.onMessageListRequest(false)
            return fetchAndPropagateMessages()
        }

        val newMessages = mutableListOf<Message>()

        // Entries without a notification body are dropped without notice. Each remaining body is
        // turned into a Message by the factory.
        messages.forEach { notificationWrapper ->
            val body = notificationWrapper.notification?.body ?: return@forEach
            // Fall back to the envelope's message when the body has no text
            if (body?.message.isNullOrBlank()) {
                body!!.message = notificationWrapper.message
            }
            newMessages.add(messageFactory.create(body!!))
        }

        val parsedNewMessages = newMessages.toList()
        // Tracks true only when the server returned a non-empty list, even if every entry was
        // dropped above.
        messagesEventTracker.onMessageListRequest(true)

        return storeAndPropagateNewMessages(parsedNewMessages)
    }

    /**
     * Three checks must all pass. The type must be enabled by feature config. The user must be
     * logged in, or the type must not need sign-in. A BookingInfoMessage must refer to a booking
     * the user has.
     */
    private fun canShowNotification(message: Message): Single<Boolean> {
        return Single.just(isMessageTypeEnabled(message) && (loginEngine.isLoggedIn || !doesMessageTypeRequireSignIn(message)))
                .flatMap {
                    if (it && message is BookingInfoMessage) isBookingInfoMessageForCurrentUser(message) else Single.just(it)
                }
    }

    /**
     * This when has no else branch, so adding a message type means handling it here and in
     * doesMessageTypeRequireSignIn.
     */
    private fun isMessageTypeEnabled(message: Message): Boolean {
        return when (message.type) {
            IMessage.Type.MARKETING,
            IMessage.Type.VERIFY_PAYMENT,
            IMessage.Type.PRICE_CHANGED,
            IMessage.Type.TECHNICAL_ISSUE,
            IMessage.Type.TECHNICAL_ISSUE_ALTERNATIVE,
            IMessage.Type.TECHNICAL_ISSUE_ALTERNATIVE_WITH_PAYMENT,
            IMessage.Type.SOLD_OUT,
            IMessage.Type.SOLD_OUT_ALTERNATIVE,
            IMessage.Type.SOLD_OUT_ALTERNATIVE_WITH_PAYMENT,
            IMessage.Type.EXPIRED_TRAVEL_DOCUMENTS_REQUEST,
            IMessage.Type.MISSING_TRAVEL_DOCUMENTS_REQUEST,
            IMessage.Type.ONLINE_CHECKIN_NOT_AVAILABLE,
            IMessage.Type.FLIGHT_CHANGE_ALTERNATIVES,
            IMessage.Type.ADDITIONAL_SERVICES_PAYMENT_READY,
            IMessage.Type.INVALID_NAME_REQUEST,
            IMessage.Type.INVALID_BIRTHDAY_REQUEST,
            IMessage.Type.SCHEDULE_CHANGE_INSIGNIFICANT_INFO,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_PAP_DECIDES,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_KIWI_DECIDES,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_REMINDER,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_GUARANTEE_VOID,
            IMessage.Type.GUARANTEE_HOTEL_CONFIRMED,
            IMessage.Type.E_TICKET,
            IMessage.Type.BOARDING_PASS_AVAILABLE,
            IMessage.Type.WATCHDOG,
            IMessage.Type.SCHEDULE_CHANGE,
            IMessage.Type.PENDING_REFUNDS,
            IMessage.Type.PASSPORT_REQUEST,
            IMessage.Type.BAG_CHECK_IN,
            IMessage.Type.DAY_BEFORE_DEPARTURE,
            IMessage.Type.EVENT -> featureConfig.isChirpPushNotificationsEnabled
            IMessage.Type.EXPONEA_MARKETING,
            IMessage.Type.EXPONEA_SEARCH,
            IMessage.Type.EXPONEA_DESTINATION,
            IMessage.Type.EXPONEA_BOOKING,
            IMessage.Type.EXPONEA_BOOKING_INFO,
            IMessage.Type.EXPONEA_RICH_MARKETING -> featureConfig.isExponeaPushNotificationsEnabled
            IMessage.Type.GEOFENCE -> featureConfig.isGeofencePushNotificationsEnabled
            // OTHER is never shown.
            IMessage.Type.OTHER -> false
        }
    }

    /**
     * Server-side message types need a logged-in user. Marketing, geofence and OTHER types may be
     * shown to a signed-out user.
     */
    private fun doesMessageTypeRequireSignIn(message: Message): Boolean {
        return when (message.type) {
            IMessage.Type.MARKETING,
            IMessage.Type.VERIFY_PAYMENT,
            IMessage.Type.PRICE_CHANGED,
            IMessage.Type.TECHNICAL_ISSUE,
            IMessage.Type.TECHNICAL_ISSUE_ALTERNATIVE,
            IMessage.Type.TECHNICAL_ISSUE_ALTERNATIVE_WITH_PAYMENT,
            IMessage.Type.SOLD_OUT,
            IMessage.Type.SOLD_OUT_ALTERNATIVE,
            IMessage.Type.SOLD_OUT_ALTERNATIVE_WITH_PAYMENT,
            IMessage.Type.EXPIRED_TRAVEL_DOCUMENTS_REQUEST,
            IMessage.Type.MISSING_TRAVEL_DOCUMENTS_REQUEST,
            IMessage.Type.ONLINE_CHECKIN_NOT_AVAILABLE,
            IMessage.Type.FLIGHT_CHANGE_ALTERNATIVES,
            IMessage.Type.ADDITIONAL_SERVICES_PAYMENT_READY,
            IMessage.Type.INVALID_NAME_REQUEST,
            IMessage.Type.INVALID_BIRTHDAY_REQUEST,
            IMessage.Type.SCHEDULE_CHANGE_INSIGNIFICANT_INFO,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_PAP_DECIDES,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_KIWI_DECIDES,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_INFO_REMINDER,
            IMessage.Type.SCHEDULE_CHANGE_SIGNIFICANT_GUARANTEE_VOID,
            IMessage.Type.GUARANTEE_HOTEL_CONFIRMED,
            IMessage.Type.E_TICKET,
            IMessage.Type.BOARDING_PASS_AVAILABLE,
            IMessage.Type.WATCHDOG,
            IMessage.Type.SCHEDULE_CHANGE,
            IMessage.Type.PENDING_REFUNDS,
            IMessage.Type.PASSPORT_REQUEST,
            IMessage.Type.BAG_CHECK_IN,
            IMessage.Type.DAY_BEFORE_DEPARTURE,
            IMessage.Type.EVENT -> true
            IMessage.Type.EXPONEA_MARKETING,
            IMessage.Type.EXPONEA_SEARCH,
            IMessage.Type.EXPONEA_DESTINATION,
            IMessage.Type.EXPONEA_BOOKING,
            IMessage.Type.EXPONEA_BOOKING_INFO,
            IMessage.Type.EXPONEA_RICH_MARKETING,
            IMessage.Type.GEOFENCE,
            IMessage.Type.OTHER -> false
        }
    }

    private fun isBookingInfoMessageForCurrentUser(bookingInfoMessage: BookingInfoMessage): Single<Boolean> {
        // A bookingId of 0 or less skips the lookup, and the message is accepted.
        return if (bookingInfoMessage.bookingId > 0)
            isBookingExisting(bookingInfoMessage.bookingId)
        else Single.just(true)
    }

    /**
     * Refreshes the bookings from the network, then searches the stored bookings for the id. Any
     * error gives false, so the notification is suppressed when bookings can't be loaded.
     */
    private fun isBookingExisting(bookingId: Int): Single<Boolean> {
        Timber.d("isBookingExisting(): bookingId: %s", bookingId)

        return bookingEngine.downloadBookings()
                .flatMap { bookingEngine.fetchBookings() }
                .flatMapIterable()
                .any { bookingId == it.id }
                .doOnSuccess { result -> Timber.d("onIsBookingExistingSuccess(): result: %b", result) }
                .onErrorReturn { error ->
                    Timber.e(error, "isBookingExisting()")
                    false
                }
    }

    private fun storeAndPropagateNewMessage(message: Message): Single<List<Message>> {
        return storeAndPropagateNewMessages(listOf(message))
    }

    /**
     * Merges and stores the new messages, then publishes the list that was read back, together
     * with its unseen count.
     */
    private fun storeAndPropagateNewMessages(newMessages: List<Message>): Single<List<Message>> {
        Timber.d("storeAndPropagateNewMessages(): messagesSize: %d", newMessages.size)

        return storeNewMessages(newMessages)
                .doOnSuccess { messages ->
                    propagateMessages(messages)
                    propagateUnseenMessagesCount(messages)
                }
    }

    /**
     * Replaces the whole stored list instead of merging. The list and count are published only if
     * the write and the read-back succeed.
     */
    internal fun storeAndPropagateMessages(messages: List<Message>): Completable {
        Timber.d("storeAndPropagateMessages(): messagesSize: %d", messages.size)

        return storeMessages(messages)
                .doOnSuccess { messages ->
                    propagateMessages(messages)
                    propagateUnseenMessagesCount(messages)
                }
                .ignoreElement()
    }

    /**
     * Publishes the stored list without changing it. Used when a download gives nothing new.
     */
    private fun fetchAndPropagateMessages(): Single<List<Message>> {
        Timber.d("fetchAndPropagateMessages()")

        return fetchMessages()
                .doOnSuccess { messages ->
                    propagateMessages(messages)
                    propagateUnseenMessagesCount(messages)
                }
    }

    private fun propagateMessages(messages: List<Message>) {
        Timber.d("propagateMessages(): messagesSize: %d", messages.size)

        messagesSubject.onNext(messages)
    }

    private fun propagateUnseenMessagesCount(messages: List<Message>) {
        Timber.d("propagateUnseenMessagesCount(): messagesSize: %d", messages.size)

        // A logged-out user always sees 0, even when the list passed in still has unseen messages.
        val unseenCount = if (loginEngine.isLoggedIn) getUnseenCount(messages) else 0

        unseenMessagesCountSubject.onNext(unseenCount)
    }
}
