/*
 * Strips accents by decomposing text to NFD, which splits letters from their combining marks, and
 * then deleting those marks with a regex; for example, é becomes e.
 */
package com.draviria.android.util.extension

import android.annotation.TargetApi
import android.icu.text.Normalizer2
import android.os.Build
import java.text.Normalizer

fun String.removeDiacritics(): String {
    // From API 24 the ICU Normalizer2 path is used; older versions use java.text.Normalizer.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        return removeDiacritics2(this)
    } else {
        Normalizer.normalize(this, Normalizer.Form.NFD).replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
    }
}

@TargetApi(Build.VERSION_CODES.N)
fun removeDiacritics2(text: String): String {
    var result = text
    // NFD stands for 'Normalization Form Canonical Decomposition'
    val normalizer = Normalizer2.getNFDInstance()
    // A YES from quickCheck means the text is already in NFD, so normalization is skipped.
    if (!normalizer.quickCheck(text).equals(android.icu.text.Normalizer.YES)) {
        result = normalizer.normalize(text)
    }
    return result.replace("\\p{InCombiningDiacriticalMarks}+".toRegex(), "")
}
