/*
 * Builds the frames of a text animation that cycles through headline messages that depend on the
 * locale. Three state flows are started eagerly and all are fed by the same locale flow. One holds
 * the message texts, one whether the locale's language is supported, and one the pool of random
 * letters. getFirstMessage and getMessage read their current values and return a Message. Its
 * letter frames run from a start text through optional scrambled frames to an end text, and its
 * index is the one to pass to the next getMessage call.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.draviria.android.shared.base.helper.ResourcesHelper
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.ui.view.base.BaseViewModel
import com.draviria.android.shared.utils.EmptyArguments
import kotlin.math.roundToInt
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Callers keep the returned Message.index and pass it back into getMessage to move on. The index
 * wraps around the message list.
 */
class GtmMessageViewModel(
    savedState: SavedStateHandle,
    internal val localeProvider: ILocaleProvider,
    resources: ResourcesHelper
) : BaseViewModel<EmptyArguments>(savedState) {

    internal companion object {
        /**
         * Entries are compared with Locale.language, so region variants of these languages match
         * as well.
         */
        val LATIN_LANGUAGES = setOf(
            "en", "cs", "da", "de", "es", "fi", "fr", "hu", "it", "nb", "nl", "pl", "pt", "ro", "sk", "sr", "sv", "tr"
        )
        val CYRILLIC_LANGUAGES = setOf("bg", "ru", "uk")

        /**
         * These are the pools that scramble letters are drawn from. LettersFlowCollector picks one
         * by language.
         */
        val LATIN_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toList()
        val CYRILLIC_LETTERS = "АБВГДЕЖЗИКЛМНОПРСТУФХЦЧШЬЭЮЯ".toList()
    }
    /**
     * Collection starts at construction. The value stays an empty list until the locale flow first
     * emits, and it is rebuilt for every later locale.
     */
    private val messages = MessagesFlow(localeProvider.localeFlow, resources, this)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * This is false until the first locale arrives. While it is false, no scrambled frames are
     * built and Message.isSlowAnimation is set.
     */
    private val letterTransitionSupported = LocaleSupportFlow(localeProvider.localeFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    private val letters = LettersFlow(localeProvider.localeFlow)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override fun createDefaultArguments() = EmptyArguments()

    /**
     * When scrambling is requested and supported, the start frame is a row of random letters as
     * long as the first message. Otherwise it is an empty list. The animation ends on the first
     * message with index 0.
     */
    fun getFirstMessage(generateLetters: Boolean): Message {
        val currentLetters = messages.value.first()
        val startChars = if (generateLetters && letterTransitionSupported.value && letters.value.isNotEmpty()) {
            List(currentLetters.size) { letters.value.random() }
        } else {
            emptyList()
        }
        return getMessage(generateLetters, startChars, currentLetters, 0)
    }

    fun getMessage(generateLetters: Boolean, index: Int): Message {
        // The index wraps around: with two messages, index 1 gives newIndex 0.
        val newIndex = index.inc() % messages.value.size

        return getMessage(
            animate = generateLetters,
            startChars = messages.value[index],
            endChars = messages.value[newIndex],
            newIndex = newIndex
        )
    }

    private fun getMessage(
        animate: Boolean,
        startChars: List<Char>,
        endChars: List<Char>,
        newIndex: Int
    ): Message {
        val messages = buildList {
            add(startChars)
            // Both values are checked because they come from separate state flows. For an
            // unsupported language the letter pool is empty, and random() would throw on it.
            if (animate && letterTransitionSupported.value && letters.value.isNotEmpty()) {
                // Eight scrambled frames with index 0 to 7, so a full animation holds ten frames:
                // the start, eight scrambled frames and the end.
                repeat(8) {
                    add(generateLetters(startChars = startChars, endChars = endChars, index = it))
                }
            }

            add(endChars)
        }.toImmutableList()

        // With scrambling unsupported, only the start and end frames exist, and isSlowAnimation is
        // set.
        return Message(
            index = newIndex,
            letters = messages,
            isSlowAnimation = !letterTransitionSupported.value,
        )
    }

    // Intermediate frame: length moves from start to end, spaces follow the start text first and the end text later.
    private fun generateLetters(
        startChars: List<Char>,
        endChars: List<Char>,
        index: Int,
    ): List<Char> {

        // The length moves linearly from the start length to the end length. For a start of 10 and
        // an end of 17, index 3 gives 10 + round(7 * 3 / 7) = 13. Index 0 gives the start length
        // and index 7 the end length.
        val charCount = startChars.size + ((endChars.size - startChars.size) * (index.toFloat() / 7)).roundToInt()
        return (0 until charCount).map {
            // Frames 0 to 3 look at the start text and frames 4 to 7 at the end text. A position
            // past that text's length gets null from getOrNull, so it always gets a random letter.
            if (index < 4) {
                if (startChars.getOrNull(it) == ' ') {
                    ' '
                } else {
                    letters.value.random()
                }
            } else {
                if (endChars.getOrNull(it) == ' ') {
                    ' '
                } else {
                    letters.value.random()
                }
            }
        }
    }

    /**
     * By default a Message holds a single empty frame at index 0.
     */
    data class Message(
        val index: Int = 0,
        val letters: ImmutableList<List<Char>> = persistentListOf(emptyList()),
        val isSlowAnimation: Boolean = false
    )
}
