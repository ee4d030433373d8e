/*
 * Shows the payment sheet when this composable enters composition, fetches a client secret and
 * reports the outcome through onPaymentSheetResult. Results return through an activity-result
 * launcher whose callback is kept current with rememberUpdatedState. The host Activity is found by
 * unwrapping the context, and composition fails if there is none. The sheet object and its
 * configuration are remembered, and the configuration is built only once from the theme's primary
 * color and a string resource. Launching runs in a one-time effect, and an IllegalStateException
 * at launch becomes an error result instead of a crash.
 */
package app.paymentsheet

import Sg.s_2
import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.ContextWrapper
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.dispatch.PaymentSheetResultCallback
import app.paymentsheet.defaults.PaymentSheetDefaults
import app.theme.LocalTypography
import app.theme.rgbColor
import com.stripe.android.paymentsheet.PaymentSheetContractV2
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.a_2
import com.stripe.android.paymentsheet.n_2
import r0.d0_2
import z1.b_2

@Composable
fun StripePaymentSheet(
    onPaymentSheetResult: (PaymentSheetResult) -> Unit,
    currentClientSecret: suspend () -> String,
) {
    val colorScheme = LocalTypography.current
    val primaryColor = colorScheme.primary
    val merchantDisplayName = stringResource(R.string.gw_favr_store)

    val listener = PaymentSheetResultListener(onPaymentSheetResult)
    // The launcher gets the value from the latest composition, so a new onPaymentSheetResult
    // lambda passed on recomposition is the one that receives results.
    val currentListener by rememberUpdatedState(listener::onPaymentSheetResult)
    val paymentSheetResultLauncher =
        rememberLauncherForActivityResult(PaymentSheetContractV2(), currentListener)

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val errorMessage: () -> String = remember { { "Composable must be hosted in an Activity" } }

    // Finds Activity from LocalContext and fails fast if we can't
    val activity =
        remember(context) {
            // Walks down the baseContext chain: a theme wrapper around an Activity is unwrapped
            // once, while a chain without an Activity ends when a non-wrapper context is reached,
            // leaving result null.
            var current = context
            var result: Activity? = null
            while (current is ContextWrapper) {
                if (current is Activity) {
                    result = current
                    break
                }
                current = current.baseContext
            }
            // requireNotNull throws IllegalArgumentException with this message, so hosting outside
            // an Activity fails at composition rather than at launch.
            requireNotNull(result) { errorMessage() }
        }

    val paymentSheet =
        remember(listener) {
            n_2(
                a_2(
                    paymentSheetResultLauncher,
                    activity,
                    lifecycleOwner,
                    context.applicationContext as Application,
                    listener,
                ),
            )
        }

    val paymentSheetConfig =
        remember {
            n_2.g_2(
                merchantDisplayName,
                null,
                null,
                null,
                PaymentSheetDefaults.defaultConfiguration,
                null,
                false,
                false,
                // Appearance built around the app's primary color
                n_2.b_2(
                    n_2.f_2(
                        primaryColor,
                        d0_2.f,
                        rgbColor(243, 248, 245),
                        d0_2.i,
                        d0_2.b,
                        d0_2.b,
                        d0_2.b,
                        rgbColor(115, 117, 123),
                        d0_2.b,
                        d0_2.b,
                        d0_2.g,
                    ),
                    n_2.f_2.p,
                    n_2.q_2.f,
                    n_2.r_2(n_2.r_2.f.d, 2131230721),
                    n_2.m_2(n_2.o_2(2, 20.0f), 11),
                ),
                null,
                PaymentSheetDefaults.defaultLayoutSpec,
                PaymentSheetDefaults.secondaryButtonStyle,
                true,
                PaymentSheetDefaults.primaryButtonStyle,
                PaymentSheetDefaults.tertiaryButtonStyle,
                PaymentSheetDefaults.defaultCollectionMode,
                PaymentSheetDefaults.defaultDisplayStyle,
            )
        }

    // The Unit key runs this once per entry into composition; if the composable leaves before
    // currentClientSecret returns, the coroutine is cancelled and nothing is launched.
    LaunchedEffect(Unit) {
        val setupIntentClientSecret = currentClientSecret()
        val initializationMode = s_2.a_2.c_2(setupIntentClientSecret)
        val sheetLauncher = paymentSheet.a
        val hostActivity = sheetLauncher.b
        // The window can be null, so the status bar color is passed on as nullable.
        val statusBarColor = hostActivity.window?.statusBarColor
        val args = PaymentSheetContractV2.a_2(initializationMode, paymentSheetConfig, statusBarColor, true)
        val options =
            ActivityOptions.makeCustomAnimation(
                sheetLauncher.d.applicationContext,
                2130772026,
                2130772027,
            )
        val compatOptions = b_2.a_2(options)
        // Only IllegalStateException is caught; the lifecycle state is put in the message so the
        // error result shows why launching failed, and other exceptions still propagate out of the
        // effect.
        try {
            sheetLauncher.a.a(args, compatOptions)
        } catch (e: IllegalStateException) {
            val error =
                IllegalStateException(
                    "The host activity is not in a valid state (" + sheetLauncher.c.lifecycle.b() + ").",
                    e,
                )
            sheetLauncher.e.onPaymentSheetResult(PaymentSheetResult.c_2(error))
        }
    }
}
