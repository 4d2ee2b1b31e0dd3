/*
 * Parcelable outcome of the web view, as one of two cases: a cancel carrying a list of pattern
 * integers, or a close carrying one pattern index. Each case writes its fields to a Parcel by
 * hand. Its CREATOR reads them back in the same order. Equality and hashing are by value.
 */
package com.draviria.android.feature.mmb.webview.api.domain.model

import android.os.Parcel
import android.os.Parcelable

public sealed class MmbWebViewResult : Parcelable {
    public class Cancelled(
        public val caughtPatterns: List<Int> = emptyList(),
    ) : MmbWebViewResult() {
        override fun describeContents(): Int = 0

        /**
         * Writes the count first so createFromParcel knows how many ints follow; e.g. [2, 5] is
         * written as 2, 2, 5.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(caughtPatterns.size)
            caughtPatterns.forEach { dest.writeInt(it) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cancelled) return false
            return caughtPatterns == other.caughtPatterns
        }

        override fun hashCode(): Int = caughtPatterns.hashCode()

        override fun toString(): String = "Cancelled(caughtPatterns=$caughtPatterns)"

        companion object CREATOR : Parcelable.Creator<Cancelled> {
            override fun createFromParcel(source: Parcel): Cancelled {
                // Reads the count, then exactly that many ints; this must mirror writeToParcel's
                // order or every value shifts.
                val size = source.readInt()
                val patterns = ArrayList<Int>(size)
                repeat(size) { patterns.add(source.readInt()) }
                return Cancelled(patterns)
            }

            override fun newArray(size: Int): Array<Cancelled?> = arrayOfNulls(size)
        }
    }

    public class ClosedOnPattern(public val patternIndex: Int) : MmbWebViewResult() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(patternIndex)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClosedOnPattern) return false
            return patternIndex == other.patternIndex
        }

        /**
         * The index itself is the hash, which stays consistent with equals comparing only
         * patternIndex.
         */
        override fun hashCode(): Int = patternIndex

        override fun toString(): String = "ClosedOnPattern(patternIndex=$patternIndex)"

        companion object CREATOR : Parcelable.Creator<ClosedOnPattern> {
            override fun createFromParcel(source: Parcel): ClosedOnPattern {
                return ClosedOnPattern(source.readInt())
            }

            override fun newArray(size: Int): Array<ClosedOnPattern?> = arrayOfNulls(size)
        }
    }
}
