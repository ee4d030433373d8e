/*
 * Shows a help-center bottom sheet that offers call and email rows, depending on which contacts
 * the view model loaded. HelpCenterScreen collects the view model's state flow and passes its
 * loading state and availability flags down to HelpCenterContent. It wires each row's click to the
 * view model's PhoneDialer, passing the stored number or address list. HelpCenterContent maps the
 * loading state onto the sheet's display modes, and HelpCenterItem draws each clickable row with
 * icon, label and chevron. The back icon closes the sheet through setShowDialog(false).
 */
package app.helpcenter

import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.PassengerAppTheme
import app.theme.TypographyStyles
import app.ui.components.BottomSheet
import app.ui.model.IconModel
import app.ui.screens.LoadingState
import dialog.BottomSheetDialog
import modifiers.contentModifier
import ui.model.ToolbarModel

@Composable
fun HelpCenterScreen(
    setShowDialog: (Boolean) -> Unit,
) {
    // viewModel() returns the instance kept by the current owner, so recomposition reuses it and
    // its init loading is not restarted on each recomposition.
    val viewModel: HelpCenterViewModel = viewModel()
    // Delegating with by re-reads the flow on each emission, so the sheet recomposes when the
    // state moves from Loading to Loaded or Error.
    val viewState by viewModel.viewState.collectAsState()
    PassengerAppTheme(false) {
        BottomSheetDialog(setShowDialog, false) {
            HelpCenterContent(
                viewState = viewState.loadingState,
                phoneAvailable = viewState.phoneAvailable,
                emailAvailable = viewState.emailAvailable,
                onBack = {
                    setShowDialog(false)
                },
                onPhone = {
                    viewModel.phoneNumber?.let {
                        // A null number makes the click do nothing; the row is hidden in that case
                        // anyway, since phoneAvailable is derived from the same field.
                        viewModel.helpCenterRepository.dialPhoneNumber(it)
                    }
                },
                onEmail = {
                    viewModel.emailAddresses?.let {
                        // The email row is only shown for a non-empty list, so this branch
                        // normally receives at least one address.
                        viewModel.helpCenterRepository.sendEmail(it)
                    }
                },
            )
        }
    }
}

@Composable
internal fun HelpCenterItem(
    modifier: Modifier,
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    // The lookup may return null, which the next line treats the same as accessibility being off.
    val accessibilityManager = ContextCompat.getSystemService(context, AccessibilityManager::class.java)

    // Comparing with true turns a null manager, or a null from the safe call, into false.
    val isAccessibilityEnabled = accessibilityManager?.isEnabled == true
    // The tag embeds the label, so the call and email rows get distinct tags built from their
    // localized strings.
    var rowModifier = Modifier
        .fillMaxWidth()
        .testTag("HelpCenterItem_$text")

    // The flag is read while composing and is not observed, so the Button role reflects the
    // accessibility setting as it was when the item was composed.
    if (isAccessibilityEnabled) {
        rowModifier = rowModifier.semantics { role = Role.Button }
    }
    // The label doubles as the row's content description, while both icons pass null, so a screen
    // reader announces the row once by its text.
    Column(
        modifier = rowModifier
            .semantics { contentDescription = text }
            .clickable { onClick() }
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = contentModifier(),
                tint = LocalTypography.current.contentColor
            )
            Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            // weight(1f) gives the text all remaining width, which pushes the chevron to the end
            // edge even for short labels.
            Text(
                text = text,
                modifier = contentModifier().weight(1f),
                color = LocalTypography.current.contentColor,
                textAlign = TextAlign.Start,
                style = TypographyStyles.regular.bodyText
            )
            Spacer(modifier = Modifier.width(Dimens.itemSpacing))
            Icon(
                painter = painterResource(R.drawable.ic_chevron),
                contentDescription = null,
                modifier = contentModifier(),
                tint = LocalTypography.current.contentColor
            )
        }
        // Each row draws its own bottom divider; together with the divider placed above the rows,
        // every row is enclosed top and bottom.
        Divider()
    }
}

@Composable
internal fun HelpCenterContent(
    viewState: LoadingState,
    phoneAvailable: Boolean,
    emailAvailable: Boolean,
    onBack: () -> Unit,
    onPhone: () -> Unit,
    onEmail: () -> Unit,
) {
    // Each flag tests a different LoadingState value, so at most one of them is true at a time;
    // for example, Error shows the default header instead of the rows.
    BottomSheet(
        toolbar = ToolbarModel(
            title = stringResource(R.string.title_help_center),
            toolbarNavigationIconModel = IconModel(
                resourceId = R.drawable.ic_arrow_back_black_24dp,
                onClick = onBack
            ),
        ),
        showTintedRow = viewState == LoadingState.Loading,
        showContent = viewState == LoadingState.Loaded,
        showDefaultHeader = viewState == LoadingState.Error,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                Divider()
                // In the Loaded state at least one of the two rows appears, because the view model
                // picks Error when neither a number nor any address exists.
                if (phoneAvailable) {
                    HelpCenterItem(
                        modifier = Modifier,
                        iconRes = R.drawable.contacts_phone,
                        text = stringResource(R.string.text_help_center_call_phone),
                        onClick = onPhone
                    )
                }
                if (emailAvailable) {
                    HelpCenterItem(
                        modifier = Modifier,
                        iconRes = R.drawable.contacts_email,
                        text = stringResource(R.string.text_help_center_email),
                        onClick = onEmail
                    )
                }
            }
        }
    )
}
