/*
 * Turns a notification message into tappable actions: one primary action, whose target each
 * subclass supplies, and secondary actions built from the message's own action list when it has
 * one. Every target is given a from_deeplink flag if it opens an activity, then wrapped by
 * MessageRedirectionService together with the message and, for secondary actions, the source
 * action. Protected helpers build the common targets: the travel search form, native travel
 * results from saved search forms, booking detail, a web view, the external browser, or whatever a
 * deeplink URL parses to. The companion picks the concrete builder from the message's runtime
 * type.
 */
package com.draviria.android.messages.builder

import com.draviria.android.app.engine.InitEngine
import com.draviria.android.architecture.extension.createArgumentsMap
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.withArguments
import com.draviria.android.architecture.extension.withKeyValue
import com.draviria.android.core.helper.Crashlytics
import com.draviria.android.core.helper.CurrencyHelper
import com.draviria.android.core.helper.LocalesHelper
import com.draviria.android.core.helper.UnitsHelper
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.core.model.BrowserNavigable
import com.draviria.android.core.model.INavigable
import com.draviria.android.deeplink.parser.DeeplinkParser
import com.draviria.android.deeplink.parser.ParserComponents
import com.draviria.android.managemybooking.viewmodel.ManageMyBookingDetailViewModel
import com.draviria.android.messages.model.Action
import com.draviria.android.messages.service.MessageRedirectionService
import com.draviria.android.search.searchfragment.viewmodel.SearchViewModel
import com.draviria.android.search.travelform.model.SortType
import com.draviria.android.search.travelform.model.TravelParams
import com.draviria.android.feature.search.results.api.navigation.INativeResultsNavContracts
import com.draviria.android.search.travelresults.toNativeResultsArguments
import com.draviria.android.search.travelresults.viewmodel.TravelResultsViewModel
import com.draviria.android.search.watchdog.network.BeSearchForm
import com.draviria.android.search.watchdog.network.BeSearchFormConverter
import com.draviria.android.tabnavigation.activity.TabNavigationActivity
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.draviria.android.webview.activity.WebViewActivity
import com.draviria.android.webview.viewmodel.WebViewPage
import com.draviria.android.webview.viewmodel.WebViewViewModel
import com.evtevia.skypicker.logging.event.model.enums.Source
import com.evtevia.skypicker.model.notification.logic.BookingInfoMessage
import com.evtevia.skypicker.model.notification.logic.BookingMessage
import com.evtevia.skypicker.model.notification.logic.DocumentMessage
import com.evtevia.skypicker.model.notification.logic.GeofenceMessage
import com.evtevia.skypicker.model.notification.logic.IMessage
import com.evtevia.skypicker.model.notification.logic.MarketingMessage
import com.evtevia.skypicker.model.notification.logic.PriceAlertMessage
import com.evtevia.skypicker.model.notification.logic.RichMessage
import com.evtevia.skypicker.model.notification.logic.SearchMessage
import com.evtevia.skypicker.model.notification.logic.aspect.IActionsMessage
import com.evtevia.skypicker.realm.RPlace
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.LocalDateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Keeps the message every builder method reads; the helpers below are injected lazily through
 * Koin, so each is resolved on its first use rather than at construction.
 */
abstract class ActionBuilder<out TMessage : IMessage>(protected val message: TMessage) : KoinComponent {

    private val crashlytics: Crashlytics by inject()
    private val localesHelper: LocalesHelper by inject()
    private val currencyHelper: CurrencyHelper by inject()
    private val unitsHelper: UnitsHelper by inject()
    private val initEngine: InitEngine by inject()
    private val parserComponents: ParserComponents by inject()

    /**
     * Emits exactly one Action; an error from the subclass's createPrimaryNavigable passes
     * straight through the Single. Unlike secondary actions, no title and no source action are
     * passed along.
     */
    fun buildPrimaryAction(): Single<Action> {
        return createPrimaryNavigable()
                .map {
                    Action(MessageRedirectionService.toRedirectionService(addOpenedFromDeeplinkFlag(it), message))
                }
    }

    protected abstract fun createPrimaryNavigable(): Single<INavigable>

    /**
     * Only IActionsMessage messages can yield secondary actions; any other message, or one with an
     * empty action list, gives an empty list. Otherwise each action becomes one Action in the
     * original order, labelled with the action's title.
     */
    fun buildSecondaryActions(): Single<List<Action>> {
        return message.let { msg ->
            when (msg) {
                is IActionsMessage -> {
                    if (msg.actions.isEmpty()) {
                        Single.just(emptyList())
                    } else {
                        Observable.fromIterable(msg.actions)
                                .map {
                                    Action(MessageRedirectionService.toRedirectionService(addOpenedFromDeeplinkFlag(toNavigable(it)), message, it), it.title)
                                }
                                .toList()
                    }
                }
                else -> {
                    Single.just(emptyList())
                }
            }
        }
    }

    /**
     * Parses with the default no-attribution parser components; if the result opens the web view,
     * the action's title is written into its arguments.
     */
    protected fun createNavigableFromDeeplink(url: String, titleFromAction: String?): INavigable {
        return DeeplinkParser(url, parserComponents.defaultNoAttribution, crashlytics)
                .parse()
                .setTitleIfWebView(titleFromAction)
    }

    private fun ActivityNavigable.setTitleIfWebView(titleFromAction: String?): ActivityNavigable {
        return if (activityClass == WebViewActivity::class.java) {
            // The stored arguments are read back and cast as web view arguments; if none are
            // stored, the navigable is returned unchanged. When they exist, the title is replaced
            // even when titleFromAction is null, so a title from the deeplink is overwritten with
            // null.
            val webViewArguments = getArguments(arguments) as WebViewViewModel.Arguments?
            if (webViewArguments != null) {
                copy(arguments = withArguments(arguments, webViewArguments.copy(title = titleFromAction)))
            } else {
                this
            }
        } else {
            this
        }
    }

    /**
     * Opens the tab host on the search tab in travel mode with no preset origin or date, tagged as
     * coming from push notifications. Secondary actions of type APP also use this target.
     */
    protected fun createTravelFormNavigable(): INavigable {
        return ActivityNavigable(
                TabNavigationActivity::class.java,
                createArgumentsMap(TabNavigationViewModel.Arguments(
                        targetScreen = TabNavigationViewModel.TargetScreen.SEARCH,
                        arguments = SearchViewModel.Arguments(
                                searchMode = SearchViewModel.SearchMode.TRAVEL,
                                departureFrom = null,
                                defaultDate = null,
                                sourceType = Source.PUSH_NOTIFICATIONS
                        ))
                )
        )
    }

    /**
     * Converts the saved search forms, has shiftDatesAfter adjust the dates against the current
     * time, and then always sorts by cheapest, whatever sort order the forms gave.
     */
    fun createTravelResultsNavigable(searchForms: List<BeSearchForm>): INavigable {
        return createTravelResultsNavigable(
                toTravelParams(searchForms)
                        .shiftDatesAfter(LocalDateTime.now())
                        .copy(sortType = SortType.CHEAPEST))
    }

    private fun createTravelResultsNavigable(travelParams: TravelParams): INavigable {
        // The results target is built by whichever INativeResultsNavContracts Koin provides. It is
        // fetched with get on every call, not held in a field like the other dependencies.
        return get<INativeResultsNavContracts>().createResultsNavigable(
                TravelResultsViewModel.Arguments(Source.PUSH_NOTIFICATIONS, travelParams, true).toNativeResultsArguments()
        )
    }

    private fun toTravelParams(searchForms: List<BeSearchForm>): TravelParams {
        // The nearest place from InitEngine is handed to the converter along with the locale,
        // currency and units helpers.
        val localPlace: RPlace = initEngine.nearestPlace
        return BeSearchFormConverter(localesHelper, currencyHelper, unitsHelper, localPlace).toTravelParams(searchForms)
    }

    /**
     * Opens the tab host on booking detail for the booking with this database id, showing its
     * TICKETS section.
     */
    protected fun createManageMyBookingDetailNavigable(bookingDbId: Int): INavigable {
        return ActivityNavigable(
                TabNavigationActivity::class.java,
                createArgumentsMap(TabNavigationViewModel.Arguments(
                        TabNavigationViewModel.TargetScreen.MMB_DETAIL,
                        ManageMyBookingDetailViewModel.Arguments(bookingDbId, ManageMyBookingDetailViewModel.Detail.TICKETS, Source.PUSH_NOTIFICATIONS)
                ))
        )
    }

    /**
     * Uses the CUSTOM web view page, so the caller must supply both the title and the URL that is
     * loaded.
     */
    protected fun createWebViewNavigable(title: String, url: String): INavigable {
        return ActivityNavigable(
                WebViewActivity::class.java,
                createArgumentsMap(WebViewViewModel.Arguments(WebViewPage.CUSTOM, title, url))
        )
    }

    /**
     * Browser targets are not activity navigables, so addOpenedFromDeeplinkFlag leaves them
     * without the flag.
     */
    protected fun createBrowserNavigable(url: String): INavigable {
        return BrowserNavigable(url)
    }

    private fun toNavigable(action: IActionsMessage.Action): INavigable {
        // The when covers every ActionType, so a new type fails to compile until it is handled
        // here. APP ignores the action's url, and BROWSER ignores its title.
        return when (action.actionType) {
            IActionsMessage.ActionType.APP -> createTravelFormNavigable()
            IActionsMessage.ActionType.DEEPLINK -> createNavigableFromDeeplink(action.url, action.title)
            IActionsMessage.ActionType.BROWSER -> createBrowserNavigable(action.url)
        }
    }

    // Marks activity navigables as opened from a deeplink; other navigables are returned unchanged
    private fun addOpenedFromDeeplinkFlag(navigable: INavigable): INavigable = if (navigable is ActivityNavigable) {
            // The boolean true goes into the same arguments map that createArgumentsMap built,
            // under the key from_deeplink, and the copy keeps the activity class.
            navigable.copy(arguments = withKeyValue(navigable.arguments, "from_deeplink", true))
        } else {
            navigable
        }

    companion object {
        /**
         * The first matching is-branch wins, so if one message type is a subtype of another listed
         * here, the order of the branches decides which builder it gets. Types not listed fall
         * back to DefaultActionBuilder, and the result is cast to the caller's generic type.
         */
        fun <TMessage: IMessage> get(message: TMessage): ActionBuilder<TMessage> {
            return when (message) {
                is BookingInfoMessage -> BookingInfoActionBuilder(message)
                is DocumentMessage -> DocumentActionBuilder(message)
                is PriceAlertMessage -> PriceAlertActionBuilder(message)
                is SearchMessage -> SearchActionBuilder(message)
                is BookingMessage -> BookingActionBuilder(message)
                is MarketingMessage -> MarketingActionBuilder(message)
                is RichMessage -> RichActionBuilder(message)
                is GeofenceMessage -> GeofenceActionBuilder(message)
                else -> DefaultActionBuilder(message)
            } as ActionBuilder<TMessage>
        }
    }
}
