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

    /** Remote settings (key to value) served to the remote config fetch. */
    val remoteSettings: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * The realtime database tree: maps, lists and plain values. Force-update info lives under
     * "versions" as a list of {"mode": "trivial"|"insistent", "version": versionCode}.
     */
    val database: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())

    private val kept = ConcurrentHashMap<String, MutableList<Any?>>()

    /** Stores what the app sent under [key] (for sends nothing answers from: "host/path"). */
    fun keep(key: String, item: Any?) {
        kept.getOrPut(key) { CopyOnWriteArrayList() } += item
    }

    /** Everything kept under [key], oldest first. */
    fun received(key: String): List<Any?> = kept[key].orEmpty().toList()
}
