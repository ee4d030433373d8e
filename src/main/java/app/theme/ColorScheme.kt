package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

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
    color27: Color,
) {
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
    private val backingColor27 = mutableStateOf(color27, structuralEqualityPolicy())

    val color1: Color
        get() = backingColor1.value

    val color2: Color
        get() = backingColor2.value

    val color3: Color
        get() = backingColor3.value

    val color4: Color
        get() = backingColor4.value

    val color5: Color
        get() = backingColor5.value

    val color6: Color
        get() = backingColor6.value

    val color7: Color
        get() = backingColor7.value

    val color8: Color
        get() = backingColor8.value

    val color9: Color
        get() = backingColor9.value

    val color10: Color
        get() = backingColor10.value

    val color11: Color
        get() = backingColor11.value

    val color12: Color
        get() = backingColor12.value

    val color13: Color
        get() = backingColor13.value

    val color18: Color
        get() = backingColor18.value

}
