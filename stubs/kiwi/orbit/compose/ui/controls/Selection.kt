// Stand-in for the Orbit design system's selection and value controls (kiwi.orbit.compose.ui.controls):
// checkbox, radio, switch, sliders, segmented switch, stepper, tags, tiles, timeline, key-value rows,
// coupon, country flag and pill button, which are not available; built on Compose foundation and
// material3 so they respond to taps and drags.
package kiwi.orbit.compose.ui.controls

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

private typealias ControlSlot = @Composable () -> Unit

@Composable
fun Checkbox(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
) {
    val colors = OrbitTheme.colors
    val toggle = if (onCheckedChange != null) {
        Modifier.toggleable(checked, enabled, Role.Checkbox, onValueChange = onCheckedChange)
    } else {
        Modifier
    }
    Box(
        modifier
            .then(toggle)
            .size(20.dp)
            .clip(OrbitTheme.shapes.small)
            .background(if (checked) colors.primary.normal else colors.surface.main)
            .border(2.dp, if (error) colors.critical.normal else if (checked) colors.primary.normal else colors.surface.strong, OrbitTheme.shapes.small),
        contentAlignment = Alignment.Center,
    ) {
        if (checked) Text("✓", color = colors.primary.onNormal, style = OrbitTheme.typography.bodySmallBold)
    }
}

@Composable
fun Radio(
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: Boolean = false,
    checked: Boolean? = null,
) {
    val isSelected = checked ?: selected
    val colors = OrbitTheme.colors
    val select = if (onClick != null) Modifier.selectable(isSelected, enabled, Role.RadioButton, onClick) else Modifier
    Box(
        modifier
            .then(select)
            .size(20.dp)
            .clip(CircleShape)
            .border(2.dp, if (error) colors.critical.normal else if (isSelected) colors.primary.normal else colors.surface.strong, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        if (isSelected) Box(Modifier.size(10.dp).clip(CircleShape).background(colors.primary.normal))
    }
}

@Composable
fun RadioField(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(vertical = 8.dp),
    label: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier
            .selectable(selected, role = Role.RadioButton, onClick = onClick)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Radio(selected = selected, onClick = null)
        label()
    }
}

/**
 * The switch is drawn by material3 with material3's default colours, so OrbitTheme colours never
 * reach it, unlike Orbit's Switch, which is styled by the Orbit theme.
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    androidx.compose.material3.Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
    )
}

@Composable
private fun SliderLabels(valueLabel: ControlSlot?, startLabel: ControlSlot?, endLabel: ControlSlot?, slider: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        if (valueLabel != null) ProvideMergedTextStyle(OrbitTheme.typography.title4) { valueLabel() }
        slider()
        Row(Modifier.fillMaxWidth()) {
            ProvideContentEmphasis(ContentEmphasis.Minor) {
                Box(Modifier.weight(1f)) { startLabel?.invoke() }
                endLabel?.invoke()
            }
        }
    }
}

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    valueLabel: ControlSlot? = null,
    startLabel: ControlSlot? = null,
    endLabel: ControlSlot? = null,
) {
    Box(modifier) {
        SliderLabels(valueLabel, startLabel, endLabel) {
            androidx.compose.material3.Slider(value = value, onValueChange = onValueChange, valueRange = valueRange)
        }
    }
}

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun RangeSlider(
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    valueLabel: ControlSlot? = null,
    startLabel: ControlSlot? = null,
    endLabel: ControlSlot? = null,
    labelPopup: ControlSlot? = null,
    labelMin: ControlSlot? = null,
    labelMax: ControlSlot? = null,
) {
    Box(modifier) {
        SliderLabels(valueLabel ?: labelPopup, startLabel ?: labelMin, endLabel ?: labelMax) {
            androidx.compose.material3.RangeSlider(value = value, onValueChange = onValueChange, valueRange = valueRange)
        }
    }
}

@Composable
fun SegmentedSwitch(
    onOptionClick: ((Int) -> Unit)? = null,
    options: List<ControlSlot> = emptyList(),
    selectedIndex: Int? = null,
    modifier: Modifier = Modifier,
    placeholder: ControlSlot? = null,
    label: ControlSlot? = null,
    items: List<ControlSlot>? = null,
    index: Int? = null,
    onIndexChange: ((Int) -> Unit)? = null,
    option1: ControlSlot? = null,
    option2: ControlSlot? = null,
    optionContent1: ControlSlot? = null,
    optionContent2: ControlSlot? = null,
) {
    val choices = items ?: options.ifEmpty { listOfNotNull(option1 ?: optionContent1, option2 ?: optionContent2) }
    val selected = index ?: selectedIndex
    val onClick = onOptionClick ?: onIndexChange
    val colors = OrbitTheme.colors
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null) ProvideMergedTextStyle(OrbitTheme.typography.bodyNormalMedium) { label() }
        Row(
            Modifier
                .fillMaxWidth()
                .border(1.dp, colors.surface.strong, OrbitTheme.shapes.normal),
        ) {
            choices.forEachIndexed { i, option ->
                Box(
                    Modifier
                        .weight(1f)
                        .background(if (i == selected) colors.primary.subtle else Color.Transparent)
                        .selectable(i == selected, role = Role.Tab) { onClick?.invoke(i) }
                        .padding(12.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    option()
                }
            }
        }
        if (selected == null && placeholder != null) placeholder()
    }
}

@Composable
fun Stepper(
    value: Int = 0,
    onValueChange: ((Int) -> Unit)? = null,
    modifier: Modifier = Modifier,
    active: Boolean = true,
    minValue: Int = 0,
    maxValue: Int = Int.MAX_VALUE,
    count: Int? = null,
    onCountChange: ((Int) -> Unit)? = null,
    onValueChanged: ((Int) -> Unit)? = null,
    min: Int? = null,
    max: Int? = null,
) {
    val current = count ?: value
    val low = min ?: minValue
    val high = max ?: maxValue
    val onChange = onValueChange ?: onCountChange ?: onValueChanged ?: {}
    val colors = OrbitTheme.colors
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        StepperButton("−", current > low, if (active) colors.primary.normal else colors.surface.normal) { onChange(current - 1) }
        Text(current.toString(), style = OrbitTheme.typography.bodyLargeMedium)
        StepperButton("+", current < high, if (active) colors.primary.normal else colors.surface.normal) { onChange(current + 1) }
    }
}

@Composable
private fun StepperButton(sign: String, enabled: Boolean, color: Color, onClick: () -> Unit) {
    Box(
        Modifier
            .size(32.dp)
            .clip(CircleShape)
            .background(if (enabled) color else OrbitTheme.colors.surface.disabled)
            .clickable(enabled = enabled, role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(sign, style = OrbitTheme.typography.title4)
    }
}

@Composable
fun Tag(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    isSelected: Boolean? = null,
    isClickable: Boolean = true,
    onDismissClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val on = isSelected ?: selected
    val colors = OrbitTheme.colors
    Row(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (on) colors.primary.normal else colors.surface.normal)
            .selectable(on, enabled = isClickable, role = Role.Checkbox, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CompositionLocalProvider(LocalContentColor provides if (on) colors.primary.onNormal else colors.content.normal) {
            content()
            if (onDismissClick != null) {
                Text("×", modifier = Modifier.clickable(role = Role.Button, onClick = onDismissClick))
            }
        }
    }
}

@Composable
fun Tile(
    title: ControlSlot,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: ControlSlot? = null,
) {
    SurfaceCard(modifier = modifier, onClick = onClick) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            ProvideMergedTextStyle(OrbitTheme.typography.title4) { title() }
            Box(Modifier.weight(1f)) { description?.invoke() }
        }
    }
}

enum class TimelineItemStatus {
    PastSuccess,
    InProgress,
    Future,
}

@Composable
fun Timeline(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp), content = content)
}

@Composable
fun TimelineItem(
    status: TimelineItemStatus,
    modifier: Modifier = Modifier,
    description: ControlSlot? = null,
    content: @Composable () -> Unit,
) {
    val colors = OrbitTheme.colors
    val dot = when (status) {
        TimelineItemStatus.PastSuccess -> colors.success.normal
        TimelineItemStatus.InProgress -> colors.warning.normal
        TimelineItemStatus.Future -> colors.surface.strong
    }
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.padding(top = 4.dp).size(12.dp).clip(CircleShape).background(dot))
        Column(Modifier.weight(1f)) {
            content()
            if (description != null) ProvideContentEmphasis(ContentEmphasis.Minor) { description() }
        }
    }
}

@Composable
private fun KeyValueLayout(key: ControlSlot, value: ControlSlot, modifier: Modifier, large: Boolean) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        ProvideMergedTextStyle(OrbitTheme.typography.bodySmall) {
            ProvideContentEmphasis(ContentEmphasis.Minor) { key() }
        }
        ProvideMergedTextStyle(if (large) OrbitTheme.typography.bodyLargeMedium else OrbitTheme.typography.bodyNormal) { value() }
    }
}

@Composable
fun KeyValue(
    label: String? = null,
    value: String? = null,
    modifier: Modifier = Modifier,
    key: String? = null,
    keyText: String? = null,
    valueText: String? = null,
) {
    KeyValueLayout({ Text(label ?: key ?: keyText.orEmpty()) }, { Text(value ?: valueText.orEmpty()) }, modifier, large = false)
}

@Composable
fun KeyValue(label: ControlSlot, value: ControlSlot, modifier: Modifier = Modifier) {
    KeyValueLayout(label, value, modifier, large = false)
}

@Composable
fun KeyValueLarge(
    key: String? = null,
    value: String? = null,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    KeyValueLayout({ Text(key ?: label.orEmpty()) }, { Text(value.orEmpty()) }, modifier, large = true)
}

@Composable
fun KeyValueLarge(key: ControlSlot, value: ControlSlot, modifier: Modifier = Modifier) {
    KeyValueLayout(key, value, modifier, large = true)
}

@Composable
fun Coupon(
    text: String,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    val colors = OrbitTheme.colors
    Box(
        modifier
            .border(1.dp, colors.surface.strong, OrbitTheme.shapes.small)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Text(text, style = OrbitTheme.typography.bodyNormalMedium)
    }
}

/** A flag placeholder: the two-letter country code on a tile coloured from the code. */
@Composable
fun CountryFlag(
    countryCode: String? = null,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    code: String? = null,
) {
    val flagCode = (countryCode ?: code).orEmpty().uppercase()
    // Unlike Orbit's CountryFlag, which draws the country's flag picture, this stub only picks a
    // hue from the code. Masking off the sign bit keeps the hash non-negative, so hash % 360
    // always lands on a hue from 0 to 359. A null or empty code still draws the tile, but with no
    // letters on it.
    val hash = flagCode.hashCode() and 0x7fffffff
    Box(
        modifier
            .width(24.dp)
            .height(16.dp)
            .clip(RoundedCornerShape(2.dp))
            .background(Color.hsv((hash % 360).toFloat(), 0.55f, 0.85f)),
        contentAlignment = Alignment.Center,
    ) {
        Text(flagCode.take(2), color = Color.White, style = OrbitTheme.typography.bodySmallBold.copy(fontSize = OrbitTheme.typography.title6.fontSize * 0.7f))
    }
}

interface PillButtonContainerScope : BoxScope

private class PillButtonContainerScopeImpl(scope: BoxScope) : PillButtonContainerScope, BoxScope by scope

/** Shows [content] with a floating pill [button] at its top while [buttonVisible]. */
@Composable
fun PillButtonContainer(
    button: @Composable PillButtonContainerScope.() -> Unit,
    buttonVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        content()
        val scope = PillButtonContainerScopeImpl(this)
        AnimatedVisibility(buttonVisible, Modifier.align(Alignment.TopCenter).padding(top = 16.dp)) {
            scope.button()
        }
    }
}

@Composable
fun PillButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ControlSlot? = null,
    content: @Composable RowScope.() -> Unit,
) {
    val colors = OrbitTheme.colors
    Surface(modifier = modifier, shape = CircleShape, color = colors.info.normal, elevation = OrbitTheme.elevations.level2, onClick = onClick) {
        Row(
            Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon?.invoke()
            content()
        }
    }
}
