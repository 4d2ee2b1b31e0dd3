/*
 * Files a list of hashtag metadata into two hash sets by each item's direction flags, with setters
 * that refill those sets in place.
 */
package com.draviria.android.search.travelresults.model.tag

import com.draviria.android.search.travelform.network.response.HashtagMeta
import com.draviria.mobile.util.model.JsonObject

import java.util.HashSet

/**
 * Holds hashtags split into outbound and inbound ones.
 */
class Hashtags : JsonObject() {
    private val _outbound = HashSet<HashtagMeta>()
    private val _inbound = HashSet<HashtagMeta>()

    /**
     * Returns the backing set itself, so it reflects later setOutbound calls.
     */
    fun getOutbound(): Set<HashtagMeta> = _outbound
    fun setOutbound(value: Set<HashtagMeta>) {
        // Clearing first makes the new set replace the old contents instead of merging with them.
        _outbound.clear()
        _outbound.addAll(value)
    }

    fun getInbound(): Set<HashtagMeta> = _inbound
    fun setInbound(value: Set<HashtagMeta>) {
        _inbound.clear()
        _inbound.addAll(value)
    }

    companion object {
        fun from(hashtagsMeta: List<HashtagMeta>): Hashtags {
            val hashtags = Hashtags()
            for (item in hashtagsMeta) {
                // An item flagged both ways lands only in outbound, one flagged neither way is
                // dropped, and duplicates collapse by HashtagMeta equality.
                when {
                    item.isOutbound -> hashtags._outbound.add(item)
                    item.isInbound -> hashtags._inbound.add(item)
                }
            }

            return hashtags
        }
    }
}
