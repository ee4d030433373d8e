@file:JvmName("ElnoViaComposablesKt")

package elnovia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.HighlightedText
import app.theme.Dimens
import app.ui.model.ActionableTextModel

/** The ride screens' container: the [content] with the screens' side padding, across the width. */
@Composable
fun showContentContainer(content: @Composable () -> Any?) {
    Box(Modifier.fillMaxWidth().padding(Dimens.horizontalPadding)) {
        content()
    }
}

/** A ride screen's banner raised by [elevation]: [leading], the [title] and its action, [trailing]; tapping it calls [onClick]. */
@Composable
fun showTitleBanner(
    title: String,
    modifier: Modifier,
    actionableText: ActionableTextModel?,
    elevation: Float,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    Surface(modifier.fillMaxWidth().clickable(onClick = onClick), shadowElevation = elevation.dp) {
        Row(Modifier.padding(Dimens.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
            leading()
            Column(Modifier.weight(1f)) {
                Text(title)
                actionableText?.let { TextButton(onClick = it.onClick, enabled = it.enabled) { Text(it.text) } }
            }
            trailing()
        }
    }
}

/** The banner of [showTitleBanner], its modifier optional. */
@Composable
fun showTitleBannerWithOptions(
    title: String,
    modifier: Modifier = Modifier,
    actionableText: ActionableTextModel?,
    elevation: Float,
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    showTitleBanner(title, modifier, actionableText, elevation, leading, trailing, onClick)
}

/** A ride screen's banner: the [title], its [subtitle] lines, the action and [content] under them, [trailing] at the end; tapping it calls [onClick]. */
@Composable
fun showHighlightedTitleBanner(
    title: String,
    subtitle: HighlightedText,
    elevation: Float,
    actionableText: ActionableTextModel?,
    onClick: () -> Unit = {},
    trailing: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Surface(Modifier.fillMaxWidth().clickable(onClick = onClick), shadowElevation = elevation.dp) {
        Row(Modifier.padding(Dimens.horizontalPadding), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title)
                subtitle.text.split("\n").filter { it.isNotEmpty() }.forEach { Text(it) }
                actionableText?.let { TextButton(onClick = it.onClick, enabled = it.enabled) { Text(it.text) } }
                content()
            }
            trailing()
        }
    }
}

/** The ride screens' loader: a spinning progress indicator, centred across the width. */
@Composable
fun showRotatingLoader() {
    Box(Modifier.fillMaxWidth().padding(Dimens.horizontalPadding), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
