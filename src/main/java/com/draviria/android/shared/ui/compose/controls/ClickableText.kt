/*
 * Renders an Orbit Text whose taps are turned into character offsets, so the caller decides per
 * offset whether a tap counts and then receives that offset. Each new layout is stored in
 * remembered state by the onTextLayout wrapper, and the pointer handler reads that state to map a
 * touch position to an offset. detectTap runs one gesture at a time and consumes the press only
 * when the caller accepts the offset under the finger, so other touches reach outer handlers.
 */
package com.draviria.android.shared.ui.compose.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalTextStyle
import kiwi.orbit.compose.ui.foundation.applyEmphasis

@Composable
public fun ClickableText(
    text: AnnotatedString,
    canHandleClick: (Int) -> Boolean,
    onClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    textAlign: TextAlign = TextAlign.Unspecified,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    // text color, falling back to the emphasized content color
    val textColor = if (style.color == Color.Unspecified) {
        LocalContentColor.current.applyEmphasis(LocalContentEmphasis.current)
    } else {
        style.color
    }
    val textStyle = style.copy(color = textColor)

    // Holds the latest layout and stays null until the first layout, so taps before then are
    // neither accepted nor consumed.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // configure interaction modifier; taps are mapped to character offsets in the laid out text
    val pressIndicatorBlock: suspend PointerInputScope.() -> Unit = remember(canHandleClick, onClick) {
        {
            // Acceptance is checked at the down position but onClick gets the offset at the up
            // position, so a finger that moves can report a different character.
            detectTap(
                canHandleTap = { position ->
                    val offset = layoutResult.value?.getOffsetForPosition(position)
                    offset != null && canHandleClick(offset)
                },
                onTap = { position ->
                    val offset = layoutResult.value?.getOffsetForPosition(position)
                    if (offset != null) {
                        onClick(offset)
                    }
                },
            )
        }
    }
    // pointerInput restarts its gesture block whenever onClick or pressIndicatorBlock changes, so
    // new lambda instances on each recomposition restart detection.
    val computedModifier = modifier.then(Modifier.pointerInput(onClick, pressIndicatorBlock))

    // The layout is stored before it is forwarded, so tap mapping and the caller's callback use
    // the same result.
    val onTextLayoutWrapper = remember(onTextLayout) {
        { layout: TextLayoutResult ->
            layoutResult.value = layout
            onTextLayout(layout)
        }
    }
    Text(
        text = text,
        modifier = computedModifier,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayoutWrapper,
        style = textStyle
    )
}

private suspend fun PointerInputScope.detectTap(
    canHandleTap: (Offset) -> Boolean,
    onTap: (Offset) -> Unit,
) {
    awaitEachGesture {
        val down = awaitFirstDown()

        // Returning without consuming leaves the press to parent handlers.
        if (!canHandleTap(down.position)) {
            return@awaitEachGesture
        }

        if (down.pressed != down.previousPressed) {
            down.consume()
        }

        val up: PointerInputChange? = waitForUpOrCancellation()

        // A null result means the gesture was cancelled or consumed elsewhere, so no click is
        // reported.
        if (up == null) {
            return@awaitEachGesture
        }

        if (up.pressed != up.previousPressed) {
            up.consume()
        }

        // The position passed here is where the pointer was lifted.
        onTap(up.position)
    }
}
