/*
 * Builds the app theme from the AppColors palettes. PassengerAppTheme derives Material Colors for
 * dark or light mode, and ProvideTypography exposes a matching ColorScheme through
 * LocalTypography. Control runs PassengerAppTheme, then ProvideTypography, then TabTextContent,
 * then content, so both the composition local and MaterialTheme are set up before content
 * composes. The one darkTheme flag picks the palette at every stage: the Material Colors, the
 * provided ColorScheme and TabTextContent's selected argument.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Has no default, so reading it anywhere not wrapped by ProvideTypography throws an
 * IllegalStateException through error().
 */
val LocalTypography = staticCompositionLocalOf<ColorScheme> {
    error("No Provider found for Typography")
}
/**
 * Dark palette mapped one to one: colorN takes AppColors.darkColorN for N from 0 to 26. It is
 * handed to ProvideTypography when darkTheme is true.
 */
val DarkTypography = ColorScheme(
    color0 = AppColors.darkColor0,
    color1 = AppColors.darkColor1,
    color2 = AppColors.darkColor2,
    color3 = AppColors.darkColor3,
    color4 = AppColors.darkColor4,
    color5 = AppColors.darkColor5,
    color6 = AppColors.darkColor6,
    color7 = AppColors.darkColor7,
    color8 = AppColors.darkColor8,
    color9 = AppColors.darkColor9,
    color10 = AppColors.darkColor10,
    color11 = AppColors.darkColor11,
    color12 = AppColors.darkColor12,
    color13 =AppColors.darkColor13,
    color14 = AppColors.darkColor14,
    color15 = AppColors.darkColor15,
    color16 = AppColors.darkColor16,
    color17 = AppColors.darkColor17,
    color18 = AppColors.darkColor18,
    color19 = AppColors.darkColor19,
    color20 = AppColors.darkColor20,
    color21 = AppColors.darkColor21,
    color22 = AppColors.darkColor22,
    color23 = AppColors.darkColor23,
    color24 = AppColors.darkColor24,
    color25 = AppColors.darkColor25,
    color26 = AppColors.darkColor26
)
/**
 * Light counterpart of DarkTypography, taking AppColors.lightColorN for each colorN; used whenever
 * darkTheme is false.
 */
val LightTypography = ColorScheme(
    color0 = AppColors.lightColor0,
    color1 = AppColors.lightColor1,
    color2 = AppColors.lightColor2,
    color3 = AppColors.lightColor3,
    color4 = AppColors.lightColor4,
    color5 = AppColors.lightColor5,
    color6 = AppColors.lightColor6,
    color7 = AppColors.lightColor7,
    color8 = AppColors.lightColor8,
    color9 = AppColors.lightColor9,
    color10 = AppColors.lightColor10,
    color11 = AppColors.lightColor11,
    color12 = AppColors.lightColor12,
    color13 =AppColors.lightColor13,
    color14 = AppColors.lightColor14,
    color15 = AppColors.lightColor15,
    color16 = AppColors.lightColor16,
    color17 = AppColors.lightColor17,
    color18 = AppColors.lightColor18,
    color19 = AppColors.lightColor19,
    color20 = AppColors.lightColor20,
    color21 = AppColors.lightColor21,
    color22 = AppColors.lightColor22,
    color23 = AppColors.lightColor23,
    color24 = AppColors.lightColor24,
    color25 = AppColors.lightColor25,
    color26 = AppColors.lightColor26
)

@Composable
fun PassengerAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both branches follow one recipe over their own palette: primary and secondary take the
    // current color, surface takes color11 and onSurface color1. onPrimary comes from
    // ColorContrast.contrastingColor given the current color, color1 and color11.
    val textStyles =  when {
        darkTheme -> {
            // Read once and reused here, whereas the light branch calls AppColors.current()
            // separately for each slot.
            val current = AppColors.current()
            darkColors(
                primary = current,
                secondary = current,
                surface =  AppColors.darkColor11,
                onPrimary = ColorContrast.contrastingColor(current, AppColors.darkColor1,AppColors.darkColor11),
                onSurface = AppColors.darkColor1

            )
        }
        else -> {
            lightColors(
                primary = AppColors.current(),
                secondary = AppColors.current(),
                surface =  AppColors.lightColor11,
                onPrimary = ColorContrast.contrastingColor(AppColors.current(), AppColors.lightColor1,AppColors.lightColor11),
                onSurface = AppColors.lightColor1
            )
        }

    }

    ProvideTypography(
        textToLocal = if(darkTheme) DarkTypography else LightTypography
    ) {
        // darkTheme becomes TabTextContent's selected flag, which picks the same palette there.
        // TabTextContent then replaces primary, so MaterialTheme gets the current color only when
        // it passes the contrast check against color11, and color1 otherwise.
        TabTextContent(textStyles, darkTheme, content = content)
    }
}

/**
 * Provides one ColorScheme instance for the life of this call site and keeps its colors in step
 * with textToLocal.
 */
@Composable
fun ProvideTypography(
    textToLocal: ColorScheme,
    content: @Composable () -> Unit
) {
    // Holds the latest textToLocal, so a different scheme passed on recomposition is seen without
    // recreating the remembered copy.
    val localTextToLocal = rememberUpdatedState(textToLocal)
    // Created once; its colors are then updated from the latest scheme on every composition
    val textDelegate = remember {
        // Runs only on the first composition, so the copy starts from whatever scheme was passed
        // then; later changes arrive through the assignments below.
        val value = localTextToLocal.value
        ColorScheme(
            color0 = value.color0,
            color1 = value.color1,
            color2 = value.color2,
            color3 = value.color3,
            color4 = value.color4,
            color5 = value.color5,
            color6 = value.color6,
            color7 = value.color7,
            color8 = value.color8,
            color9 = value.color9,
            color10 = value.color10,
            color11 = value.color11,
            color12 = value.color12,
            color13 = value.color13,
            color14 = value.color14,
            color15 = value.color15,
            color16 = value.color16,
            color17 = value.color17,
            color18 = value.color18,
            color19 = value.color19,
            color20 = value.color20,
            color21 = value.color21,
            color22 = value.color22,
            color23 = value.color23,
            color24 = value.color24,
            color25 = value.color25,
            color26 = value.color26
        )
    }
    // Overwrites every color from the latest scheme on each composition. Example: if darkTheme
    // flips from false to true, the delegate was built from LightTypography, and here color11
    // becomes AppColors.darkColor11, and likewise for color0 to color26.
    textDelegate.color0 = localTextToLocal.value.color0
    textDelegate.color1 = localTextToLocal.value.color1
    textDelegate.color2 = localTextToLocal.value.color2
    textDelegate.color3 = localTextToLocal.value.color3
    textDelegate.color4 = localTextToLocal.value.color4
    textDelegate.color5 = localTextToLocal.value.color5
    textDelegate.color6 = localTextToLocal.value.color6
    textDelegate.color7 = localTextToLocal.value.color7
    textDelegate.color8 = localTextToLocal.value.color8
    textDelegate.color9 = localTextToLocal.value.color9
    textDelegate.color10 = localTextToLocal.value.color10
    textDelegate.color11 = localTextToLocal.value.color11
    textDelegate.color12 = localTextToLocal.value.color12
    textDelegate.color13 = localTextToLocal.value.color13
    textDelegate.color14 = localTextToLocal.value.color14
    textDelegate.color15 = localTextToLocal.value.color15
    textDelegate.color16 = localTextToLocal.value.color16
    textDelegate.color17 = localTextToLocal.value.color17
    textDelegate.color18 = localTextToLocal.value.color18
    textDelegate.color19 = localTextToLocal.value.color19
    textDelegate.color20 = localTextToLocal.value.color20
    textDelegate.color21 = localTextToLocal.value.color21
    textDelegate.color22 = localTextToLocal.value.color22
    textDelegate.color23 = localTextToLocal.value.color23
    textDelegate.color24 = localTextToLocal.value.color24
    textDelegate.color25 = localTextToLocal.value.color25
    textDelegate.color26 = localTextToLocal.value.color26

    // The same textDelegate object is provided every time; only its fields change between
    // compositions.
    CompositionLocalProvider(
        LocalTypography provides textDelegate,
        content = content
    )

}

// The about screen's divider colors
val LocalColorScheme = staticCompositionLocalOf { androidx.compose.material3.lightColorScheme() }
