/*
 * Shows the onboarding permission prompt: a logo background with a bottom sheet that holds either
 * a spinner or one permission card. OnboardingPermissionsScreen reads state from
 * OnboardingPermissionsViewModel and hands plain values and callbacks down to PermissionsContent,
 * ScreenTypeContent and PermissionCard. A button tap calls the view model, which sends a
 * PermissionEvent. The screen collects that event and launches the matching system dialog. When
 * the dialog returns, the view model is asked to re-check the permission, which updates state and
 * so changes the card shown.
 */
package app.onboarding

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.TypographyStyles
import dialog.BottomSheetDialog
import app.ui.components.PrimaryButton
import androidx.compose.material3.CircularProgressIndicator
import ui.model.PrimaryButtonModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * Full-width centered logo, placed by PermissionsContent between two weighted spacers.
 */
@Composable
fun OnboardingLogo() {
    Image(
        painter = painterResource(id = R.drawable.logo_c),
        contentDescription = "Logo",
        modifier = Modifier.fillMaxWidth(),
        alignment = Alignment.Center
    )
}

/**
 * Connects the view model to the UI. State flows down as parameters and events come back up as
 * launcher calls, so the stateless composables below never touch the view model.
 */
@Composable
fun OnboardingPermissionsScreen(
    viewModel: OnboardingPermissionsViewModel
) {
    // Each new value of viewModel.state recomposes this screen with the latest isLoading and
    // screenType.
    val state by viewModel.state.collectAsState()

    // The granted flag in the result is ignored; the view model re-reads the actual permission
    // state instead. The SDK check matches the one at launch, because POST_NOTIFICATIONS exists
    // only from API 33.
    val notificationPermissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Runs in the view model's scope, so the check is not cancelled if this
                    // composable leaves the composition.
                    viewModel.viewModelScope.launch {
                        viewModel.checkAndSetNotificationPermissionState()
                    }
                }
            }
        )

    // The per-permission grant map is ignored, and location state is re-checked through the view
    // model.
    val locationPermissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestMultiplePermissions(),
            onResult = {
                viewModel.viewModelScope.launch { viewModel.checkAndSetLocationPermissionState() }
            }
        )

    // Method references pass the view model's handlers down without giving the content composables
    // the view model itself.
    PermissionsContent(
        isLoading = state.isLoading,
        screenType = state.screenType,
        onEnableNotificationPermissions = viewModel::onEnableNotificationPermissions,
        onEnableLocationPermission = viewModel::onEnableLocationPermission
    )

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Unit as the key starts the collector once per entry into composition. flowWithLifecycle
    // pauses collection below STARTED, so no dialog is launched while the screen is stopped.
    LaunchedEffect(key1 = Unit) {
        viewModel.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .collect { event ->
                when (event) {
                    is PermissionEvent.RequestNotificationPermissionEvent -> {
                        // Below API 33 this event does nothing, and no result callback follows.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }

                    is PermissionEvent.RequestLocationPermissionEvent -> {
                        // The outcome arrives in locationPermissionLauncher's onResult, which
                        // triggers the location re-check.
                        locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) // Android 12+ ignores precise alone
                    }
                }
            }
    }
}

/**
 * Stateless layout: a background column with the logo and a bottom sheet drawn over it. isLoading
 * takes priority, so the spinner shows regardless of screenType until loading ends.
 */
@Composable
fun PermissionsContent(
    isLoading: Boolean,
    screenType: ScreenType,
    onEnableNotificationPermissions: () -> Unit,
    onEnableLocationPermission: () -> Unit
) {
    // Background and text colors are read from the LocalTypography composition local.
    val colorScheme = LocalTypography.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorScheme.color11),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two weights split the free height 3:7. For example, 1000 dp of free height puts 300
        // dp above the logo and 700 dp below it.
        Spacer(modifier = Modifier.weight(0.3f))
        OnboardingLogo()
        Spacer(modifier = Modifier.weight(0.7f))
    }
    BottomSheetDialog(
        setShowDialog = NoOpBooleanLambda() as (Boolean) -> Unit, fullScreen = false,
        content = {
            if (isLoading) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                // The lambda uses its own parameter rather than the captured screenType, so during
                // a transition the outgoing card keeps rendering its old type.
                AnimatedContent(targetState = screenType, label = "") {
                    ScreenTypeContent(
                        screenType = it,
                        onEnableNotificationPermissions = onEnableNotificationPermissions,
                        onEnableLocationPermission = onEnableLocationPermission
                    )
                }
            }
        }
    )
}

/**
 * icon, title and subtitle are resource IDs resolved here. onClick is wired only to the bottom
 * button.
 */
@Composable
fun PermissionCard(icon: Int, title: Int, subtitle: Int, onClick: () -> Unit) {
    val colorScheme = LocalTypography.current

    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the background, so the white fill is drawn as a 128 dp circle
        // around the 68×108 dp image.
        Box(
            modifier = Modifier
                .size(128.dp)
                .clip(CircleShape)
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(68.dp, 108.dp)
            )
        }

        Spacer(modifier = Modifier.height(Dimens.horizontalPadding))
        Text(
            text = stringResource(title),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TypographyStyles.preset1.heading4,
            color = colorScheme.contentColor
        )
        Spacer(modifier = Modifier.height(Dimens.horizontalPadding))
        Text(
            text = stringResource(subtitle),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TypographyStyles.preset1.bodyText,
            color = colorScheme.contentColor
        )
        Spacer(modifier = Modifier.height(Dimens.topSpacing))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            model = PrimaryButtonModel(
                title = stringResource(R.string.button_label_request_permission),
                onClick = onClick
            )
        )
    }
}


/**
 * Maps a ScreenType to its card and passes on only the matching callback.
 */
@Composable
fun ScreenTypeContent(
    screenType: ScreenType,
    onEnableNotificationPermissions: () -> Unit,
    onEnableLocationPermission: () -> Unit
) {
    when (screenType) {
        ScreenType.LOCATION -> {
            PermissionCard(
                icon = R.drawable.ic_location_screen_18,
                title = R.string.placeholder_location_heading,
                subtitle = R.string.placeholder_location_sub_heading,
                onClick = onEnableLocationPermission
            )
        }

        ScreenType.NOTIFICATIONS -> {
            PermissionCard(
                icon = R.drawable.ic_notification_screen_19,
                title = R.string.placeholder_notification_heading,
                subtitle = R.string.placeholder_notification_sub_heading,
                onClick = onEnableNotificationPermissions
            )
        }

        // UNKNOWN is the state's default and renders nothing, so the sheet is empty if loading
        // ends without a type.
        ScreenType.UNKNOWN -> {}
    }
}
