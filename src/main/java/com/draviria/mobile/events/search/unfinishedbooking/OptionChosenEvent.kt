/*
 * Models the search event with action "option chosen" in category "unfinished booking", adding the
 * chosen Option to the session id and two 0-or-1 marketing tier values. The init block rejects
 * out-of-range tiers, and the transient metadata keeps the serialized form to the four constructor
 * values. equals, hashCode and toString use those same four.
 */
package com.draviria.mobile.events.search.unfinishedbooking

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public class OptionChosenEvent(
        private val searchSessionId: String,
        private val approximateTierMarketing: Int,
        private val tierMarketing: Int?,
        private val option: Option
) : Event {
    @Transient
    override val destinations: List<Destination> = listOf(
            Destination.Bigquery, Destination.Logmole
    )
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "unfinished booking"
    @Transient
    override val action: String = "option chosen"

    /**
     * Only 0 and 1 pass, and anything else throws IllegalStateException. A null tierMarketing is
     * not checked.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OptionChosenEvent) return false

        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false
        if (option != other.option) return false

        return true
    }

    /**
     * Each step multiplies by 31 before adding the next hash. Null tierMarketing adds 0, as does
     * tierMarketing 0, so both give equal hashes while equals still tells them apart.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        result = 31 * result + option.hashCode()
        return result
    }

    override fun toString(): String =
            "OptionChosenEvent(" +
                    "searchSessionId=$searchSessionId, " +
                    "approximateTierMarketing=$approximateTierMarketing, " +
                    "tierMarketing=$tierMarketing, " +
                    "option=$option" +
                    ")"

    /**
     * SerialName sets the serialized string, so DiscardButtonClicked is written as "discard button
     * clicked" instead of its Kotlin name.
     */
    @Serializable
    public enum class Option {
        @SerialName("close")
        Close,

        @SerialName("discard button clicked")
        DiscardButtonClicked,

        @SerialName("continue button clicked")
        ContinueButtonClicked
    }
}
