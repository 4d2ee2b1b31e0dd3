package server

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The stand-in server's data: what it answers from (currencies, remote settings, the realtime
 * database tree) and what the app has sent it. Tests may change it before or between calls.
 */
class DataSet {

    class Currency(val code: String, val name: String, val precision: Int, val euroRate: Double, val affilIds: List<String> = emptyList())

    val currencies: List<Currency> = listOf(
        Currency("EUR", "Euro", 2, 1.0),
        Currency("USD", "US Dollar", 2, 0.92),
        Currency("GBP", "British Pound", 2, 1.17),
        Currency("CZK", "Czech Koruna", 2, 0.04),
        Currency("PLN", "Polish Zloty", 2, 0.23),
        Currency("CHF", "Swiss Franc", 2, 1.04),
        Currency("SEK", "Swedish Krona", 2, 0.087),
        Currency("JPY", "Japanese Yen", 0, 0.0059),
        Currency("INR", "Indian Rupee", 2, 0.011, affilIds = listOf("india")),
    )

    /** Codes of the currencies a user may pick; the rest are supported only. */
    val enabledCurrencies: MutableSet<String> = ConcurrentHashMap.newKeySet<String>().apply {
        addAll(currencies.map { it.code } - "INR")
    }

    /** A place of the places API: [type] is its GraphQL type, [parentId] the place that holds it. */
    class Place(val type: String, val id: String, val legacyId: String, val name: String, val lat: Double, val lng: Double, val parentId: String? = null)

    /** Places the search finds, each with the places that hold it. */
    val places: MutableList<Place> = CopyOnWriteArrayList(
        listOf(
            Place("Continent", "Continent:europe", "europe", "Europe", 50.0, 15.0),
            Place("Region", "Region:central-europe", "central-europe", "Central Europe", 49.0, 15.0, "Continent:europe"),
            Place("Region", "Region:western-europe", "western-europe", "Western Europe", 49.0, 2.0, "Continent:europe"),
            Place("Country", "Country:CZ", "CZ", "Czechia", 49.8, 15.5, "Region:central-europe"),
            Place("Country", "Country:AT", "AT", "Austria", 47.5, 14.5, "Region:central-europe"),
            Place("Country", "Country:GB", "GB", "United Kingdom", 54.0, -2.0, "Region:western-europe"),
            Place("City", "City:prague_cz", "prague_cz", "Prague", 50.08, 14.43, "Country:CZ"),
            Place("City", "City:brno_cz", "brno_cz", "Brno", 49.19, 16.61, "Country:CZ"),
            Place("City", "City:vienna_at", "vienna_at", "Vienna", 48.21, 16.37, "Country:AT"),
            Place("City", "City:london_gb", "london_gb", "London", 51.51, -0.13, "Country:GB"),
            Place("Station", "Station:airport:PRG", "PRG", "Prague Václav Havel Airport", 50.10, 14.26, "City:prague_cz"),
            Place("Station", "Station:airport:BRQ", "BRQ", "Brno–Tuřany Airport", 49.15, 16.69, "City:brno_cz"),
            Place("Station", "Station:airport:VIE", "VIE", "Vienna International Airport", 48.11, 16.57, "City:vienna_at"),
            Place("Station", "Station:airport:LHR", "LHR", "London Heathrow", 51.47, -0.45, "City:london_gb"),
            Place("Station", "Station:airport:STN", "STN", "London Stansted", 51.89, 0.24, "City:london_gb"),
        ),
    )

    /**
     * An account of the auth server: [password] null for one made without a password; [avatar] the URL of its profile picture;
     * [phone] as `UserQuery` gives it (country code and number), [currency] the code the app last sent.
     */
    class User(val id: String, val email: String, var password: String?, var firstName: String = "", var lastName: String = "", var avatar: String? = null,
        var phone: Map<String, Any?>? = null, var currency: String? = null)

    /** Accounts by e-mail; sign-up adds to them. traveller@example.com (password Traveller-1234), of the sample bookings, is there from the start. */
    val users: MutableMap<String, User> = ConcurrentHashMap(mapOf("traveller@example.com" to User("u-traveller", "traveller@example.com", "Traveller-1234", "Ada", "Novak")))

    /** Signed-in sessions: token to the e-mail of its user; sign-out ends one. */
    val sessions: MutableMap<String, String> = ConcurrentHashMap()

    /** Magic links sent (the token in the mailed link to its e-mail); a used one stays, marked. */
    val magicLinks: MutableMap<String, String> = ConcurrentHashMap()
    val usedMagicLinks: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** E-mail confirmation links sign-up sends (the token in the mailed link to its e-mail); a used one stays, marked. */
    val verifyLinks: MutableMap<String, String> = ConcurrentHashMap()
    val usedVerifyLinks: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The mails "sent" (to, subject, link), oldest first: the start command lists them and opens their links. */
    val mails: MutableList<Map<String, String>> = CopyOnWriteArrayList()

    /** Tokens a Google or Facebook sign-in hands the app (ID token, access token) to their account's e-mail; a test adds them. */
    val socialTokens: MutableMap<String, String> = ConcurrentHashMap()
    /** Bookings of manage my booking (see MmbRoutes); a booking made through the app joins them. */
    val bookings: MutableList<MmbBooking> = CopyOnWriteArrayList(sampleBookings())

    /** A saved traveller of an account, as the app sent it (see BookingRoutes). */
    class Traveler(
        val id: String,
        var first: String,
        var last: String,
        var birthdate: String?,
        var gender: String?,
        var nationality: String?,
        var documentNumber: String?,
        var expiration: String?,
        var hasNoExpiration: Boolean?,
        var email: String?,
        var phoneNumber: String?,
        var phoneCountry: String?,
        var userId: String? = null,
    )

    /** Saved travellers by the e-mail of their account; the app adds, changes and deletes them. */
    val travelers: MutableMap<String, MutableList<Traveler>> = ConcurrentHashMap()
    /** Each account's own traveller (its owner's details) by the account's id (see BookingRoutes). */
    val owners: MutableMap<String, Traveler> = ConcurrentHashMap()

    /** An invitation to share details with [inviter] (an e-mail): for their saved traveller [travelerId], or any (null). */
    class TravelerInvite(val inviter: String, val travelerId: String?)

    /** Co-traveller invitations by the token of their link; taking one up uses it. */
    val travelerInvites: MutableMap<String, TravelerInvite> = ConcurrentHashMap()
    /** A payment card saved to an account: [number] masked as the server gives it, [vendor] a LaunchpadVendorEnum value. */
    class SavedCard(val id: String, val holder: String, val number: String, val month: String, val year: String, val vendor: String, var isDefault: Boolean)

    /** Each user's saved cards by e-mail (see AccountRoutes); a user gets the sample ones when first asked. */
    val cards: MutableMap<String, MutableList<SavedCard>> = ConcurrentHashMap()

    /** A billing address of an account: a company's when [business], else a person's; [input] its fields as the app sent them. */
    class BillingAddress(val id: String, val business: Boolean, var input: Map<String, Any?>)

    /** Each user's billing addresses by e-mail (see AccountRoutes); the app adds, edits and deletes them. */
    val billingAddresses: MutableMap<String, MutableList<BillingAddress>> = ConcurrentHashMap()

    /** Each user's home locations (place ids, in the order sent) by e-mail (see AccountRoutes); none until the app sends them. */
    val homeLocations: MutableMap<String, List<String>> = ConcurrentHashMap()

    /** Each user's inbox messages by user id (see MessagesRoutes); a user gets the sample ones when first asked. */
    val inboxMessages: MutableMap<String, MutableList<InboxMessage>> = ConcurrentHashMap()

    /** Each user's credit movements by e-mail (see CommunicationRoutes); a user gets the sample ones when first asked. */
    val credits: MutableMap<String, MutableList<CreditTransaction>> = ConcurrentHashMap()

    /** Each user's helpdesk conversations by e-mail (see CommunicationRoutes); a user gets the sample ones when first asked. */
    val conversations: MutableMap<String, MutableList<HelpdeskConversation>> = ConcurrentHashMap()

    /** Each user's refer-a-friend list by e-mail, and the referral token of each user who asked for an invite link (see CommunicationRoutes). */
    val referrals: MutableMap<String, MutableList<ReferredFriend>> = ConcurrentHashMap()
    val referralTokens: MutableMap<String, String> = ConcurrentHashMap()

    /** Each user's fare locks by e-mail (see FareLockRoutes); a user gets the sample ones when first asked. */
    val fareLocks: MutableMap<String, MutableList<FareLock>> = ConcurrentHashMap()

    /** Each user's push notification preferences by e-mail (see CommunicationRoutes): setting name to on/off; a new user has all on. */
    val notificationPreferences: MutableMap<String, Map<String, Boolean>> = ConcurrentHashMap()

    /**
     * A price alert a user created: the search it watches (its fingerprint) and the price it was set at. The search's
     * stations ([origin], [destination]: legacy ids of [places]) and dates are known for the sample alerts only.
     */
    class PriceAlert(
        val id: String, val searchFingerprint: String, val amount: String, val currency: String, val locale: String,
        val origin: String? = null, val destination: String? = null, val departure: String? = null, val returnDate: String? = null,
        val createdAt: String = java.time.LocalDate.now().toString(),
        /** A multi-city trip (its deal's itinerary an ItineraryMulticity) rather than one way or return. */
        val multiCity: Boolean = false,
    )

    /** Each user's price alerts by e-mail (see PriceAlertRoutes); a user asking for the list first gets the sample ones. */
    val priceAlerts: MutableMap<String, MutableList<PriceAlert>> = ConcurrentHashMap()

    /** FAQ chat conversations by visitor id: messages as {"id", "role" (user or assistant), "content"}. */
    val faqChats: MutableMap<String, MutableList<Map<String, Any?>>> = ConcurrentHashMap()

    /**
     * Remote settings (key to value) served to the remote config fetch: those the app's jobs need where its
     * defaults (res/xml/remote_config.xml) have none, then the start command's -Dsettings=key=value,...
     */
    val remoteSettings: MutableMap<String, String> = ConcurrentHashMap(
        mapOf(
            // A first run walks the onboarding's steps (CheckRequiredOnboardingUseCase).
            "is_onboarding_enabled" to "true",
            // Push messages are shown and the push token registered (PushMessageReceptionWorker, RegisterPushTokenUseCase).
            "lts_push_notifications_enabled" to "true",
            "lts_tram_push_notifications_enabled" to "true",
            "lts_exponea_push_notifications_enabled" to "true",
            // The profile's account rows whose jobs the server answers: refer a friend, credit, fare locks, saved cards,
            // and the co-traveller invitations of saved travellers.
            "is_profile_refer_a_friend_enabled" to "true",
            "is_profile_credit_enabled" to "true",
            "lts_fare_lock_account" to "true",
            "profile_saved_cards_enabled" to "true",
            "is_co_traveler_invitation_enabled" to "true",
            // RoomsFormViewModel's own example of the stay limit; partner links kept as long as attribution's
            // parameters (30 days); EvaluateFeedbackRequestUseCase's example limit; the web site's "ui" of the app (UiCookie).
            "rooms_max_stay_duration_days" to "30",
            "partner_parameter_expiration_hours" to "720",
            "refund_feedback_time_limit_minutes" to "60",
            "booking_webview_url_ui_param" to "android",
        ) + System.getProperty("settings").orEmpty().split(",").filter { "=" in it }
            .associate { it.substringBefore("=").trim() to it.substringAfter("=").trim() },
    )

    /**
     * The realtime database tree: maps, lists and plain values. Force-update info lives under
     * "versions" as a list of {"mode": "trivial"|"insistent", "version": versionCode}; the start
     * command's -Dversions=mode:versionCode,... gives it.
     */
    val database: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())

    init {
        System.getProperty("versions")?.let { versions ->
            database["versions"] = versions.split(",").filter { ":" in it }
                .map { mapOf("mode" to it.substringBefore(":").trim(), "version" to it.substringAfter(":").trim().toLong()) }
        }
    }

    private val kept = ConcurrentHashMap<String, MutableList<Any?>>()

    /** Stores what the app sent under [key] (for sends nothing answers from: "host/path"). */
    fun keep(key: String, item: Any?) {
        kept.getOrPut(key) { CopyOnWriteArrayList() } += item
    }

    /** Everything kept under [key], oldest first. */
    fun received(key: String): List<Any?> = kept[key].orEmpty().toList()
}
