// Stand-in for the Orbit design system's form fields (kiwi.orbit.compose.ui.controls), which are not
// available: editable and clickable fields built on Compose foundation's BasicTextField.
package kiwi.orbit.compose.ui.controls

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.ProvideContentEmphasis
import kiwi.orbit.compose.ui.foundation.ProvideMergedTextStyle

private typealias FieldSlot = @Composable () -> Unit

/** Label above, framed input row, then error or info below. */
@Composable
private fun FieldFrame(
    modifier: Modifier,
    label: FieldSlot?,
    labelAction: FieldSlot?,
    error: FieldSlot?,
    info: FieldSlot?,
    input: @Composable () -> Unit,
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (label != null || labelAction != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(Modifier.weight(1f)) {
                    ProvideMergedTextStyle(OrbitTheme.typography.bodyNormalMedium) { label?.invoke() }
                }
                labelAction?.invoke()
            }
        }
        input()
        when {
            error != null -> ProvideMergedTextStyle(OrbitTheme.typography.bodySmall.copy(color = OrbitTheme.colors.critical.normal)) { error() }
            info != null -> ProvideMergedTextStyle(OrbitTheme.typography.bodySmall) {
                ProvideContentEmphasis(ContentEmphasis.Minor) { info() }
            }
        }
    }
}

@Composable
private fun FieldBox(
    isError: Boolean,
    leadingIcon: FieldSlot?,
    trailingIcon: FieldSlot?,
    onTrailingIconClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    inner: @Composable () -> Unit,
) {
    val colors = OrbitTheme.colors
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 44.dp)
            .border(1.dp, if (isError) colors.critical.normal else colors.surface.strong, OrbitTheme.shapes.normal)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIcon != null) ProvideContentEmphasis(ContentEmphasis.Minor) { leadingIcon() }
        Box(Modifier.weight(1f)) { inner() }
        if (trailingIcon != null) {
            Box(if (onTrailingIconClick != null) Modifier.clickable(role = Role.Button, onClick = onTrailingIconClick) else Modifier) {
                trailingIcon()
            }
        }
    }
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    label: FieldSlot? = null,
    labelText: FieldSlot? = null,
    labelAction: FieldSlot? = null,
    placeholder: FieldSlot? = null,
    leadingIcon: FieldSlot? = null,
    trailingIcon: FieldSlot? = null,
    onTrailingIconClick: (() -> Unit)? = null,
    error: FieldSlot? = null,
    errorText: FieldSlot? = null,
    errorMessage: FieldSlot? = null,
    supportingText: FieldSlot? = null,
    info: FieldSlot? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    val errorSlot = error ?: errorText ?: errorMessage ?: supportingText
    FieldFrame(modifier, label ?: labelText, labelAction, errorSlot, info) {
        val textStyle = OrbitTheme.typography.bodyNormal.copy(color = LocalContentColor.current)
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(OrbitTheme.colors.primary.normal),
            decorationBox = { innerTextField ->
                FieldBox(errorSlot != null, leadingIcon, trailingIcon, onTrailingIconClick) {
                    if (value.isEmpty() && placeholder != null) {
                        ProvideContentEmphasis(ContentEmphasis.Subtle) { placeholder() }
                    }
                    innerTextField()
                }
            },
        )
    }
}

@Composable
fun PasswordTextField(
    value: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    label: FieldSlot? = null,
    labelAction: FieldSlot? = null,
    placeholder: FieldSlot? = null,
    leadingIcon: FieldSlot? = null,
    error: FieldSlot? = null,
    errorText: FieldSlot? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    keyboardActions: KeyboardActions = KeyboardActions(),
    password: String? = null,
    onPasswordChange: ((String) -> Unit)? = null,
) {
    // The reveal flag lives only in this composition and starts hidden. Its toggle is the plain
    // words Show and Hide, where Orbit's password field shows an icon.
    var revealed by remember { mutableStateOf(false) }
    TextField(
        value = value ?: password.orEmpty(),
        onValueChange = onValueChange ?: onPasswordChange ?: {},
        modifier = modifier,
        enabled = enabled,
        label = label,
        labelAction = labelAction,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = { Text(if (revealed) "Hide" else "Show", emphasis = ContentEmphasis.Minor) },
        onTrailingIconClick = { revealed = !revealed },
        error = error ?: errorText,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = if (revealed) VisualTransformation.None else PasswordVisualTransformation(),
    )
}

@Composable
fun ClickableField(
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: FieldSlot? = null,
    labelText: FieldSlot? = null,
    placeholder: FieldSlot? = null,
    placeholderContent: FieldSlot? = null,
    leadingIcon: FieldSlot? = null,
    leadingContent: FieldSlot? = null,
    trailingIcon: FieldSlot? = null,
    error: FieldSlot? = null,
    singleLine: Boolean = true,
    enableOnClick: Boolean = true,
) {
    // As wide as the caller makes it, else as its content.
    FieldFrame(modifier.width(IntrinsicSize.Max), label ?: labelText, null, error, null) {
        FieldBox(
            isError = error != null,
            leadingIcon = leadingIcon ?: leadingContent,
            trailingIcon = trailingIcon,
            onTrailingIconClick = null,
            modifier = Modifier.clickable(enabled = enableOnClick, role = Role.Button, onClick = onClick),
        ) {
            val placeholderSlot = placeholder ?: placeholderContent
            if (value.isEmpty() && placeholderSlot != null) {
                ProvideContentEmphasis(ContentEmphasis.Subtle) { placeholderSlot() }
            } else {
                Text(value, maxLines = if (singleLine) 1 else Int.MAX_VALUE, style = OrbitTheme.typography.bodyNormal)
            }
        }
    }
}

/** A field that opens a list of options; picking one calls back with it. */
@Composable
fun <T> SelectField(
    value: String? = null,
    options: List<T> = emptyList(),
    onOptionSelect: ((T) -> Unit)? = null,
    modifier: Modifier = Modifier,
    label: FieldSlot? = null,
    labelText: FieldSlot? = null,
    placeholder: FieldSlot? = null,
    error: FieldSlot? = null,
    items: List<T>? = null,
    itemRenderer: ((T) -> String)? = null,
    selectedItem: String? = null,
    onItemSelected: ((T) -> Unit)? = null,
    optionContent: @Composable (T) -> Unit = { Text(itemRenderer?.invoke(it) ?: it.toString()) },
) {
    var expanded by remember { mutableStateOf(false) }
    val choices = items ?: options
    Box(modifier) {
        ClickableField(
            value = value ?: selectedItem.orEmpty(),
            onClick = { expanded = true },
            modifier = Modifier.fillMaxWidth(),
            label = label ?: labelText,
            placeholder = placeholder,
            error = error,
            trailingIcon = { Text("▾") },
        )
        androidx.compose.material3.DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            choices.forEach { option ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .clickable {
                            expanded = false
                            (onOptionSelect ?: onItemSelected)?.invoke(option)
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                ) {
                    optionContent(option)
                }
            }
        }
    }
}
