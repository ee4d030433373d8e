package theme

import android.content.Context
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** The colours and text styles that the rating screen names, over Material's theme. */
object AppTheme {
    val borderWidth = 1.dp

    object colors {
        val accent = AppColors.lightColor12
        val textSecondary = AppColors.lightColor4
        val outline = AppColors.lightColor6
        val divider = AppColors.lightColor7
        // The shared components' text and icon colors
        val text = AppColors.lightColor1
        val secondaryText = textSecondary
        val iconTint = AppColors.lightColor11
        // The custom tip screen's colours (app.tip.SetCustomTipScreen)
        val primary = AppColors.lightColor12
        val surface = AppColors.lightColor11
        val onSurface = AppColors.lightColor1
        val textPrimary = AppColors.lightColor1
    }

    // The custom tip screen's input border and cursor (app.tip.SetCustomTipScreen)
    object shapes {
        val small = RoundedCornerShape(4.dp)
    }

    object inputColors {
        val cursor = AppColors.lightColor12
    }

    object typography {
        val label = TextStyle(fontSize = 14.sp)
        val title = TextStyle(fontSize = 20.sp)
        // The shared components' captions
        val caption = TextStyle(fontSize = 12.sp)
        val small = TextStyle(fontSize = 10.sp)
        // The favourite's naming sheet's address (rendatix.RendaTixScreen)
        val body = TextStyle(fontSize = 16.sp)

        object bold {
            val label = typography.label.copy(fontWeight = FontWeight.Bold)
            val title = typography.title.copy(fontWeight = FontWeight.Bold)
            val small = typography.small.copy(fontWeight = FontWeight.Bold)
        }
    }

    // The label button's colours, border and corner (LabelButtonKt)
    object spec {
        val dimens = SpecDimens
    }

    object SpecDimens {
        val borderWidth = 1.dp
        val cornerRadius = 8.dp
    }

    @Composable
    operator fun invoke(darkTheme: Boolean, content: @Composable () -> Unit) {
        MaterialTheme(colors = if (darkTheme) darkColors() else lightColors(), content = content)
    }
}

// The label button's colours as colour ints, and its text style
fun AppTheme.spec.buttonBackgroundColor(context: Context): Int = AppColors.lightColor12.toArgb()
fun AppTheme.spec.buttonTextColor(context: Context): Int = AppColors.lightColor11.toArgb()
fun AppTheme.spec.buttonBorderColor(context: Context): Int = AppColors.lightColor13.toArgb()
fun AppTheme.spec.buttonTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
