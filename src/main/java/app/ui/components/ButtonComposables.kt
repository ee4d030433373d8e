/*
 * Builds the app's pill-shaped Material buttons from UI models. PrimaryButton,
 * LoadingPrimaryButton and ModelButton only choose colors, border and text case, then hand off to
 * ButtonBody. ButtonBody draws a flat, circle-shaped Button and passes its content to
 * ButtonLabels. ActionableText is a separate button that shows a single piece of text. Clicks go
 * to the model's onClick, and the model's flags decide whether a button is enabled.
 */
@file:JvmName("ButtonComposables")

package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppDimens
import app.theme.AppTheme
import app.theme.AppTypography
import app.ui.model.ActionableTextModel
import app.ui.model.SelectableButtonModel
import app.util.toSentenceCase
import ui.model.PrimaryButtonModel

/**
 * General purpose ActionableText Composable
 * Will show a button and the given @param actionableTextModel argument will be injected
 */
@Composable
@JvmName("ActionableText")
fun ActionableText(modifier: Modifier, actionableTextModel: ActionableTextModel, color: Color = MaterialTheme.colors.primary,  textStyle: TextStyle = AppTypography.caption1, underline: Boolean = false) {

    // Only the background takes the color argument; the label below is always drawn in onPrimary,
    // whatever color is passed.
    val colors = ButtonDefaults.buttonColors(backgroundColor = color)
    Button(
        onClick = actionableTextModel.onClick,
        modifier = modifier,
        enabled = actionableTextModel.enabled,
        colors = colors,
        shape = CircleShape) {
        // A null textDecoration leaves the style's own decoration, so underline false does not
        // remove an underline that textStyle already carries.
        Text(
            text = actionableTextModel.text,
            style = textStyle,
            color = MaterialTheme.colors.onPrimary,
            textDecoration = if (underline) TextDecoration.Underline else null
        )
    }
}

/**
 * Shared renderer for the button variants in this file: a Material Button with CircleShape, zero
 * elevation in every state, at least AppDimens.buttonMinHeight tall, and an optional 1 dp border.
 * The button is disabled while the model has isEnabled false or isLoading true, so a model with
 * isEnabled true and isLoading true ignores clicks. The remembered click lambda is rebuilt only
 * when isLoading, the context or the model changes, and it calls the model's onClick at click
 * time. modifier applies to the button, while buttonBodyModifier goes to the title text.
 */
@Composable
fun ButtonBody(
    modifier: Modifier,
    primaryButtonModel: PrimaryButtonModel,
    colors: ButtonColors,
    color: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle = AppTypography.bodyText1,
    titleCase: TextCase,
    subtitleCase: TextCase,
    showBorder: Boolean = false,
    borderColor: Color = MaterialTheme.colors.primary,
    isLoading: Boolean = false,
    maxLines: Int = 5,
    buttonBodyModifier: Modifier = Modifier
) {
    // The context is read only to key the remembered click lambda below.
    val context = LocalContext.current
    // Nothing is drawn for a hidden model
    if (primaryButtonModel.isVisible) {
        // defaultMinSize only sets a minimum when no earlier constraint gives one, so a fixed
        // height set in the caller's modifier still takes effect.
        Button(
            modifier = modifier.then(Modifier.defaultMinSize(minHeight = AppDimens.buttonMinHeight)),
            enabled = primaryButtonModel.isEnabled && !primaryButtonModel.isLoading,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            shape = CircleShape,
            border = if (showBorder) BorderStroke(1.dp, borderColor) else null,
            onClick = remember(isLoading, context, primaryButtonModel) {
                { primaryButtonModel.onClick() }
            },
            colors = colors
        ) {
            ButtonLabels(
                primaryButtonModel = primaryButtonModel,
                color = color,
                titleStyle = titleStyle,
                subtitleStyle = subtitleStyle,
                titleCase = titleCase,
                subtitleCase = subtitleCase,
                maxLines = maxLines,
                modifier = buttonBodyModifier
            )
        }
    }
}

/**
 * Stacks the title and, when present, the subtitle in a centered Column, each recased by its own
 * TextCase. Only the title gets the modifier, maxLines and ellipsis, so a long subtitle wraps
 * without a line limit.
 */
@Composable
@JvmName("ButtonLabels")
fun ButtonLabels(
    primaryButtonModel: PrimaryButtonModel,
    color: Color,
    titleStyle: TextStyle,
    subtitleStyle: TextStyle,
    titleCase: TextCase,
    subtitleCase: TextCase,
    maxLines: Int,
    @SuppressLint("ModifierParameter") modifier: Modifier
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // UPPERCASE uses Kotlin's uppercase(), which does not depend on the device locale;
        // SENTENCE_CASE uses the app's toSentenceCase.
        val displayTitle = when (titleCase) {
            TextCase.NONE -> primaryButtonModel.title
            TextCase.UPPERCASE -> primaryButtonModel.title.uppercase()
            TextCase.SENTENCE_CASE -> primaryButtonModel.title.toSentenceCase()
        }

        // A title longer than maxLines (5 by default in every caller here) is cut at that line and
        // ends in an ellipsis.
        Text(
            text = displayTitle,
            modifier = modifier,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = titleStyle
        )

        // A null subtitle draws neither the text nor the 4 dp spacer, so a title-only button gets
        // no extra height.
        primaryButtonModel.subtitle?.let { subtitle ->
            Spacer(modifier = Modifier.height(4.dp))
            val displaySubtitle = when (subtitleCase) {
                TextCase.NONE -> subtitle
                TextCase.UPPERCASE -> subtitle.uppercase()
                TextCase.SENTENCE_CASE -> subtitle.toSentenceCase()
            }
            Text(
                text = displaySubtitle,
                color = color,
                style = subtitleStyle
            )
        }
    }
}

/**
 * Thin wrapper that fixes LoadingIndicator's second argument, so each caller passes only the
 * color.
 */
@Composable
@JvmName("ProgressIndicator")
fun ProgressIndicator(color: Color) {
    LoadingIndicator(color, 10)
}

/**
 * Filled variant: primary background, onPrimary labels and no border. Title and subtitle default
 * to sentence case.
 */
@Composable
fun PrimaryButton(
    modifier: Modifier,
    primaryButtonModel: PrimaryButtonModel,
    titleStyle: TextStyle = AppTypography.buttonText,
    subtitleStyle: TextStyle = AppTypography.bodyText1,
    isLoading: Boolean = false,
    maxLines: Int = 5,
    buttonBodyModifier: Modifier = Modifier,
    titleCase: TextCase = TextCase.SENTENCE_CASE,
    subtitleCase: TextCase = TextCase.SENTENCE_CASE
) {
    ButtonBody(
        modifier = modifier,
        primaryButtonModel = primaryButtonModel,
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
        color = MaterialTheme.colors.onPrimary,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        titleCase = titleCase,
        subtitleCase = subtitleCase,
        isLoading = isLoading,
        maxLines = maxLines,
        buttonBodyModifier = buttonBodyModifier
    )
}

/**
 * Outlined variant: the border is always drawn in borderColor, the background is transparent by
 * default and the labels use contentColor. It passes no isLoading, so it is disabled only by the
 * model's own isLoading or isEnabled flags.
 */
@Composable
fun LoadingPrimaryButton(
    modifier: Modifier = Modifier,
    primaryButtonModel: PrimaryButtonModel,
    color: Color = Color.Transparent,
    contentColor: Color = MaterialTheme.colors.primary,
    borderColor: Color = MaterialTheme.colors.primary,
    titleStyle: TextStyle = AppTypography.buttonText,
    subtitleStyle: TextStyle = AppTypography.bodyText1,
    maxLines: Int = 5,
    buttonBodyModifier: Modifier = Modifier,
    titleCase: TextCase = TextCase.SENTENCE_CASE,
    subtitleCase: TextCase = TextCase.SENTENCE_CASE
) {
    ButtonBody(
        modifier = modifier,
        primaryButtonModel = primaryButtonModel,
        colors = ButtonDefaults.buttonColors(backgroundColor = color),
        color = contentColor,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
        titleCase = titleCase,
        subtitleCase = subtitleCase,
        showBorder = true,
        borderColor = borderColor,
        maxLines = maxLines,
        buttonBodyModifier = buttonBodyModifier
    )
}


/**
 * Button for one option of a selection. When selected it is filled with selectedContainer and has
 * no border; when unselected it uses unselectedContainer with an outline border. The model is
 * rewrapped as a PrimaryButtonModel holding only the title and the click, and its other fields
 * come from that type's defaults.
 */
@Composable
fun <T> ModelButton(modifier: Modifier, model: SelectableButtonModel<T>) {
    val text = model.text
    val containerColor = if (model.isSelected) AppTheme.colorScheme.selectedContainer else AppTheme.colorScheme.unselectedContainer
    val contentColor = if (model.isSelected) AppTheme.colorScheme.selectedContent else AppTheme.colorScheme.unselectedContent
    // Keyed on model, so a new model gets a fresh lambda; a click reports model.selection to
    // model.onClick.
    val onClick = remember(model) { { model.onClick(model.selection) } }
    ButtonBody(
        modifier = modifier,
        primaryButtonModel = PrimaryButtonModel(
            title = text,
            onClick = onClick
        ),
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor),
        color = contentColor,
        showBorder = !model.isSelected,
        borderColor = AppTheme.colorScheme.outline,
        titleStyle = AppTypography.subHead,
        titleCase = TextCase.SENTENCE_CASE,
        subtitleCase = TextCase.SENTENCE_CASE
    )
}
