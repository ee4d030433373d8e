/*
 * Shows a retry or back action as animated visibility content: a centered column with a spacer
 * above a single full width secondary button.
 */
package app.offerscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.R
import ui.model.PrimaryButtonModel
import app.theme.Dimens
import app.theme.PassengerAppTypography
import app.ui.components.SecondaryButton

internal class LoadingContent(val onRetry: () -> Unit, val expanded: Boolean): @Composable (AnimatedVisibilityScope) -> Unit {
	@Composable
	override fun invoke(animatedScope: AnimatedVisibilityScope) {
		Column(horizontalAlignment = Alignment.CenterHorizontally) {
			// Puts section spacing between whatever precedes this content and the button.
			Spacer(Modifier.height(Dimens.sectionSpacing))
			// When expanded is true the label reads retry, otherwise back, and in either case a
			// tap calls onRetry. The label is 16 sp and may wrap to two lines, and the button
			// grows in height to fit them.
			SecondaryButton(
				Modifier.fillMaxWidth().wrapContentHeight(),
				PrimaryButtonModel(
					stringResource(if (expanded) R.string.retry else R.string.back),
					onClick = onRetry
				),
				textStyle = PassengerAppTypography.buttonLabel.copy(fontSize = 16.sp),
				maxLines = 2,
				textModifier = Modifier.padding(horizontal = Dimens.buttonTextPadding).wrapContentHeight()
			)
		}
	}
}
