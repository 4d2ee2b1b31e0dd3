/*
 * Collects eight kinds of context info through setters and sends two event types: `Event` goes to
 * one unified sender, and `ILogEvent` goes to every classic sender made by the factory. Once every
 * info except remote config is present, one coroutine on `appScope` sets up the senders on the
 * main dispatcher. It then replays the events queued before that on the default dispatcher, and
 * finally emits on `initializationFinish`. Until the replay empties a queue, events of that type
 * are appended to it, so delivery keeps arrival order. The info fields, both queues and the
 * initialization step share the instance's monitor lock, and atomic flags make collector setup and
 * the launch happen at most once.
 */
package com.draviria.android.feature.tracking.sender

import com.draviria.android.feature.tracking.collector.domain.ITrackingCollector
import com.draviria.android.feature.tracking.collector.domain.info.AccountInfo
import com.draviria.android.feature.tracking.collector.domain.info.AttributionInfo
import com.draviria.android.feature.tracking.collector.domain.info.BookingInfo
import com.draviria.android.feature.tracking.collector.domain.info.LocaleInfo
import com.draviria.android.feature.tracking.collector.domain.info.NetworkInfo
import com.draviria.android.feature.tracking.collector.domain.info.PermissionInfo
import com.draviria.android.feature.tracking.collector.domain.info.RemoteConfigInfo
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.sender.base.IBatchEventSender
import com.draviria.android.feature.tracking.sender.base.IEventSender
import com.draviria.android.feature.tracking.sender.domain.UnifiedEventSender
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.events.common.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import java.util.concurrent.atomic.AtomicBoolean

class EventSender(
    private val appScope: CoroutineScope,
    private val dispatchers: Dispatchers,
    internal val unifiedEventSender: UnifiedEventSender,
    private val eventSendersFactory: EventSendersFactory,
) : KoinComponent {

    /**
     * Each field stays null until its setter runs. The `!!` reads in the `initialize*Sender`
     * methods depend on `initializeEventSenderIfNeeded` having seen all of them non-null except
     * `remoteConfigInfo`.
     */
    private var accountInfo: AccountInfo? = null
    private var attributionInfo: AttributionInfo? = null
    private var bookingInfo: BookingInfo? = null
    private var localeInfo: LocaleInfo? = null
    private var networkInfo: NetworkInfo? = null
    private var permissionInfo: PermissionInfo? = null
    private var remoteConfigInfo: RemoteConfigInfo? = null
    private var staticInfo: StaticInfo? = null

    /**
     * Flipped by the first `sendEvent` or `flushEvents` call, so the collectors are started lazily
     * on first use.
     */
    private val isCollectionInitialized = AtomicBoolean(false)
    /**
     * Set to true only as the last step of `initializeEventSender`. Callers read it to choose
     * between sending directly and queueing.
     */
    private val isEventSenderInitialized = AtomicBoolean(false)
    /**
     * A one-time ticket: only the caller whose `compareAndSet` succeeds launches initialization,
     * even if several setters complete the info set at the same moment.
     */
    private val canEventSenderInitialize = AtomicBoolean(true)

    /**
     * With replay 1, a subscriber that starts collecting after initialization still receives the
     * `Unit`.
     */
    private val _initializationFinish = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 0,
    )
    val initializationFinish: SharedFlow<Unit> = _initializationFinish.asSharedFlow()

    /**
     * Events queued in arrival order while senders are not ready; `flushPreInitEvents` sends and
     * then clears them.
     */
    private val unifiedPreInitEvents = ArrayList<Event>()
    private val classicPreInitEvents = ArrayList<ILogEvent>()

    /**
     * Filled once in `initializeEventSender`. After that, every classic send, flush and info
     * update iterates over it.
     */
    private val classicEventSenders = ArrayList<IEventSender>()

    @OptIn(KoinInternalApi::class)
    private fun initializeCollectionIfNeeded() {
        if (isCollectionInitialized.compareAndSet(false, true)) {
            getKoin().scopeRegistry.rootScope
                .getAll<ITrackingCollector>()
                // one collector per implementation class
                .distinctBy { trackingCollector -> trackingCollector.javaClass }
                .forEach { trackingCollector ->
                    trackingCollector.initialize()
                }
        }
    }

    /**
     * The info fields are read here outside the lock. The ticket check comes last so that it is
     * consumed only once all seven required fields are set; for example, if `setStaticInfo` is the
     * last of those seven to run, that call launches initialization.
     */
    private fun initializeEventSenderIfNeeded() {
        if (isEventSenderInitialized.get()) {
            return
        }
        if (accountInfo != null &&
            attributionInfo != null &&
            bookingInfo != null &&
            localeInfo != null &&
            networkInfo != null &&
            permissionInfo != null &&
            // remoteConfigInfo can be null
            staticInfo != null &&
            canEventSenderInitialize.compareAndSet(true, false)
        ) {
            // The order matters: the senders must hold their info and be initialized before queued
            // events are replayed into them, and `initializationFinish` fires only after that
            // replay.
            appScope.launch {
                withContext(dispatchers.main) {
                    initializeEventSender()
                }
                withContext(dispatchers.default) {
                    flushPreInitEvents()
                }
                _initializationFinish.emit(Unit)
            }
        }
    }

    /**
     * Holding the lock means `sendEvent` cannot see the flag become true while senders are half
     * set up. Setting the flag last keeps events that arrive during setup in the queues.
     */
    internal fun initializeEventSender() {
        synchronized(this) {
            initializeUnifiedSender(unifiedEventSender)

            eventSendersFactory.createEventSenders().forEach { eventSender ->
                initializeClassicSender(eventSender)
                classicEventSenders.add(eventSender)
            }

            isEventSenderInitialized.set(true)
        }
    }

    /**
     * If `setRemoteConfigInfo` was never called, a `RemoteConfigInfo` built from two empty strings
     * is passed, so the setter always gets a non-null value.
     */
    private fun initializeUnifiedSender(unifiedSender: UnifiedEventSender) {
        unifiedSender.setAccountInfo(accountInfo!!)
        unifiedSender.setAttributionInfo(attributionInfo!!)
        unifiedSender.setBookingInfo(bookingInfo!!)
        unifiedSender.setLocaleInfo(localeInfo!!)
        unifiedSender.setNetworkInfo(networkInfo!!)
        unifiedSender.setPermissionInfo(permissionInfo!!)
        unifiedSender.setRemoteConfigInfo(remoteConfigInfo ?: RemoteConfigInfo("", ""))
        unifiedSender.setStaticInfo(staticInfo!!)

        unifiedSender.initialize()
    }

    /**
     * Receives the same values as the unified sender, including the remote config fallback.
     */
    private fun initializeClassicSender(classicSender: IEventSender) {
        classicSender.setAccountInfo(accountInfo!!)
        classicSender.setAttributionInfo(attributionInfo!!)
        classicSender.setBookingInfo(bookingInfo!!)
        classicSender.setLocaleInfo(localeInfo!!)
        classicSender.setNetworkInfo(networkInfo!!)
        classicSender.setPermissionInfo(permissionInfo!!)
        classicSender.setRemoteConfigInfo(remoteConfigInfo ?: RemoteConfigInfo("", ""))
        classicSender.setStaticInfo(staticInfo!!)

        classicSender.initialize()
    }

    /**
     * Ensures collectors have started before anything is queued or sent.
     */
    fun sendEvent(event: Event) {
        initializeCollectionIfNeeded()

        synchronized(this) {
            // A non-empty queue means the replay has not run yet, so new events must go behind the
            // queued ones. For example, if A was queued before initialization and B arrives after
            // the flag is set but before the replay, B is queued after A, and the replay sends A
            // and then B.
            if (isEventSenderInitialized.get() && unifiedPreInitEvents.isEmpty()) {
                sendEventActual(event)
            } else {
                unifiedPreInitEvents.add(event)
            }
        }
    }

    /**
     * Unified events go to one sender only; classic events are fanned out below.
     */
    private fun sendEventActual(event: Event) {
        unifiedEventSender.send(event)
    }

    fun sendEvent(event: ILogEvent) {
        initializeCollectionIfNeeded()

        synchronized(this) {
            // Uses the same ordering rule as the unified path, but with the classic queue.
            if (isEventSenderInitialized.get() && classicPreInitEvents.isEmpty()) {
                sendEventActual(event)
            } else {
                classicPreInitEvents.add(event)
            }
        }
    }

    /**
     * Every classic sender receives every `ILogEvent`.
     */
    private fun sendEventActual(event: ILogEvent) {
        classicEventSenders.forEach { classicEventSender ->
            classicEventSender.send(event)
        }
    }

    /**
     * Before initialization this does nothing, and queued events wait for `flushPreInitEvents`.
     */
    fun flushEvents() {
        initializeCollectionIfNeeded()

        if (isEventSenderInitialized.get()) {
            // The unified flush runs in a coroutine that is not awaited. The classic flushes below
            // run on the calling thread.
            appScope.launch {
                unifiedEventSender.flush()
            }
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.flush()
            }
        }
    }

    /**
     * Returns the results of the unified and batch flushes.
     */
    internal suspend fun flushPreInitEvents(): List<Unit> {
        return coroutineScope {
            // Throws `IllegalStateException` if called before the initialization flag is set.
            check(isEventSenderInitialized.get())

            // Inside `coroutineScope` a bare `this` is the `CoroutineScope`, so the lock is taken
            // explicitly on the `EventSender` instance to match the other synchronized blocks.
            synchronized(this@EventSender) {
                unifiedPreInitEvents.forEach { event ->
                    sendEventActual(event)
                }
                unifiedPreInitEvents.clear()

                classicPreInitEvents.forEach { event ->
                    sendEventActual(event)
                }
                classicPreInitEvents.clear()
            }

            // Splits the classic senders into two lists. A sender that implements
            // `IBatchEventSender` goes only to the batch list and gets `flushBatch` instead of
            // `flush`.
            val (batchSenders, notBatchSenders) = classicEventSenders
                .fold<IEventSender, Pair<MutableList<IBatchEventSender>, MutableList<IEventSender>>>(
                    Pair(mutableListOf(), mutableListOf()),
                ) { (batch, notBatch), classicEventSender ->
                    if (classicEventSender is IBatchEventSender) {
                        batch.add(classicEventSender)
                    } else {
                        notBatch.add(classicEventSender)
                    }
                    Pair(batch, notBatch)
                }

            // The unified flush and each batch flush run concurrently as children of this scope.
            // If one fails, `coroutineScope` cancels the others and rethrows.
            val unifiedFlush = async {
                unifiedEventSender.flush()
            }

            val batchFlush = batchSenders.map { batchEventSender ->
                async {
                    batchEventSender.flushBatch()
                }
            }

            // Non-batch senders are flushed one after another on this coroutine while the async
            // flushes proceed.
            notBatchSenders.forEach { classicEventSender ->
                classicEventSender.flush()
            }

            (batchFlush + unifiedFlush).awaitAll()
        }
    }

    /**
     * Every setter follows this pattern: store the value under the lock, try to start
     * initialization, and if senders are already live, push the new value to all of them. When the
     * flag is still false, the value reaches the senders instead through the launched
     * initialization, which reads the stored field.
     */
    fun setAccountInfo(accountInfo: AccountInfo) {
        synchronized(this) { this.accountInfo = accountInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setAccountInfo(accountInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setAccountInfo(accountInfo)
            }
        }
    }

    /**
     * Attribution info is one of the seven fields that must be set before initialization can
     * start.
     */
    fun setAttributionInfo(attributionInfo: AttributionInfo) {
        synchronized(this) { this.attributionInfo = attributionInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setAttributionInfo(attributionInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setAttributionInfo(attributionInfo)
            }
        }
    }

    /**
     * Booking info is one of the seven fields that must be set before initialization can start.
     */
    fun setBookingInfo(bookingInfo: BookingInfo) {
        synchronized(this) { this.bookingInfo = bookingInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setBookingInfo(bookingInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setBookingInfo(bookingInfo)
            }
        }
    }

    /**
     * Locale info is one of the seven fields that must be set before initialization can start.
     */
    fun setLocaleInfo(localeInfo: LocaleInfo) {
        synchronized(this) { this.localeInfo = localeInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setLocaleInfo(localeInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setLocaleInfo(localeInfo)
            }
        }
    }

    /**
     * Network info is one of the seven fields that must be set before initialization can start.
     */
    fun setNetworkInfo(networkInfo: NetworkInfo) {
        synchronized(this) { this.networkInfo = networkInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setNetworkInfo(networkInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setNetworkInfo(networkInfo)
            }
        }
    }

    /**
     * Permission info is one of the seven fields that must be set before initialization can start.
     */
    fun setPermissionInfo(permissionInfo: PermissionInfo) {
        synchronized(this) { this.permissionInfo = permissionInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setPermissionInfo(permissionInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setPermissionInfo(permissionInfo)
            }
        }
    }

    /**
     * Remote config does not gate initialization, but calling this can still complete the set and
     * trigger it. After initialization, the value replaces the empty fallback in every sender.
     */
    fun setRemoteConfigInfo(remoteConfigInfo: RemoteConfigInfo) {
        synchronized(this) { this.remoteConfigInfo = remoteConfigInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setRemoteConfigInfo(remoteConfigInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setRemoteConfigInfo(remoteConfigInfo)
            }
        }
    }

    /**
     * Static info is one of the seven fields that must be set before initialization can start.
     */
    fun setStaticInfo(staticInfo: StaticInfo) {
        synchronized(this) { this.staticInfo = staticInfo }
        initializeEventSenderIfNeeded()
        if (isEventSenderInitialized.get()) {
            unifiedEventSender.setStaticInfo(staticInfo)
            classicEventSenders.forEach { classicEventSender ->
                classicEventSender.setStaticInfo(staticInfo)
            }
        }
    }
}
