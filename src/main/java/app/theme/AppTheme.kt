package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app's shared components' colors, shapes and text styles (the light palette of [AppColors]). */
object AppTheme {
    object colors {
        val background = AppColors.lightColor11
        val border = AppColors.lightColor6
        val borderFocused = AppColors.lightColor1
        val error = AppColors.lightColor15
        val errorBackground = AppColors.lightColor24
        val textPrimary = AppColors.lightColor1
        val textSecondary = AppColors.lightColor3
        val textTertiary = AppColors.lightColor4
        val textQuaternary = AppColors.lightColor5
        val icon = AppColors.lightColor1
        // The verification step's loader
        val onSurface = AppColors.lightColor1
        // The verification screen's subtitle.
        val onSurfaceVariant = AppColors.lightColor3
        // The trip type list's unselected border and disabled text.
        val outline = AppColors.lightColor6
        val disabledText = AppColors.lightColor5
        // The form fields' label above and hint below (app.ui.components.FormInputLabel).
        val labelText = AppColors.lightColor3
        val hint = AppColors.lightColor4
    }

    // The in-ride tip sheet's input cursor.
    object accentColors {
        val cursor = AppColors.lightColor1
    }

    object colorScheme {
        val selectedContainer = AppColors.lightColor1
        val selectedContent = AppColors.lightColor11
        val unselectedContainer: Color = AppColors.lightColor11
        val unselectedContent = AppColors.lightColor1
        val outline = AppColors.lightColor6
    }

    val shapes = PassengerAppShapes.shapes

    object typography {
        val body = text1.bodyText
        val subhead = text1.subHead
        // The verification screen's title and subtitle.
        val titleStyle = text1.subHead
        val subtitleStyle = text1.bodyText

        // The form fields' label and hint or error text (app.ui.components.FormInputLabel).
        val caption1 = text1.caption1
        val caption2 = text1.caption2
        // The delivery order's time section (app.delivery.order.DeliveryOrderScreenKt): its text and its heading and button.
        val body1 = text1.bodyText
        val body2 = text1.caption1

        object headings {
            val title = text1.subHead
        }
    }
}

/** The shared components' sizes. */
object AppDimens {
    val buttonMinHeight = 48.dp
}

/** The shared components' text styles. */
object AppTypography {
    val buttonText = text2.buttonText
    val bodyText1 = text1.bodyText
    val caption1 = text1.caption1
    val subHead = text1.subHead
}
