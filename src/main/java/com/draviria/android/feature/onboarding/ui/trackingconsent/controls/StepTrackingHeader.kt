/*
 * Draws the header of the tracking-consent onboarding step: a 350dp radial-background panel with
 * drifting clouds, a static insurance illustration and a swaying plane, plus a full-width brand
 * image aligned to the bottom. StepTrackingHeader arranges the pieces. AnimatedClouds and
 * AnimatedPlane each run their own infinite transition and feed its values into offsets and
 * rotations, so they animate without outside state. Inside the panel, children paint in call
 * order: clouds first, then the illustration, then the plane on top.
 */
package com.draviria.android.feature.onboarding.ui.trackingconsent.controls

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.onboarding.R
import com.draviria.android.feature.onboarding.ui.radialBackground
import kiwi.orbit.compose.illustrations.Illustrations

@Composable
internal fun StepTrackingHeader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // The spacer makes the column 16dp taller than the panel, and the brand image drawn after
        // it at BottomCenter overlays that strip first.
        Column {
            // requiredHeight keeps 350dp even under tighter parent constraints. Padding comes
            // after the background, so the gradient fills the whole panel while the children start
            // 16dp lower.
            Box(
                modifier = Modifier
                    .requiredHeight(350.dp)
                    .fillMaxWidth()
                    .radialBackground()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopCenter
            ) {
                AnimatedClouds()
                InsuranceIllustration()
                AnimatedPlane()
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        Image(
            painter = painterResource(R.drawable.brand),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}

@Composable
private fun AnimatedClouds(
    animationDurationMillis: Int = 7500,
    alpha: Float = 0.2f
) {
    val infiniteTransition = rememberInfiniteTransition(label = "Clouds")

    // With Reverse, each value runs from its initial value to its target over 7500ms and then back
    // again, so a full cycle lasts 15s.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(animationDurationMillis, easing = FastOutSlowInEasing),
        repeatMode = RepeatMode.Reverse
    )
    // The two clouds use mirrored ranges on the same spec, so they move in counter-phase: at the
    // start the first sits at 6dp and the second at -2dp, and after 7500ms the positions are
    // swapped.
    val firstCloudOffsetY by infiniteTransition.animateFloat(
        initialValue = 6f,
        targetValue = -2f,
        animationSpec = animationSpec,
        label = "firstCloudOffsetY"
    )
    val secondCloudOffsetY by infiniteTransition.animateFloat(
        initialValue = -2f,
        targetValue = 6f,
        animationSpec = animationSpec,
        label = "secondCloudOffsetY"
    )

    // Alpha on the Row fades both clouds together, to 20% by default.
    Row(
        modifier = Modifier
            .alpha(alpha)
            .fillMaxWidth()
    ) {
        // Each cloud takes half the row width. The offset only shifts drawing, so the animation
        // never changes the row's layout.
        Image(
            painter = painterResource(R.drawable.cloud),
            contentDescription = null,
            modifier = Modifier
                .offset(y = firstCloudOffsetY.dp)
                .requiredHeight(250.dp)
                .weight(0.5f),
            contentScale = ContentScale.Fit,
        )
        Image(
            painter = painterResource(R.drawable.cloud),
            contentDescription = null,
            modifier = Modifier
                .offset(y = secondCloudOffsetY.dp)
                .requiredHeight(250.dp)
                .weight(0.5f),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun InsuranceIllustration() {
    Image(
        painter = Illustrations.Insurance,
        contentDescription = null,
        modifier = Modifier
            .padding(32.dp)
            .fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Composable
private fun AnimatedPlane(
    offsetX: Float = -65f,
    offsetY: Float = 50f,
    animationDurationMillis: Int = 5000
) {
    val infiniteTransition = rememberInfiniteTransition(label = "Plane")

    // FastOutLinearInEasing starts slowly and speeds up, and Reverse replays that curve backwards
    // on each return.
    val animationSpec = infiniteRepeatable<Float>(
        animation = tween(animationDurationMillis, easing = FastOutLinearInEasing),
        repeatMode = RepeatMode.Reverse
    )
    // Both rotations share one spec and range, so the pitch and the roll stay in lockstep between
    // -5 and 5 degrees.
    val planeRotationX by infiniteTransition.animateFloat(
        initialValue = -5f,
        targetValue = 5f,
        animationSpec = animationSpec,
        label = "planeRotationX"
    )
    val planeRotationZ by infiniteTransition.animateFloat(
        initialValue = -5f,
        targetValue = 5f,
        animationSpec = animationSpec,
        label = "planeRotationZ"
    )
    // This value is added to the base offsetY, so with the defaults the plane bobs between 45dp
    // and 65dp below the panel's top-centre anchor.
    val planeExtraOffsetY by infiniteTransition.animateFloat(
        initialValue = -5f,
        targetValue = 15f,
        animationSpec = animationSpec,
        label = "planeExtraOffsetY"
    )

    Image(
        painter = painterResource(R.drawable.plane),
        contentDescription = null,
        modifier = Modifier
            .graphicsLayer {
                rotationX = planeRotationX
                rotationZ = planeRotationZ
            }
            .offset(
                x = offsetX.dp,
                y = (offsetY + planeExtraOffsetY).dp
            )
            .requiredHeight(64.dp),
        contentScale = ContentScale.Fit
    )
}
