package ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A one-dp line of [color] across the middle of the space that [modifier] gives (the booking summary's separator). */
fun separatorModifier(color: Color, modifier: Modifier): Modifier =
    modifier.drawBehind {
        val y = size.height / 2
        drawLine(color, Offset(0f, y), Offset(size.width, y), 1.dp.toPx())
    }
