/*
 * Holds shared composable lambdas for the booking-info part of the payment card. AuthCardContent
 * uses bodyLambda as its bottom loader and titleLambda as its main content. titleLambda stacks
 * three things in a padded column: an info-severity alert banner, a 20dp gap, and a text line in
 * which one substring is styled.
 */
package app.paymentui

import S.L4_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.model.AlertModel
import ui.model.Severity
import app.components.showRotatingLoader
import app.dialogs.PreviewDialog
import app.ui.model.CellModel
import app.text.HighlightedText
import app.theme.AppTheme
import app.theme.Dimens
import app.widgets.MessageBannerForModel

internal object BookingInfoSingletons {
    /**
     * Used as the status card's bottom content, so the card shows a spinning loader under its
     * text.
     */
    val bodyLambda: @Composable () -> Unit = {
        showRotatingLoader()
    }


    /**
     * Renders PreviewDialog with false as its only argument.
     */
    val previewLambda: @Composable () -> Unit = {
        PreviewDialog(false)
    }

    /**
     * Used as the status card's content, so everything inside this column draws above the loader.
     */
    val titleLambda: @Composable () -> Unit = {
        Column(modifier = Modifier.padding(Dimens.screenPadding)) {
            // The banner's title is a HighlightedText built from two string resources, wrapped in
            // a CellModel and marked Severity.Info.
            val alertModel: AlertModel = AlertModel(
                CellModel(
                    formattedTitle = HighlightedText(
                        stringResource(2131952521),
                        null,
                        2,
                        stringResource(2131952522)
                    )
                ),
                Severity.Info
            )
            val shape = M.g_2.a()
            MessageBannerForModel(
                alertModel = alertModel,
                shape = shape,
                textStyle = AppTheme.typography.subHead
            )
            val string: String = stringResource(2131952519)
            val string2: String = stringResource(2131952520)
            // Style the part of the text that matches the second string
            val start: Int = string.indexOf(string2)
            // This is the exclusive end of the styled span, computed as start plus the substring's
            // length. For example, if string is "Pay now at stop" and string2 is "now", then start
            // is 4 and the end is 7. Only those three characters get the span style.
            val length: Int = string2.length + start
            var length2: Int = length
            // When string2 is found inside string, start plus its length never exceeds
            // string.length. This guard only caps the end in the remaining cases.
            if (length > string.length) {
                length2 = string.length
            }
            val ranges = listOf(
                AnnotatedString.Range(
                    SpanStyle(fontWeight = FontWeight.l),
                    start,
                    length2
                )
            )
            // The text keeps its characters unchanged and adds one SpanStyle range, using
            // FontWeight.l, over start until length2.
            val selfApplier = AnnotatedString(string, ranges)
            Spacer(Modifier.height(20.dp))
            L4_2.c(
                selfApplier,
                style = AppTheme.typography.bodyText,
                color = AppTheme.colors.secondaryText
            )


        }
    }
}
