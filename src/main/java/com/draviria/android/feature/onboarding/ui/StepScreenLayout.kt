package com.draviria.android.feature.onboarding.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.onboarding.ui.welcome.ComposableSingletons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.Flow

/**
 * A plain onboarding step: the header area, a title, a text and what the step adds below them.
 */
@Composable
internal fun StepScreenLayout(
    title: String,
    text: String?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        ComposableSingletons.StepWelcomeScreenKt.backgroundBox()
        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(text = title, style = OrbitTheme.typography.title2)
            text?.let { Text(text = it, modifier = Modifier.padding(top = 8.dp)) }
            content()
        }
    }
}

/**
 * A plain step inside the onboarding: [onDisplay] runs once; each continue click runs [onContinue]
 * and then shows the next step, each skip click runs [onSkip], for as long as the step is shown.
 */
@Composable
internal fun PlainStepScreen(
    stepsViewModel: StepsViewModel,
    key: Any,
    continueClickEvent: Flow<Unit>,
    skipClickEvent: Flow<Unit>,
    onDisplay: () -> Unit,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
    title: String,
    text: String,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    LaunchedEffect(key) { onDisplay() }
    LaunchedEffect(key, continueClickEvent) {
        continueClickEvent.collect {
            onContinue()
            stepsViewModel.showNextStep()
        }
    }
    LaunchedEffect(key, skipClickEvent) { skipClickEvent.collect { onSkip() } }
    StepScreenLayout(title = title, text = text, content = content)
}
