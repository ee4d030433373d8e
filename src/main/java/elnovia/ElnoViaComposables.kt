/*
 * Holds composable lambdas as stored values, so each is created once and can be handed to other
 * composables. The error dialog content builds on the dialog icon content, which in turn wraps the
 * location icon content. The animated text lambda runs inside an AnimatedContent scope and takes
 * its text from that scope's target state.
 */
package elnovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import com.belronex.passengerapp.R
import common.DialogModel
import components.AppIcon
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel

/**
 * Reusable composable content for the ride-tracking screens.
 */
internal object ElnoViaComposables {
    val titleContent: @Composable () -> Unit = {}

    val animatedTextContent: @Composable AnimatedContentScope.(AnnotatedString) -> Unit = { text ->
        if (text.text.length > 0) {
            Text(
                text = text,
                color = PassengerAppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                style = PassengerAppTheme.typography.caption1,
            )
        }
    }

    /**
     * Applies the caller's modifier to an AppIcon built from the location-dot drawable and
     * Dimens.iconSpacing.
     */
    val iconContent: @Composable (Modifier) -> Unit = { modifier ->
        val iconModel = IconModel(R.drawable.ic_location_dot, Dimens.iconSpacing)
        AppIcon(modifier, iconModel, MaterialTheme.colorScheme.e())
    }

    val dialogIconContent: @Composable () -> Unit = {
        ElnoViaDialogIcon(iconContent)
    }

    /**
     * Reads both strings from resources, then passes an action labelled cancel whose callback does
     * nothing; remember keeps that lambda instance stable across recompositions.
     */
    val errorDialogContent: @Composable () -> Unit = {
        val dialogTitle = stringResource(R.string.modal_cancel_booking_error_title)
        val dialogDescription = stringResource(R.string.modal_cancel_booking_error_description)
        val errorDismissCallback: () -> Unit = remember { {} }

        ElnoViaDialog(
            title = dialogTitle,
            description = DialogModel(dialogDescription),
            button = ActionableTextModel("cancel", errorDismissCallback, true),
            icon = dialogIconContent,
        )
    }
}
