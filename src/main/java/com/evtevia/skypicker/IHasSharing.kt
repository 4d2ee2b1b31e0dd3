package com.evtevia.skypicker

import io.reactivex.Maybe

/**
 * Provides sharing of given URL.
 *
 * The class implementing this is supposed to override onActivityResult() and call handleSharingResult().
 *
 * On Android 5.1 and newer, the share chooser is started for result together with a sharing completed
 * broadcast. On older platforms the chooser is only launched with startActivity(), so sharing is
 * finished right away.
 *
 * If sharing is completed, the returned Maybe emits an empty string and completes.
 * If sharing is aborted, it completes without a value.
 */
interface IHasSharing {
    /**
     * Callers should handle both outcomes: a value means completed, and completion alone means
     * aborted or unavailable.
     */
    fun shareUrl(url: String): Maybe<String>
}
