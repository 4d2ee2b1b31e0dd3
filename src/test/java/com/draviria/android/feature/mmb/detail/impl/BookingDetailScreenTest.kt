package com.draviria.android.feature.mmb.detail.impl

import android.content.Context
import com.android.keystore.AndroidKeyStoreStandIn
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.draviria.android.appinstance.api.domain.IAppInstanceRepository
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.login.api.ui.ILoginNavContracts
import com.draviria.android.feature.mmb.TestLoginEngine
import com.draviria.android.feature.mmb.TestMmbPreferences
import com.draviria.android.feature.mmb.answering
import com.draviria.android.feature.mmb.base.api.storage.IMmbBasePreferences
import com.draviria.android.feature.mmb.bookingdetails.api.domain.model.additionalservices.Service
import com.draviria.android.feature.mmb.bookingdetails.api.domain.repository.IBookingDetailsRepository
import com.draviria.android.feature.mmb.bookingdetails.impl.di.mmbBookingDetailsModule
import com.draviria.android.feature.mmb.database.di.mmbDatabaseModule
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.mmb.detail.impl.di.mmbDetailModule
import com.draviria.android.feature.mmb.tracking.di.mmbTrackingModule
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewArguments
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewPage
import com.draviria.android.feature.mmb.webview.api.domain.model.MmbWebViewResult
import com.draviria.android.feature.mmb.webview.api.navigation.IMmbWebViewNavContracts
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.network.di.BaseUrl
import com.draviria.android.shared.network.di.baseUrl
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/** The booking detail screen as its modules build it: it opens the booking's page and loads the server's details. */
@RunWith(RobolectricTestRunner::class)
class BookingDetailScreenTest {

    private val server = StandInServer().startForApp()

    /** The manage-booking web view part is not in the build yet: this one shows the page's address. */
    private object PageAddress : IMmbWebViewNavContracts {
        @Composable
        override fun MmbWebViewScreen(arguments: MmbWebViewArguments, onResult: (MmbWebViewResult) -> Unit, modifier: Modifier) =
            BasicText(arguments.page.url, modifier)

        override fun createWebView(page: MmbWebViewPage, showTopBar: Boolean): Intent = error("not used")
    }

    private object NoLogin : ActivityResultContract<Source, Boolean>() {
        override fun createIntent(context: Context, input: Source): Intent = error("not used")
        override fun parseResult(resultCode: Int, intent: Intent?) = false
    }

    // Stand-ins for the bindings of parts still held back in Koin.kt.
    private val others = module {
        single { Moshi.Builder().build() }
        single<ILoginEngine> { TestLoginEngine(null) }
        single<IMmbBasePreferences> { TestMmbPreferences() }
        single<IAttributionEngine> { answering("getMarketingParameters" to MutableStateFlow(MarketingParameters())) }
        single<ILoginNavContracts> { answering("createStartLoginResultContract" to NoLogin) }
        single<IMmbWebViewNavContracts> { PageAddress }
        baseUrl(BaseUrl.MANAGE_MY_BOOKING, "https://booking-api.example/mmb/v1/")
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun `a booking opened with its token shows its page and loads its details`() {
        loadKoinModules(listOf(mmbDatabaseModule, mmbBookingDetailsModule, mmbDetailModule, mmbTrackingModule, others))
        // The app's requests carry the app instance's id, as after the splash.
        AndroidKeyStoreStandIn.install()
        runBlocking { getKoin().get<IAppInstanceRepository>().prepare() }
        val fragment = getKoin().get<IMmbDetailTabNavContracts>()
            .createMmbDetailFragment(MmbDetailArguments(bookingId = 1001, source = Source.BOOKING_LIST, authToken = "auth-1001"))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FragmentContainerView(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val texts = composeNodes(activity.window.decorView).flatMap { it.texts() }
        assertTrue(texts.toString(), "https://www.travel-portal.example/content/manage/1001?currency=eur" in texts)
        // The detail downloads the booking's details when it resumes, off the main thread.
        val repository = getKoin().get<IBookingDetailsRepository>()
        val details = (1..50).asSequence()
            .map { runBlocking { repository.getBookingDetails("auth-1001", 1001).first() } }
            .onEach { if (it == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
            .firstOrNull { it != null }
        assertEquals(listOf(Service.Type.Baggage, Service.Type.Seating), details?.additionalServices?.prominentServices?.map { it.type })
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun composeNodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
