/*
 * Holds a theme's palette of twenty-seven colors as Compose snapshot state, so composables that
 * read a color recompose when it is reassigned. Each constructor argument seeds one private
 * MutableState, and a public var of the same name reads and writes that state's value. The one
 * exception is color0, which maps to the last slot, backingColor27. Three read-only properties at
 * the end forward to color1, color6 and color3 without holding state of their own, so they change
 * whenever those colors are set.
 */
package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

/**
 * The constructor parameters are plain arguments, not properties: they only supply initial values.
 * All later reads and writes go through the state-backed properties below.
 */
class ColorScheme(
    color1: Color,
    color2: Color,
    color3: Color,
    color4: Color,
    color5: Color,
    color6: Color,
    color7: Color,
    color8: Color,
    color9: Color,
    color10: Color,
    color11: Color,
    color12: Color,
    color13: Color,
    color14: Color,
    color15: Color,
    color16: Color,
    color17: Color,
    color18: Color,
    color19: Color,
    color20: Color,
    color21: Color,
    color22: Color,
    color23: Color,
    color24: Color,
    color25: Color,
    color26: Color,
    color0: Color,
) {
    /**
     * structuralEqualityPolicy makes writing a value equal to the current one invisible to
     * readers. Assigning Color.Red over Color.Red records no change and triggers no recomposition,
     * while any differing color invalidates every scope that read it.
     */
    private val backingColor1 = mutableStateOf(color1, structuralEqualityPolicy())
    private val backingColor2 = mutableStateOf(color2, structuralEqualityPolicy())
    private val backingColor3 = mutableStateOf(color3, structuralEqualityPolicy())
    private val backingColor4 = mutableStateOf(color4, structuralEqualityPolicy())
    private val backingColor5 = mutableStateOf(color5, structuralEqualityPolicy())
    private val backingColor6 = mutableStateOf(color6, structuralEqualityPolicy())
    private val backingColor7 = mutableStateOf(color7, structuralEqualityPolicy())
    private val backingColor8 = mutableStateOf(color8, structuralEqualityPolicy())
    private val backingColor9 = mutableStateOf(color9, structuralEqualityPolicy())
    private val backingColor10 = mutableStateOf(color10, structuralEqualityPolicy())
    private val backingColor11 = mutableStateOf(color11, structuralEqualityPolicy())
    private val backingColor12 = mutableStateOf(color12, structuralEqualityPolicy())
    private val backingColor13 = mutableStateOf(color13, structuralEqualityPolicy())
    private val backingColor14 = mutableStateOf(color14, structuralEqualityPolicy())
    private val backingColor15 = mutableStateOf(color15, structuralEqualityPolicy())
    private val backingColor16 = mutableStateOf(color16, structuralEqualityPolicy())
    private val backingColor17 = mutableStateOf(color17, structuralEqualityPolicy())
    private val backingColor18 = mutableStateOf(color18, structuralEqualityPolicy())
    private val backingColor19 = mutableStateOf(color19, structuralEqualityPolicy())
    private val backingColor20 = mutableStateOf(color20, structuralEqualityPolicy())
    private val backingColor21 = mutableStateOf(color21, structuralEqualityPolicy())
    private val backingColor22 = mutableStateOf(color22, structuralEqualityPolicy())
    private val backingColor23 = mutableStateOf(color23, structuralEqualityPolicy())
    private val backingColor24 = mutableStateOf(color24, structuralEqualityPolicy())
    private val backingColor25 = mutableStateOf(color25, structuralEqualityPolicy())
    private val backingColor26 = mutableStateOf(color26, structuralEqualityPolicy())
    /**
     * The numbering breaks the pattern here: parameter color0 goes into slot 27, and only the
     * color0 property reads and writes this field.
     */
    private val backingColor27 = mutableStateOf(color0, structuralEqualityPolicy())

    /**
     * Every property follows the same pattern. The getter reads state.value, which registers the
     * read with the current composition or snapshot observer. The setter writes it, which is what
     * schedules recomposition. With plain vars instead, the values would still change but the UI
     * would not update.
     */
    var color1: Color
        get() = backingColor1.value
        set(value) { backingColor1.value = value }

    var color2: Color
        get() = backingColor2.value
        set(value) { backingColor2.value = value }

    var color3: Color
        get() = backingColor3.value
        set(value) { backingColor3.value = value }

    var color4: Color
        get() = backingColor4.value
        set(value) { backingColor4.value = value }

    var color5: Color
        get() = backingColor5.value
        set(value) { backingColor5.value = value }

    var color6: Color
        get() = backingColor6.value
        set(value) { backingColor6.value = value }

    var color7: Color
        get() = backingColor7.value
        set(value) { backingColor7.value = value }

    var color8: Color
        get() = backingColor8.value
        set(value) { backingColor8.value = value }

    var color9: Color
        get() = backingColor9.value
        set(value) { backingColor9.value = value }

    var color10: Color
        get() = backingColor10.value
        set(value) { backingColor10.value = value }

    var color11: Color
        get() = backingColor11.value
        set(value) { backingColor11.value = value }

    var color12: Color
        get() = backingColor12.value
        set(value) { backingColor12.value = value }

    var color13: Color
        get() = backingColor13.value
        set(value) { backingColor13.value = value }

    /**
     * Declared out of numeric order, which has no effect, since each property names its own
     * backing field directly.
     */
    var color18: Color
        get() = backingColor18.value
        set(value) { backingColor18.value = value }


    // The colors the theme reads and updates beside those above; color0 is held in the last slot.
    var color0: Color
        get() = backingColor27.value
        set(value) { backingColor27.value = value }

    var color14: Color
        get() = backingColor14.value
        set(value) { backingColor14.value = value }

    var color15: Color
        get() = backingColor15.value
        set(value) { backingColor15.value = value }

    var color16: Color
        get() = backingColor16.value
        set(value) { backingColor16.value = value }

    var color17: Color
        get() = backingColor17.value
        set(value) { backingColor17.value = value }

    var color19: Color
        get() = backingColor19.value
        set(value) { backingColor19.value = value }

    var color20: Color
        get() = backingColor20.value
        set(value) { backingColor20.value = value }

    var color21: Color
        get() = backingColor21.value
        set(value) { backingColor21.value = value }

    var color22: Color
        get() = backingColor22.value
        set(value) { backingColor22.value = value }

    var color23: Color
        get() = backingColor23.value
        set(value) { backingColor23.value = value }

    var color24: Color
        get() = backingColor24.value
        set(value) { backingColor24.value = value }

    var color25: Color
        get() = backingColor25.value
        set(value) { backingColor25.value = value }

    /**
     * This is the last state-backed property. Slots 1 through 26 each pair parameter N, field
     * backingColorN and property colorN, so adding a color needs a constructor argument, a field
     * and a property kept in step.
     */
    var color26: Color
        get() = backingColor26.value
        set(value) { backingColor26.value = value }

    // The about screen's version caption
    val caption1 get() = text1.caption1
    // The help center's icons and texts
    val contentColor get() = color1
    // The dropdown menu's dividers (the outline colour, as AppTheme.colors.outline)
    val outlineVariant get() = color6
    // The onboarding's add-card icon (onboarding.paymentmethod.TitleContent), as NamedColors.iconTint
    val iconTint get() = color3
}
