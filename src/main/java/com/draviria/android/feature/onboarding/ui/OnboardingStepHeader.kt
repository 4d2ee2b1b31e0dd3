/*
 * Draws the onboarding step header: a Lottie animation inside a fixed-height panel, with a
 * full-width brand image layered over the bottom of the same box. When progress is non-null the
 * animation follows it; when it is null the animation plays on its own and repeats.
 */
package com.draviria.android.feature.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimation
import com.draviria.android.feature.onboarding.R
import kiwi.orbit.compose.ui.OrbitTheme

@Composable
fun OnboardingStepHeader(
    composition: LottieComposition,
    modifier: Modifier = Modifier,
    progress: Float? = null
) {
    // The outer Box stacks its children, and BottomCenter alignment pins the brand image to the
    // bottom edge, so it overlaps the lower part of the animation column.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // requiredHeight forces 450dp even when the incoming constraints are smaller or
            // larger, so the panel height does not follow the caller's modifier.
            Box(
                modifier = Modifier
                    .requiredHeight(450.dp)
                    .fillMaxWidth()
                    .radialBackground(),
                contentAlignment = Alignment.TopStart
            ) {
                // The animation frame comes from the progress value on each recomposition, so 0.5f
                // shows the midpoint and a caller moves the animation by passing new values.
                if (progress != null) {
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.fillMaxWidth(),
                        renderMode = RenderMode.HARDWARE,
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Without an externally driven progress the animation loops indefinitely.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.fillMaxWidth(),
                        iterations = Int.MAX_VALUE,
                        renderMode = RenderMode.HARDWARE,
                        alignment = Alignment.BottomCenter,
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The spacer makes the column 466dp tall, so the bottom-aligned brand image sits 16dp
            // lower than the panel's bottom edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.brand),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
    }
}
