/*
 * Shows a banner with a rotating message drawn like a split-flap board: each character position is
 * a vertical strip of letters, one per line, that scrolls up until the last line's letter shows.
 * The outer composable gets messages from GtmMessageViewModel. When the final column settles, it
 * waits five seconds and asks for the next message by index. The inner composable draws the faded
 * banner, works out a scale so the longest line fits, and places a clipped, one-letter-high row a
 * third of the way down the image. AnimatedRow turns the lines into staggered columns,
 * AnimatedColumn slides each strip, and AnimatedLetter paints each cell, with gradients marking
 * where text ends.
 */
package com.draviria.android.feature.search.searchscreen.impl.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.searchscreen.impl.R
import com.draviria.android.feature.search.searchscreen.impl.ui.viewmodel.GtmMessageViewModel
import com.draviria.android.shared.ui.compose.utils.animationDurationScale

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

/**
 * Loads the first message once per view model. Each time the last column finishes, a coroutine
 * waits five seconds and stores the message the view model returns for the current index. The new
 * letters then restart every column animation.
 */
@Suppress("MagicNumber")
@Composable
internal fun GtmAnimatedMessage() {
    val viewModel: GtmMessageViewModel = koinViewModel()
    val coroutineScope = rememberCoroutineScope()
    val messageState = remember { mutableStateOf(GtmMessageViewModel.Message()) }

    LaunchedEffect(viewModel) {
        // The flag is true only while the animation duration scale is above zero, that is, while
        // animations are not turned off.
        messageState.value = viewModel.getFirstMessage(coroutineContext.animationDurationScale > 0f)
    }

    GtmAnimatedMessage(messageState.value.letters, messageState.value.isSlowAnimation) {
        coroutineScope.launch {
            // The coroutine runs on the remembered scope, so it is cancelled if this composable
            // leaves composition before the delay ends.
            delay(5.toDuration(DurationUnit.SECONDS))
            messageState.value = viewModel.getMessage(
                coroutineContext.animationDurationScale > 0f,
                messageState.value.index
            )
        }
    }
}

/**
 * Shrinks the letters so the longest line fits the width minus 32dp, clamped between 0.75 and 1.
 * Example: at font scale 1, a 360dp maxWidth and a 30-letter line need 390dp, and 328/390 gives
 * about 0.84.
 */
@Composable
private fun getScale(
    maxWidth: Dp,
    lines: ImmutableList<List<Char>>
): Float {
    val letterWidth = getLetterWidth(LocalDensity.current)
    val movieTitleLength = lines.maxOfOrNull { it.size } ?: 0
    val fullTextWidth = letterWidth * movieTitleLength
    return ((maxWidth - 32.dp) / fullTextWidth).coerceIn(
        LETTER_BOX_SCALE_FACTOR_MIN,
        LETTER_BOX_SCALE_FACTOR
    )
}

/**
 * Stacks every line's letter at one character position and slides the stack upward, so the single
 * visible slot moves from the first line's letter to the last line's. The Animatable is recreated
 * when letters change, so each new message starts again from offset 0.
 */
@Composable
private fun AnimatedColumn(
    previousLetters: ImmutableList<Char>?,
    letters: ImmutableList<Char>,
    nextLetters: ImmutableList<Char>?,
    scale: Float,
    animationDuration: Int,
    onAnimationComplete: () -> Unit
) {
    val density = LocalDensity.current
    val letterHeight = with(density) { getLetterHeight(density).roundToPx() }
    val offset = remember(letters) { Animatable(INITIAL_OFFSET) }
    val columnHeight = remember { mutableFloatStateOf(INITIAL_OFFSET) }
    // Before the first size is known, the target equals the start, so that run ends at once; the
    // measured height then restarts the effect with the real distance.
    LaunchedEffect(letters, columnHeight.floatValue) {
        offset.animateTo(
            targetValue = columnHeight.floatValue,
            animationSpec = createAnimation(animationDuration)
        )
        onAnimationComplete()
    }
    Column(
        modifier = Modifier
            // Measures the whole column unbounded and centers it on a single letter slot
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints.copy(maxHeight = Int.MAX_VALUE))
                layout(placeable.width, placeable.height) {
                    // The downward shift cancels the centering Compose applies when a child
                    // reports more height than its constraints allow, which keeps the first letter
                    // in the visible slot.
                    placeable.place(0, (placeable.height - letterHeight) / 2)
                }
            }
            .onSizeChanged { size ->
                val ratio = letters.lastIndex.toFloat() / letters.size
                columnHeight.floatValue = size.height * ratio
            }
            .offset { IntOffset(0, -offset.value.roundToInt()) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        letters.forEachIndexed { index, letter ->
            val previousLetter = previousLetters?.getOrNull(index)
            val nextLetter = nextLetters?.getOrNull(index)
            AnimatedLetter(
                previousLetter = previousLetter,
                letter = letter,
                nextLetter = nextLetter,
                scale = scale
            )
        }
    }
}

/**
 * A real letter gets a solid surface background. A blank after a real letter in the preceding
 * column, or a blank in the first column, gets a fading gradient so the text trails off. A blank
 * after a blank stays transparent.
 */
@Composable
private fun AnimatedLetter(
    previousLetter: Char?,
    letter: Char,
    nextLetter: Char?,
    scale: Float
) {
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    val modifier = when {
        letter != BLANK_LETTER -> Modifier.background(OrbitTheme.colors.surface.main)
        previousLetter != BLANK_LETTER -> Modifier.background(getGradient(direction))
        else -> Modifier.background(Color.Transparent)
    }

    val text = if (letter != BLANK_LETTER) letter.toString() else ""

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            modifier = Modifier
                .size(
                    width = getLetterWidth(density) * scale,
                    height = getLetterHeight(density)
                )
                .then(modifier),
            color = OrbitTheme.colors.primary.normal,
            textAlign = TextAlign.Center,
            style = OrbitTheme.typography.title6.copy(
                fontSize = OrbitTheme.typography.title6.fontSize * scale
            )
        )
        // A letter in the final column has no neighbouring cell to carry the fade, so a 12dp
        // gradient strip is added after it.
        if (letter != BLANK_LETTER && nextLetter == null) {
            Box(
                modifier = Modifier
                    .width(12.dp)
                    .height(getLetterHeight(density))
                    .background(getGradient(direction))
            )
        }
    }
}

/**
 * Builds one AnimatedColumn per character position and gives later positions longer durations, so
 * the board settles in reading order. maxOf needs at least one line.
 */
@Composable
private fun AnimatedRow(
    lines: ImmutableList<List<Char>>,
    scale: Float,
    isSlowAnimation: Boolean,
    onAnimationComplete: () -> Unit
) {
    val rowLength = lines.maxOf { it.size }
    val maxRowIndex = rowLength.dec()
    // Transposes the lines into columns, padding shorter lines with blank letters
    val rows = (0..maxRowIndex).map { index ->
        lines.map { line ->
            line.getOrElse(index) { BLANK_LETTER }
        }
    }
    rows.forEachIndexed { index, row ->
        val direction = LocalLayoutDirection.current
        // In right-to-left layouts the index is mirrored, so the column at the reading start still
        // gets the shortest duration.
        val normalizedIndex = when (direction) {
            LayoutDirection.Ltr -> index
            LayoutDirection.Rtl -> maxRowIndex - index
        }
        // The stagger spreads ANIMATION_DURATION over the columns. The result is then multiplied
        // by the line count and doubled when slow. Example: 11 columns, 3 lines and slow give
        // column 4 (50 + 4*10) * 2 * 3 = 540 ms, and the last column 150 * 6 = 900 ms.
        val position = INITIAL_DELAY + (normalizedIndex * (ANIMATION_DURATION.toFloat() / maxRowIndex.coerceAtLeast(1)))
        val animationDuration = (position * (if (isSlowAnimation) 2 else 1) * lines.size).roundToInt()
        AnimatedColumn(
            previousLetters = rows.getOrNull(index - 1)?.toImmutableList(),
            letters = row.toImmutableList(),
            nextLetters = rows.getOrNull(index + 1)?.toImmutableList(),
            scale = scale,
            animationDuration = animationDuration,
            onAnimationComplete = {
                if (normalizedIndex == maxRowIndex) {
                    onAnimationComplete()
                }
            }
        )
    }
}

/**
 * Places the board over the banner image. The image's measured height sets textY, a third of the
 * way down. At textY a row exactly one letter tall, clipped to its bounds, shows only the current
 * cell of each column.
 */
@Composable
private fun GtmAnimatedMessage(
    lines: ImmutableList<List<Char>>,
    isSlowAnimation: Boolean,
    onAnimationComplete: () -> Unit
) {
    val density = LocalDensity.current
    val textY = remember { mutableStateOf(0.dp) }
    BoxWithConstraints(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 12.dp
        )
    ) {
        // maxWidth here already excludes this box's 16dp side padding.
        val scale = getScale(maxWidth, lines)
        Image(
            imageVector = ImageVector.vectorResource(R.drawable.background_search_screen_banner),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { textY.value = with(density) { (it.height * VISIBLE_BANNER_FRACTION).roundToInt().toDp() } }
                .verticalTransparentGradientMask(),
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(OrbitTheme.colors.surface.strong)
        )
        Row(
            modifier = Modifier
                .padding(top = textY.value)
                .align(Alignment.TopStart)
                .height(getLetterHeight(density))
                .clipToBounds(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AnimatedRow(lines, scale, isSlowAnimation, onAnimationComplete)
        }
    }
}

/**
 * Both cell dimensions are multiplied by the font scale so the cells grow with the scaled text.
 */
private fun getLetterHeight(density: Density): Dp = 14.dp * density.fontScale

private fun getLetterWidth(density: Density): Dp = 13.dp * density.fontScale

/**
 * Each call picks an easing at random, so the columns of one message move along different curves
 * while their durations stay as computed.
 */
private fun createAnimation(duration: Int) = tween<Float>(
    durationMillis = duration,
    easing = if (Random.nextBoolean()) FastOutSlowInEasing else LinearEasing
)

/**
 * Fades the content from opaque at the top to transparent at the bottom. The offscreen layer makes
 * DstIn scale only this content's alpha by the gradient, instead of blending with whatever lies
 * beneath.
 */
fun Modifier.verticalTransparentGradientMask(): Modifier {
    return this
        .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
        .drawWithContent {
            drawContent()
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(Color.White, Color.Transparent)
                ),
                blendMode = BlendMode.DstIn
            )
        }
}

/**
 * Solid surface colour at the start edge fading to transparent toward the end edge, mirrored for
 * right-to-left so the fade always follows reading direction.
 */
@Composable
private fun getGradient(direction: LayoutDirection): Brush {
    val colors = when (direction) {
        LayoutDirection.Ltr -> listOf(OrbitTheme.colors.surface.main, Color.Transparent)
        LayoutDirection.Rtl -> listOf(Color.Transparent, OrbitTheme.colors.surface.main)
    }
    return Brush.horizontalGradient(colors)
}

/**
 * Milliseconds spread between the first and last column, before the line-count and slow
 * multipliers apply.
 */
private const val ANIMATION_DURATION = 100
/**
 * Used both to pad short lines and to mark empty cells, so this character inside a message is
 * drawn as a blank cell.
 */
private const val BLANK_LETTER = '_'
private const val INITIAL_DELAY = 50
private const val INITIAL_OFFSET = 0f
private const val LETTER_BOX_SCALE_FACTOR_MIN = 0.75f
private const val LETTER_BOX_SCALE_FACTOR = 1f
/**
 * Fraction of the banner's height that sits above the letter row.
 */
private const val VISIBLE_BANNER_FRACTION = 0.33
