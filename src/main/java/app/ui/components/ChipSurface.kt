@file:JvmName("ChipKt")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.LiveData
import ui.model.ChipState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.TextStyles
import java.util.Locale
import ui.model.IconLabel
import ui.model.UiModel

/** A small rounded chip on the theme's surface colour, around its content (a marker's count badge). */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(50),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Box(modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp)) {
            content()
        }
    }
}

/** A chip's count, followed by its caption. */
@Composable
fun CountLabel(count: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = count.toString(), color = MaterialTheme.colorScheme.onSurface, style = TextStyles.label)
        Text(
            text = stringResource(R.string.chip_count_caption).uppercase(Locale.ROOT),
            color = MaterialTheme.colorScheme.onSurface,
            style = TextStyles.caption,
        )
    }
}

/** A round container of [size] dp on the theme's surface-variant colour, its [content] centred in it. */
@Composable
fun IconContainer(
    modifier: Modifier = Modifier,
    size: Float = 40f,
    content: @Composable () -> Any?,
) {
    Box(
        modifier = modifier.background(MaterialTheme.colorScheme.surfaceVariant, CircleShape).size(size.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * An image model's image: a drawable ([IconLabel]) in [tintColor] if given. Another image (a url's) takes its
 * place empty: no image loader is in the build.
 */
@Composable
@JvmName("ImageContent")
fun ImageContent(
    modifier: Modifier = Modifier,
    model: UiModel,
    tintColor: Color? = null,
) {
    when (model) {
        is IconLabel ->
            Image(
                painter = painterResource(model.resId),
                contentDescription = model.contentDescription,
                modifier = modifier,
                colorFilter = tintColor?.let { ColorFilter.tint(it) },
            )
        else -> Box(modifier)
    }
}

/**
 * A chip's action: its image alone as an icon button, or a button of [shape] with its image and, if
 * [labelVisible], its label (the image's description); [transparent] clears the button's colour, [flat]
 * its elevation. A tap runs the chip's action.
 */
@Composable
fun ActionChip(
    state: ChipState,
    shape: Shape = RoundedCornerShape(50),
    labelVisible: Boolean = true,
    transparent: Boolean = false,
    flat: Boolean,
) {
    Surface(modifier = Modifier.padding(4.dp), color = MaterialTheme.colorScheme.surface) {
        if (state.iconOnly) {
            IconButton(onClick = state.onClick) { ImageContent(model = state.image) }
        } else {
            Button(
                onClick = state.onClick,
                shape = shape,
                colors =
                    if (transparent) ButtonDefaults.buttonColors(containerColor = Color.Transparent) else ButtonDefaults.buttonColors(),
                elevation = if (flat) null else ButtonDefaults.buttonElevation(),
            ) {
                ImageContent(model = state.image)
                if (labelVisible) (state.image as? IconLabel)?.let { Text(text = it.contentDescription) }
            }
        }
    }
}

/** The [ActionChip] of the chip a live data holds, while it holds one. */
@Composable
fun ChipFromLiveData(
    liveData: LiveData<ChipState>,
    shape: Shape = RoundedCornerShape(50),
    labelVisible: Boolean = true,
    transparent: Boolean = false,
    flat: Boolean = false,
) {
    val chip by liveData.observeAsState()
    chip?.let { ActionChip(it, shape, labelVisible, transparent, flat) }
}
