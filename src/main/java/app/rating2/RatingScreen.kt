/*
 * Renders a rating screen with Jetpack Compose. RatingScreen observes the view model's LiveData
 * streams as state and hands them to Content, which shows either a loading indicator or the
 * scrollable Body. Body stacks a hero title, a star rating bar, an optional list of selectable
 * feedback options, a summary input field and a submit button, each inset from the screen edges.
 * Data flows one way, from the view model into these composables, and option clicks return through
 * the callback carried in each option model.
 */
package app.rating2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.InputField
import components.LoadingIndicator
import components.PrimaryButton
import components.RatingBar
import components.SelectableButton
import java.util.Locale
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.RatingBarModel
import ui.model.RatingFeedbackModel
import theme.AppTheme
import app.theme.Dimens
import app.ui.components.containerInsets

@Composable
fun ItemList(items: List<RatingFeedbackModel>, modifier: Modifier) {
    Column(modifier = modifier) {
        // The heading appears only when there is at least one option, so an empty list renders an
        // empty column.
        if (items.isNotEmpty()) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(top = Dimens.textTopPadding, bottom = Dimens.itemSpacing),
                text = stringResource(R.string.rating_packages_heading),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.label
            )
        }
        items.forEachIndexed { i, model ->
            val topPadding = if (i > 0) Dimens.itemSpacing else 0.dp
            val itemModifier = Modifier.fillMaxWidth().padding(top = topPadding)
            // A selected option inverts its colours: accent fill with surface-coloured text and an
            // accent border, against a surface fill, onSurface text and an outline border when
            // unselected.
            val containerColor = if (model.isSelected) AppTheme.colors.accent else MaterialTheme.colors.surface
            val contentColor = if (model.isSelected) MaterialTheme.colors.surface else MaterialTheme.colors.onSurface
            val borderColor = if (model.isSelected) AppTheme.colors.accent else AppTheme.colors.outline
            // Lower-case the label, then capitalize its first letter
            val label = model.value.lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }
            // Locale.ROOT keeps the case change independent of the device language. For example,
            // "FAST DELIVERY" is shown as "Fast delivery". A null onRatingOptionSelected makes the
            // click do nothing.
            SelectableButton(
                itemModifier,
                PrimaryButtonModel(title = label, onClick = { model.onRatingOptionSelected?.invoke(model.id) }),
                containerColor,
                contentColor,
                borderColor
            )
        }
    }
}

@Composable
fun RatingScreen(viewModel: RatingViewModel) {
    // observeAsState uses these initial values until each LiveData emits, so the screen starts
    // with no loading indicator, a hidden body, an empty title, placeholder models with no-op
    // callbacks and an empty option list.
    val showLoading by viewModel.isLoadingLive.observeAsState(false)
    val showBody by viewModel.isRefreshingLive.observeAsState(false)
    val title by viewModel.title.observeAsState("")
    val rating by viewModel.ratingState.observeAsState(RatingBarModel(0f, 0, {}))
    val suggestions by viewModel.feedbackOptions.observeAsState(emptyList())
    val comment by viewModel.submitButton.observeAsState(PrimaryButtonModel(title = "", onClick = {}))
    val form = viewModel.ratingForm
    AppTheme(false) {
        Content(showLoading, showBody, title, rating, form.value, suggestions, comment)
    }
}

@Composable
fun Content(showLoading: Boolean, showBody: Boolean, title: String, rating: RatingBarModel, form: InputFieldModel, suggestions: List<RatingFeedbackModel>?, comment: PrimaryButtonModel) {
    // Loading takes priority, so the body stays hidden while both flags are true. When both are
    // false, nothing is drawn.
    if (showLoading) {
        LoadingIndicator(Modifier.padding(vertical = Dimens.loaderPadding))
    } else if (showBody) {
        Body(title, rating, form, suggestions, comment)
    }
}

@Composable
fun Summary(form: InputFieldModel, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.feedback_summary_label),
            color = AppTheme.colors.accent,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.bold.label
        )
        Spacer(Modifier.height(Dimens.labelSpacing))
        // The input fills the width, and its height is capped at inputMaxHeight.
        InputField(form, Modifier.sizeIn(maxHeight = Dimens.inputMaxHeight).fillMaxWidth())
    }
}

@Composable
fun Body(title: String, rating: RatingBarModel, form: InputFieldModel, suggestions: List<RatingFeedbackModel>?, comment: PrimaryButtonModel) {
    val scrollState = rememberScrollState()
    // Padding and insets are applied before verticalScroll, so they stay outside the scrolling
    // area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .padding(top = Dimens.contentTopPadding, bottom = Dimens.screenPadding).containerInsets()
            .verticalScroll(scrollState)
    ) {
        Title(title, Modifier.padding(horizontal = Dimens.screenPadding))
        Stars(rating, Modifier.padding(start = Dimens.screenPadding, top = Dimens.itemSpacing, end = Dimens.screenPadding))
        // A null list omits the options section entirely. An empty list still adds ItemList's
        // padded but empty column.
        if (suggestions != null) {
            ItemList(suggestions, Modifier.padding(start = Dimens.screenPadding, top = Dimens.itemSpacing, end = Dimens.screenPadding))
        }
        // Vertical padding separates the summary from the options above and the submit button
        // below.
        Summary(form, Modifier.padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing))
        Comment(comment, Modifier.padding(horizontal = Dimens.screenPadding))
    }
}

@Composable
fun Stars(rating: RatingBarModel, modifier: Modifier) {
    RatingBar(rating, modifier.fillMaxWidth(), Arrangement.Center)
}

@Composable
fun Comment(button: PrimaryButtonModel, modifier: Modifier) {
    // The caller's modifier comes first, so its horizontal padding is applied before the button
    // takes the remaining full width.
    PrimaryButton(modifier.then(Modifier.fillMaxWidth()), button)
}

@Composable
fun Title(title: String, modifier: Modifier) {
    Column(modifier = modifier) {
        // The null content description marks the image as decorative, so accessibility services
        // skip it.
        Image(
            painterResource(R.drawable.ic_star_hero),
            null,
            Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(Modifier.height(Dimens.itemSpacing))
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.textTopPadding, bottom = Dimens.itemSpacing),
            color = AppTheme.colors.accent,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bold.title
        )
        // The divider closes the header block above the star rating bar.
        Divider(color = AppTheme.colors.divider)
    }
}
