package com.draviria.android.feature.tracking.sender

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.architecture.coroutines.DefaultDispatchers
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.booking.api.model.FlightPrice
import com.draviria.android.feature.booking.webview.contract.PassengersArgumentsFactory
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.idleUntil
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.splash.impl.ui.SplashActivity
import com.draviria.android.feature.tracking.collector.domain.info.AccountInfo
import com.draviria.android.feature.tracking.collector.domain.info.AttributionInfo
import com.draviria.android.feature.tracking.collector.domain.info.BookingInfo
import com.draviria.android.feature.tracking.collector.domain.info.LocaleInfo
import com.draviria.android.feature.tracking.collector.domain.info.NetworkInfo
import com.draviria.android.feature.tracking.collector.domain.info.PermissionInfo
import com.draviria.android.feature.tracking.collector.domain.info.RemoteConfigInfo
import com.draviria.android.feature.tracking.collector.domain.info.StaticInfo
import com.draviria.android.feature.tracking.configuration.Configuration
import com.draviria.android.feature.tracking.di.trackingModules
import com.draviria.android.feature.tracking.event.base.ILogEvent
import com.draviria.android.feature.tracking.event.model.FacebookActivatedApp
import com.draviria.android.feature.tracking.event.model.UnfinishedBookingBannerDisplayed
import com.draviria.android.shared.network.interceptor.base.ProxyHermeticInterceptor
import com.draviria.android.shared.utils.BuildType
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.events.booking.webview.UrlChangedEvent
import com.draviria.mobile.events.common.GlobalProperties
import com.draviria.mobile.events.common.TripType
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.StandInServer
import com.draviria.android.feature.WithStandInServer
import com.draviria.android.feature.views

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventSenderTest {

    /**
     * Started in setUp before Koin and stopped in tearDown after it.
     */
    private lateinit var server: StandInServer
    private lateinit var eventSender: EventSender

    /**
     * Its URL is what the uploaded props are checked against.
     */
    private val event = UrlChangedEvent("booking-1", false, null, 0, TripType.Oneway, "https://book.example/step")

    @Before
    fun setUp() {
        server = StandInServer().startForApp()
        // Firebase is initialized before Koin starts, so it is ready before getKoin().get() builds
        // the sender.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
        startKoin {
            modules(
                module {
                    single<android.content.Context> { ApplicationProvider.getApplicationContext() }
                    single<CoroutineScope> { CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.Default) }
                    single<Dispatchers> { DefaultDispatchers() }
                    single { BuildType.DEBUG }
                    single { Moshi.Builder().build() }
                    single { OkHttpClient.Builder().addInterceptor(ProxyHermeticInterceptor).build() }
                    single<IPrivacyRepository> {
                        object : IPrivacyRepository {
                            override val userTrackingConsent = MutableStateFlow(UserTrackingConsent(true, true))
                            override suspend fun setUserTrackingConsent(consent: UserTrackingConsent) {}
                        }
                    }
                },
            )
            modules(trackingModules)
        }
        eventSender = getKoin().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun eventTrackedBeforeTheCollectorsIsUploadedOnceTheyFillIn() {
        eventSender.sendEvent(event)
        setRequiredInfos()
        eventSender.setRemoteConfigInfo(RemoteConfigInfo("flags", "tests"))

        // The event was queued before any info existed, yet its upload carries the URL, the remote
        // config value and the visitor id from staticInfo.
        val props = awaitUploadedEvent()["props"] as Map<*, *>
        assertEquals("https://book.example/step", props["url"])
        assertEquals("flags", props["featureFlagsConfiguration"])
        assertEquals("visitor-1", props["visitorId"])
    }

    @Test
    fun eventsWaitForEveryRequiredInfoButNotForRemoteConfig() {
        eventSender.sendEvent(event)
        // Everything but the static info is set, so one info is still missing.
        setRequiredInfos(skipLast = true)
        idleFor(millis = 1000)
        // After a second of idling and sleeping, nothing has reached the unified upload path.
        assertTrue(server.data.received(UNIFIED_UPLOAD).isEmpty())

        // Setting the last required info releases the waiting event without any remote config.
        eventSender.setStaticInfo(staticInfo)

        val props = awaitUploadedEvent()["props"] as Map<*, *>
        // Remote config was never set, and the upload still went out with that field empty.
        assertEquals("", props["featureFlagsConfiguration"])
    }

    /**
     * log_configuration.json enables the banner event for Logmole and the Facebook event for
     * Facebook only.
     */
    @Test
    fun classicEventsReachOnlyTheSendersTheConfigurationFileEnables() {
        eventSender.sendEvent(UnfinishedBookingBannerDisplayed())
        eventSender.sendEvent(FacebookActivatedApp())
        setRequiredInfos()

        // Exactly one body reaches the Logmole path; its bulk list names only the banner event, so
        // FacebookActivatedApp went to no Logmole upload.
        val uploaded = awaitReceived(LOGMOLE_UPLOAD).single() as Map<*, *>
        val names = (uploaded["bulk"] as List<*>).map { (it as Map<*, *>)["event"] }
        assertEquals(listOf("Unfinished Booking: Banner Displayed"), names)
    }

    /** A flush made while the previous flush's upload is on its way uploads, after it, the event stored since. */
    @Test
    fun aFlushWhileAnUploadIsOnItsWayUploadsTheEventStoredSince() {
        setRequiredInfos()
        // Waits until initialization has emitted into initializationFinish's replay cache, so both
        // sends below go to a ready sender.
        idleUntil { eventSender.initializationFinish.replayCache.isNotEmpty() }
        // Two send-and-flush pairs run back to back, so the second flush can come while the first
        // upload is still on its way.
        repeat(2) {
            eventSender.sendEvent(UnfinishedBookingBannerDisplayed())
            eventSender.flushEvents()
        }
        // Counts bulk entries over every body received, so one body with two events or two bodies
        // with one each both pass.
        idleUntil { server.data.received(LOGMOLE_UPLOAD).sumOf { ((it as Map<*, *>)["bulk"] as List<*>).size } == 2 }
    }

    /** Each event class that code in the build constructs (or whose object it reads) has its entry in log_configuration.json. */
    @Test
    fun everyEventTheBuildConstructsHasAConfigurationEntry() {
        // JVM internal names use slashes, the form ASM reports class names in.
        val event = ILogEvent::class.java.name.replace('.', '/')
        // Strips ILogEvent's relative path from its .class file location to get the root directory
        // of the compiled classes.
        val classes = File(javaClass.classLoader!!.getResource("$event.class")!!.toURI().path.removeSuffix("$event.class"))
        val supers = mutableMapOf<String, List<String>>()
        val built = mutableSetOf<String>()
        // Scans only the com/draviria and com/evtevia subtrees; debug info is skipped since only
        // instructions and names are read.
        listOf("com/draviria", "com/evtevia").flatMap { File(classes, it).walk().filter { file -> file.extension == "class" } }.forEach { file ->
            ClassReader(file.readBytes()).accept(object : ClassVisitor(Opcodes.ASM9) {
                lateinit var self: String
                override fun visit(version: Int, access: Int, name: String, signature: String?, superName: String?, interfaces: Array<String>) {
                    self = name
                    // Records each class's superclass and interfaces so isEvent can climb the
                    // hierarchy later.
                    supers[name] = listOfNotNull(superName) + interfaces
                }
                override fun visitMethod(access: Int, name: String, descriptor: String, signature: String?, exceptions: Array<String>?) =
                    object : MethodVisitor(Opcodes.ASM9) {
                        override fun visitTypeInsn(opcode: Int, type: String) {
                            // A NEW instruction for another type marks that type as constructed; a
                            // class creating itself is not counted.
                            if (opcode == Opcodes.NEW && type != self) built += type
                        }
                        override fun visitFieldInsn(opcode: Int, owner: String, name: String, descriptor: String) {
                            // Reading another class's INSTANCE field counts that Kotlin object as
                            // used.
                            if (name == "INSTANCE" && owner != self) built += owner
                        }
                    }
            }, ClassReader.SKIP_DEBUG)
        }
        // Recurses through recorded supertypes; types outside the scanned directories have no
        // entry, so the climb stops there.
        fun isEvent(name: String): Boolean = name == event || supers[name].orEmpty().any(::isEvent)
        val configuration = getKoin().get<Configuration>()
        // Classes load without initialization (false), so their static initializers do not run;
        // asSubclass throws for a type that is not an ILogEvent.
        val missing = built.filter(::isEvent).map { Class.forName(it.replace('/', '.'), false, javaClass.classLoader).asSubclass(ILogEvent::class.java) }
            .filter { configuration.getEvent(it) == null }.map { it.name }
        // Comparing to an empty list makes a failure print the missing class names.
        assertEquals(emptyList<String>(), missing)
    }

    /**
     * Sets the six infos every event needs and leaves staticInfo for last, so skipLast leaves
     * exactly that one unset.
     */
    private fun setRequiredInfos(skipLast: Boolean = false) {
        eventSender.setAccountInfo(AccountInfo(GlobalProperties.UserSigninType.Anonymous, false, null, null, "EUR"))
        eventSender.setAttributionInfo(AttributionInfo(null, "cz"))
        eventSender.setBookingInfo(BookingInfo(false))
        eventSender.setLocaleInfo(LocaleInfo("en", "GB", "en", "GB"))
        eventSender.setNetworkInfo(NetworkInfo(true))
        eventSender.setPermissionInfo(PermissionInfo(GlobalProperties.LocationPermission.NotGranted, true, true, true))
        if (!skipLast) eventSender.setStaticInfo(staticInfo)
    }

    /**
     * The senders are set up on the main thread, so the main looper runs while waiting.
     */
    private fun awaitUploadedEvent(): Map<*, *> {
        // Expects exactly one body holding exactly one event, which must be the url changed event;
        // the caller reads its "props".
        val events = (awaitReceived(UNIFIED_UPLOAD).single() as Map<*, *>)["events"] as List<*>
        val uploaded = events.single() as Map<*, *>
        assertEquals("url changed", uploaded["action"])
        return uploaded
    }

    private fun awaitReceived(path: String): List<Any?> {
        // Polls up to 100 times, 100 ms apart plus idling, and returns the first non-empty list of
        // bodies; after that it fails with the path in the message.
        repeat(100) {
            val bodies = server.data.received(path)
            if (bodies.isNotEmpty()) return bodies
            idleFor(millis = 100)
        }
        throw AssertionError("nothing reached $path")
    }

    /**
     * Idles before and after the real sleep, so main-looper work posted by background threads
     * during the sleep also runs.
     */
    private fun idleFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(millis)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        const val UNIFIED_UPLOAD = "events.example/mobile"
        const val LOGMOLE_UPLOAD = "telemetry.example/logmole"

        /**
         * Holds "visitor-1", the visitorId the first test expects in the uploaded props.
         */
        val staticInfo = StaticInfo(
            "maker", "model", GlobalProperties.DeviceType.Phone, GlobalProperties.Project.MobileAndroid,
            GlobalProperties.Os.Android, "35", false, "1", "1.0", "visitor-1", "session-1",
        )
    }
}

/** Tracking as App's own start joins it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EventSenderStartTest : WithStandInServer() {

    /**
     * A first start from a marketing link: the onboarding's and the install's classic events reach
     * Logmole's upload (a flush uploads what waits).
     */
    @Test
    fun firstStartFromALinkUploadsTheOnboardingAndInstallEvents() {
        // A view intent for a web link carrying an affilid query, as the splash receives on a link
        // start.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.draviria.com/?affilid=test_affil"))
        // The onboarding's header animates forever: its frames come 16 ms apart on the looper's clock, as in the start.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // setup() takes the splash through create, start and resume with the link as its intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        val eventSender = getKoin().get<EventSender>()
        // Ended even when the test fails: the animation would otherwise go on through every later test of the JVM.
        try {
            idleUntil {
                eventSender.flushEvents()
                // Collects the event names from every bulk list uploaded to the Logmole path so
                // far; the wait ends once both expected names are among them.
                val names = server.data.received("telemetry.example/logmole").flatMap { (it as Map<*, *>)["bulk"] as List<*> }
                    .map { (it as Map<*, *>)["event"] }
                "Onboarding: Started" in names && "App: Install" in names
            }
        } finally {
            // Pause, stop and destroy end the splash in lifecycle order.
            splash.pause().stop().destroy()
        }
    }

    /** The booking web view tracks each URL it moves to; a flush uploads the unified event to Loglady. */
    @Test
    fun bookingWebViewUrlChangeReachesTheUploadAfterAFlush() {
        // One adult, no children or infants, a 120.0 price for one passenger, and the given token
        // and session ids.
        val arguments = BookingArguments(
            passengersArguments = PassengersArgumentsFactory().from(adultsCount = 1, childrenCount = 0, infantsCount = 0),
            baggageSearchArguments = BaggageSearchArguments(adultCount = 1, childrenCount = 0, cabinBaggageCount = 0),
            acceptedPrice = FlightPrice(price = 120.0, passengers = 1),
            token = "result-token",
            searchSessionId = "session",
            isTrueHiddenCitiesFinished = false,
            addBagsBannerAvailable = false,
            addBagsBannerApplied = false,
        )
        // The booking contract's result is turned into an explicit intent on the application
        // context, and the activity it names is started by reflection.
        val intent = getKoin().get<IBookingNavContracts>().createBooking(arguments).toIntent(ApplicationProvider.getApplicationContext())
        @Suppress("UNCHECKED_CAST")
        val booking = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        var webView: WebView? = null
        // Waits until a WebView appears in the booking activity's view tree.
        idleUntil {
            webView = views(booking.get().window.decorView).filterIsInstance<WebView>().firstOrNull()
            webView != null
        }
        val step = "https://www.draviria.com/booking?activeStep=1"
        // Calls the WebView's client the way a navigation to the step URL would.
        shadowOf(webView).webViewClient.doUpdateVisitedHistory(webView, step, false)

        val eventSender = getKoin().get<EventSender>()
        // Each poll flushes, then looks for an uploaded url changed event whose props url is
        // exactly the step URL.
        idleUntil {
            eventSender.flushEvents()
            server.data.received("events.example/mobile").flatMap { (it as Map<*, *>)["events"] as List<*> }
                .any { it is Map<*, *> && it["action"] == "url changed" && (it["props"] as Map<*, *>)["url"] == step }
        }
    }
}
