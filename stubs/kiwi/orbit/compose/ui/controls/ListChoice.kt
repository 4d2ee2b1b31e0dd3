// Stand-in for the Orbit design system's list rows and lists (kiwi.orbit.compose.ui.controls), which
// are not available: a clickable row with leading, title, description and trailing slots.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

private typealias Slot = @Composable () -> Unit

@Composable
fun ListChoice(
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    icon: Slot? = null,
    title: Slot? = null,
    description: Slot? = null,
    trailingIcon: Slot? = null,
    withSeparator: Boolean = true,
    headline: Slot? = null,
    text: Slot? = null,
    primaryContent: Slot? = null,
    startSlot: Slot? = null,
    optionControl: Slot? = null,
    leadingContent: Slot? = null,
    prefix: Slot? = null,
    leading: Slot? = null,
    leftAccessory: Slot? = null,
    helperContent: Slot? = null,
    subtitle: Slot? = null,
    trailingContent: Slot? = null,
    actionContent: Slot? = null,
    visualTarget: Slot? = null,
    button: Slot? = null,
    suffix: Slot? = null,
    trailing: Slot? = null,
    section: Slot? = null,
    control: Slot? = null,
    choiceControl: Slot? = null,
    rightAccessory: Slot? = null,
    secondaryContent: Slot? = null,
    divider: Boolean? = null,
    hasDivider: Boolean? = null,
    showSeparator: Boolean? = null,
    hasBottomDivider: Boolean? = null,
    content: Slot? = null,
) {
    val leadingSlot = icon ?: startSlot ?: optionControl ?: leadingContent ?: prefix ?: leading ?: leftAccessory
    val titleSlot = title ?: headline ?: text ?: primaryContent ?: content
    val descriptionSlot = description ?: helperContent ?: subtitle
    val trailingSlot = trailingIcon ?: trailingContent ?: actionContent ?: visualTarget ?: button ?: suffix ?: trailing ?:
        section ?: control ?: choiceControl ?: rightAccessory ?: secondaryContent
    val separator = divider ?: hasDivider ?: showSeparator ?: hasBottomDivider ?: withSeparator
    Column(modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .defaultMinSize(minHeight = 48.dp)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (leadingSlot != null) Box { leadingSlot() }
            Column(Modifier.weight(1f)) {
                if (titleSlot != null) {
                    ProvideMergedTextStyle(OrbitTheme.typography.bodyNormalMedium) { titleSlot() }
                }
                if (descriptionSlot != null) {
                    ProvideMergedTextStyle(OrbitTheme.typography.bodySmall) {
                        ProvideContentEmphasis(ContentEmphasis.Minor) { descriptionSlot() }
                    }
                }
            }
            if (trailingSlot != null) Box { trailingSlot() }
        }
        if (separator) Separator(Modifier.padding(start = 16.dp))
    }
}

/** A row with a start slot and a content column. */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    startContent: Slot? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (startContent != null) Box { startContent() }
        Column(Modifier.weight(1f), content = content)
    }
}

interface ListScope : ColumnScope

private class ListScopeImpl(scope: ColumnScope) : ListScope, ColumnScope by scope

/** A vertical list of rows. */
@Composable
fun List(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(8.dp),
    content: @Composable ListScope.() -> Unit,
) {
    Column(modifier, verticalArrangement = verticalArrangement) {
        ListScopeImpl(this).content()
    }
}
