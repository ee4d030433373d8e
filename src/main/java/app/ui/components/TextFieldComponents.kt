/*
 * Builds the app's text inputs on Compose, with colours taken from the app theme. The autocomplete
 * field wraps the decorated field and opens a suggestion dropdown below it. That dropdown's width
 * is copied from the field's measured size, which is kept in remembered state. The outlined field
 * wraps the Material outlined text field and adds an error icon and an animated error message
 * above a fixed bottom spacer. The decorated field draws a BasicTextField with a hint, colours
 * that depend on the error state, an optional clear or custom trailing icon, and a scroll into
 * view once it gains focus.
 */
package app.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField as MaterialOutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.PopupProperties
import app.R
import app.theme.AppTheme
import app.theme.Dimens
import kotlinx.coroutines.launch

/**
 * The dropdown stays open whenever suggestions is non-empty, so the caller closes it by passing an
 * empty list, typically from onDismissRequest or after a pick. Picking a suggestion only calls
 * onValueChange with it and leaves the list itself unchanged. The clear icon of the inner field
 * shows whenever the text is non-empty and enabled is true, because a click handler is always
 * passed here.
 */
@Composable
internal fun AutocompleteTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    suggestions: List<String>,
    modifier: Modifier = Modifier,
    onTrailingIconClick: () -> Unit,
    textFieldModifier: Modifier,
    singleLine: Boolean,
    isError: Boolean,
    enabled: Boolean,
    focusRequester: FocusRequester,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    onDismissRequest: () -> Unit,
) {
    // Starts as Size.Zero, so on the first frame the dropdown width resolves to 0 dp until the
    // field has been laid out. Writing the measured size here triggers a recomposition that
    // applies the real width.
    var textFieldSize by remember {
        mutableStateOf(Size.Zero)
    }

    Column(
        modifier = modifier,
    ) {
        DecoratedTextField(
            value = value,
            hint = hint,
            onValueChange = { onValueChange(it) },
            // The measured size is used to match the dropdown width to the field
            modifier = textFieldModifier.onGloballyPositioned {
                // The layout size is in whole pixels, and toSize turns it into a float Size, which
                // is converted to dp below.
                textFieldSize = it.size.toSize()
            },
            onTrailingIconClick = { onTrailingIconClick() },
            singleLine = singleLine,
            isError = isError,
            enabled = enabled,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
        // Density converts pixel sizes to dp. For example, a field 720 px wide at density 2 gives
        // a menu 360 dp wide.
        val density = LocalDensity.current
        // focusable = false keeps keyboard focus in the text field, so typing goes on while the
        // menu is shown. The height is capped at a third of the hosting view's height: an 1800 px
        // view allows 600 px, which is 300 dp at density 2.
        DropdownMenu(
            expanded = suggestions.isNotEmpty(),
            onDismissRequest = onDismissRequest,
            modifier = Modifier
                .width(with(density) { textFieldSize.width.toDp() })
                .sizeIn(maxHeight = with(density) { (LocalView.current.height / 3f).toDp() })
                .border(1.dp, AppTheme.colors.border, RectangleShape)
                .background(AppTheme.colors.background, RectangleShape),
            properties = PopupProperties(focusable = false),
        ) {
            // Each entry becomes one item, so duplicate strings appear as duplicate rows. A click
            // replaces the whole current value with that suggestion.
            suggestions.forEach { suggestion ->
                DropdownMenuItem(
                    onClick = { onValueChange(suggestion) },
                ) {
                    Text(text = suggestion)
                }
            }
        }
    }
}

/**
 * The hint is used both as the one-line, ellipsised label and inside the test tag, so two fields
 * with the same hint get the same tag.
 */
@Composable
internal fun OutlinedTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    isError: Boolean = false,
    errorInfo: String? = null,
    enabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    Column(
        modifier = modifier,
    ) {
        MaterialOutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .testTag("$hint-outlinedTextField"),
            enabled = enabled,
            label = {
                Text(
                    text = hint,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            trailingIcon = {
                if (isError) {
                    // The info icon appears only in the error state, tinted with the theme's error
                    // colour.
                    Icon(
                        imageVector = Icons.Filled.Info,
                        contentDescription = "error",
                        tint = AppTheme.colors.error,
                    )
                }
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = AppTheme.colors.borderFocused,
                textColor = AppTheme.colors.textPrimary,
                focusedLabelColor = AppTheme.colors.textPrimary,
            ),
        )
        // The message needs both isError and an errorInfo with at least one non-whitespace
        // character. With null or "  " only the icon marks the error. isNullOrBlank also
        // smart-casts errorInfo to non-null for targetState, and a change from one message to
        // another is animated.
        if (isError && !errorInfo.isNullOrBlank()) {
            AnimatedContent(
                targetState = errorInfo,
                label = "",
            ) {
                Text(
                    text = it,
                    color = AppTheme.colors.error,
                )
            }
        }

        // The spacer is added in every state, below the error text when one is shown.
        Spacer(modifier = Modifier.height(Dimens.textFieldBottomSpacing))
    }
}

/**
 * Every colour choice reads isError, so the error and normal looks switch as one set. The hint
 * overlays the inner text field while the value is empty. The trailing area shows either the
 * caller's icon or a clear button, never both.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun DecoratedTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onTrailingIconClick: (() -> Unit)? = null,
    singleLine: Boolean = false,
    isError: Boolean = false,
    enabled: Boolean = true,
    showTrailingIcon: Boolean = false,
    trailingIcon: (@Composable () -> Unit)? = null,
    backgroundColor: Color = AppTheme.colors.background,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // When isError is true, the container, border, cursor, hint and clear icon all take their
    // error-state colours together.
    val containerColor = if (isError) AppTheme.colors.errorBackground else backgroundColor
    val borderColor = if (isError) AppTheme.colors.error else AppTheme.colors.border
    val cursorBrush = if (isError) {
        SolidColor(AppTheme.colors.error)
    } else {
        SolidColor(MaterialTheme.colors.primary)
    }
    val hintColor = if (isError) AppTheme.colors.textSecondary else AppTheme.colors.textTertiary
    val clearIconColor = if (isError) AppTheme.colors.textTertiary else AppTheme.colors.textQuaternary
    // Remembering the requester keeps the same instance attached to the modifier across
    // recompositions. The coroutine scope is needed because bringIntoView is a suspend call, and
    // the scope is cancelled when this composable leaves the composition.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .border(1.dp, borderColor, AppTheme.shapes.small)
            .focusRequester(focusRequester)
            .bringIntoViewRequester(bringIntoViewRequester)
            // Scrolls the field into view once it gains focus
            .onFocusEvent {
                // onFocusEvent fires on every focus change, including loss of focus, so the check
                // limits scrolling to the moment of gaining focus.
                if (it.isFocused) {
                    coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                }
            },
        enabled = enabled,
        textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        visualTransformation = visualTransformation,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .background(containerColor, AppTheme.shapes.small)
                    .padding(Dimens.textFieldPaddingHorizontal, Dimens.textFieldPaddingVertical)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Shows the hint while the field is empty
                val textContent: @Composable () -> Unit = {
                    if (value.isEmpty()) {
                        // The hint is drawn in the same Box as innerTextField, so the cursor sits
                        // over it. For a single-line field it is cut to one line with an ellipsis,
                        // otherwise it may wrap without limit.
                        Text(
                            text = hint,
                            color = hintColor,
                            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }
                    innerTextField()
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weight 1f gives the text all the row width left over after the trailing
                    // icon.
                    Box(
                        modifier = Modifier.weight(1f),
                    ) {
                        textContent()
                    }
                    // showTrailingIcon takes precedence: when it is true the custom icon is shown,
                    // or nothing if trailingIcon is null, and the clear button is never drawn.
                    // Otherwise the clear button needs a handler, a non-empty value and enabled.
                    // For example, value "a", enabled, with a handler set gives the button, while
                    // value "" gives nothing.
                    if (showTrailingIcon) {
                        trailingIcon?.invoke()
                    } else if (onTrailingIconClick != null && value.isNotEmpty() && enabled) {
                        // Clicking only calls onTrailingIconClick, so emptying the text is left to
                        // the caller, for example through onValueChange. The Button role and the
                        // "clearIcon" test tag sit on this wrapper rather than on the icon.
                        Box(
                            modifier = Modifier
                                .testTag("clearIcon")
                                .padding(start = Dimens.clearIconPaddingStart)
                                .clickable(role = Role.Button, onClick = onTrailingIconClick),
                            contentAlignment = Alignment.Center,
                        ) {
                            // With a null contentDescription the icon gives no label of its own,
                            // and the icon's size comes from Dimens.
                            Icon(
                                painter = painterResource(R.drawable.ic_clear),
                                contentDescription = null,
                                modifier = Modifier.size(Dimens.clearIconSize),
                                tint = clearIconColor,
                            )
                        }
                    }
                }
            }
        },
    )
}
