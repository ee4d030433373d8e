/*
 * Renders the order history details screen in Jetpack Compose. HistoryDetailsScreen turns each
 * LiveData of HistoryDetailsViewModel into Compose state, so every new emission recomposes the
 * tree. It passes the current values to Content, which gives the loading, not-found and retry
 * flags and the toolbar to BottomSheetComposables and supplies showDetails as the body.
 * showDetails builds one scrolling column: the summary, an optional divider and section title,
 * then one rounded panel holding the before-items card with its optional link, the optional
 * separator card, the after-items card and the optional footer. Most null or empty inputs remove
 * their part of the layout instead of showing a placeholder.
 */
package app.history.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.action.FooterModel
import app.ui.components.BottomSheetComposables
import app.components.DetailsSummary
import app.components.TableCell
import app.history.model.DetailItem
import app.history.model.DetailItemWithValue
import app.history.model.DetailsFooter
import app.history.model.DetailsRowType
import app.history.model.DetailsSection
import app.model.DetailsModel
import ui.model.ToolbarModel
import app.theme.Dimens
import app.theme.PassengerAppTheme

/**
 * The screen that plays when we click on the order history item.
 */
@Composable
fun HistoryDetailsScreen(viewModel: HistoryDetailsViewModel) {
    // The initial values cover the time before each LiveData first emits, so the screen starts
    // with no loading, retry or not-found state and with empty models.
    val isLoading by viewModel.isLoading.observeAsState(initial = false)
    val showNotFound by viewModel.showNotFound.observeAsState(initial = false)
    val showRetry by viewModel.showRetry.observeAsState(initial = false)
    val toolbarModel by viewModel.toolbarModel.observeAsState(initial = ToolbarModel())
    val detailsModel by viewModel.detailsModel.observeAsState(initial = DetailsModel())
    // pageType, separatorHeader, footerModel and footer get no initial value, so they are null
    // until their LiveData emits, and their parts of the layout stay hidden until then.
    val pageType by viewModel.pageType.observeAsState()
    val beforeContentItems by viewModel.beforeContentItems.observeAsState(initial = emptyList())
    val separatorHeader by viewModel.separatorHeader.observeAsState()
    val afterContentItem by viewModel.afterContentItem.observeAsState(initial = emptyList())
    val footerModel by viewModel.footerModel.observeAsState()
    val footer by viewModel.footer.observeAsState()
    // Wraps the content in the app theme so that the PassengerAppTheme colors, shapes and
    // typography used further down take effect.
    PassengerAppTheme(false) {
        Content(
            isLoading = isLoading,
            showRetry = showRetry,
            showNotFound = showNotFound,
            toolBarModel = toolbarModel,
            detailsModel = detailsModel,
            pageType = pageType,
            beforeItems = beforeContentItems,
            separatorItem = separatorHeader,
            afterItems = afterContentItem,
            footerModel = footerModel,
            footer = footer,
        )
    }
}

/**
 * Takes resolved values rather than the view model, so its output depends only on its parameters.
 */
@Composable
fun Content(
    isLoading: Boolean,
    showRetry: Boolean,
    showNotFound: Boolean,
    toolBarModel: ToolbarModel,
    detailsModel: DetailsModel,
    pageType: DetailsSection?,
    beforeItems: List<DetailItem>,
    separatorItem: DetailItem?,
    afterItems: List<DetailItem>,
    footerModel: FooterModel?,
    footer: DetailsFooter?,
) {
    // The body is passed as a lambda, so showDetails is composed only when and where
    // BottomSheetComposables invokes it.
    BottomSheetComposables(
        showLoading = isLoading,
        showNotFound = showNotFound,
        showRetry = showRetry,
        toolbarModel = toolBarModel,
        body = {
            showDetails(
                detailsModel = detailsModel,
                pageType = pageType,
                beforeContentItems = beforeItems,
                separatorHeader = separatorItem,
                afterContentItem = afterItems,
                footerModel = footerModel,
                footer = footer,
            )
        },
    )
}

@Composable
fun showDetails(
    detailsModel: DetailsModel,
    pageType: DetailsSection?,
    beforeContentItems: List<DetailItem>,
    separatorHeader: DetailItem?,
    afterContentItem: List<DetailItem>,
    footerModel: FooterModel?,
    footer: DetailsFooter?,
) {
    // Padding comes before verticalScroll, so the horizontal inset stays fixed while the content
    // scrolls. The lists are drawn with forEach rather than a lazy list, so every item is composed
    // at once.
    Column(
        modifier = Modifier.padding(horizontal = Dimens.spacingL).verticalScroll(rememberScrollState()),
    ) {
        DetailsSummary(
            Modifier.padding(bottom = Dimens.spacingM),
            detailsModel,
        )
        // The divider appears whenever pageType is non-null, even when its title is null and the
        // labeled block below is skipped.
        showDivider(pageType != null)
        // A non-null pageType?.title also proves that pageType is non-null, which lets the next
        // lines read pageType.title and pageType.subtitle directly.
        if (pageType?.title != null) {
            Spacer(
                modifier = Modifier.height(Dimens.spacingM),
            )
            // Because the title is non-null here, the guard in showLabeledText always passes, and
            // the resource label above it is shown upper-cased.
            showLabeledText(
                titleValue = stringResource(2131951853),
                secondaryValue = pageType.title,
                titleBoxValue = pageType.subtitle,
            )
        }
        Spacer(
            modifier = Modifier.height(Dimens.spacingM),
        )
        // The panel uses the background color while its inner blocks use the surface color, so
        // each block reads as a card on the panel. Padding follows background, so the gap falls
        // inside the colored shape.
        Column(
            modifier = Modifier.background(
                color = PassengerAppTheme.colors.background,
                shape = PassengerAppTheme.shapes.medium,
            ).padding(Dimens.spacingM),
        ) {
            // footerModel is drawn inside the before-items card, so its link appears only when
            // beforeContentItems is non-empty.
            showItemsSection(
                itemsList = beforeContentItems,
                footerModel = footerModel,
            )
            // The order is fixed: separator card, then the after-items card, then the footer. Each
            // one adds its own top spacing only when it is present.
            showOptionalItem(item = separatorHeader)
            showListSection(afterContentItem)
            showFooter(footer = footer)
        }
        Spacer(
            modifier = Modifier.height(Dimens.spacingM),
        )
    }
}

@Composable
fun showDivider(show: Boolean) {
    if (show) {
        Divider(color = PassengerAppTheme.colors.divider)
    }
}

@Composable
fun showFooter(footer: DetailsFooter?) {
    // A null footer renders nothing at all, not even the surrounding padding.
    if (footer != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, top = Dimens.spacingXxs, end = Dimens.spacingS, bottom = Dimens.spacingXxs),
        ) {
            // TableCell receives three slot lambdas. Each lambda applies the modifier it is given,
            // so TableCell controls where the icon, subtitle and title are placed.
            TableCell(
                headerModifier = { modifier ->
                    Icon(
                        painter = painterResource(footer.iconRes),
                        contentDescription = null,
                        modifier = modifier.heightIn(max = Dimens.iconSize),
                        tint = Color.Unspecified,
                    )
                },
                subheaderModifier = { modifier ->
                    Text(
                        text = footer.subtitle ?: "",
                        modifier = modifier.padding(horizontal = Dimens.spacingM),
                        color = PassengerAppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.typography.subHead,
                    )
                },
                titleModifier = { modifier ->
                    Text(
                        text = footer.title,
                        modifier = modifier,
                        color = PassengerAppTheme.colors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = PassengerAppTheme.titleTypography.heading1,
                    )
                },
            )
            // Copying to a local val lets the null check smart-cast orderNumber to a non-null
            // String.
            val orderNumber = footer.orderNumber
            if (orderNumber != null) {
                val orderNumberText = stringResource(R.string.orderHistory_label_orderNumber, orderNumber)
                // The order number inside the label is shown in bold
                val annotatedStringBuilder = buildAnnotatedString {
                    append(orderNumberText)
                    // Only the first occurrence of the number is bolded. For example, label "Order
                    // 123" with number "123" gives start 6 and end 9.
                    addStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold,
                        ),
                        start = orderNumberText.indexOf(orderNumber),
                        end = orderNumberText.indexOf(orderNumber) + orderNumber.length,
                    )
                }
                Text(
                    text = annotatedStringBuilder,
                    color = PassengerAppTheme.colors.textSecondary,
                    style = PassengerAppTheme.typography.caption2,
                )
            }
        }
    }
}

@Composable
fun showLabeledText(
    titleValue: String?,
    secondaryValue: String?,
    titleBoxValue: String?
) {
    // Nothing is drawn unless a heading or a subtitle exists, so a title alone is never shown.
    if (secondaryValue != null || titleBoxValue != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.spacingXxs)
        ) {
            if (titleValue != null) {
                Text(
                    text = titleValue.uppercase(),
                    modifier = Modifier.fillMaxWidth(),
                    color = PassengerAppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerAppTheme.typography.caption1,
                )
            }
            if (secondaryValue != null) {
                Text(
                    text = secondaryValue,
                    modifier = Modifier.fillMaxWidth(),
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.titleTypography.heading1,
                )
            }
            if (titleBoxValue != null) {
                Text(
                    text = titleBoxValue,
                    modifier = Modifier.fillMaxWidth(),
                    color = PassengerAppTheme.colors.textPrimary,
                    style = PassengerAppTheme.typography.subHead,
                )
            }
        }
    }
}

@Composable
fun showItemsSection(
    itemsList: List<DetailItem>,
    footerModel: FooterModel?,
) {
    // An empty list hides the whole card, including the footerModel link.
    if (itemsList.isNotEmpty()) {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = PassengerAppTheme.colors.surface, shape = PassengerAppTheme.shapes.medium)
                .padding(Dimens.spacingM),
        ) {
            itemsList.forEach { item ->
                showDetailItem(detailItem = item)
            }
            if (footerModel != null) {
                // The whole Text is clickable, and tapping it calls footerModel.onClick(). The
                // underline is merged onto the subHead style, not swapped in for it.
                Text(
                    text = footerModel.text,
                    modifier = Modifier.clickable(onClick = { footerModel.onClick() }),
                    color = PassengerAppTheme.colors.link,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = PassengerAppTheme.typography.subHead.merge(
                        TextStyle(textDecoration = TextDecoration.Underline)
                    ),
                )
            }
        }
    }
}

@Composable
fun showDetailItem(detailItem: DetailItem) {
    // SpaceBetween spreads the title, value and trailing text across the row. Because the title is
    // weighted, it is measured after the other two, so they keep their width.
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This when is an expression, so it must cover every DetailsRowType. Adding a row type
        // breaks compilation until it gets a color here.
        val titleColor = when (detailItem.type) {
            DetailsRowType.Primary -> PassengerAppTheme.colors.textPrimary
            DetailsRowType.Secondary -> PassengerAppTheme.colors.textSecondary
        }
        // Items without a value still compose an empty value Text, so both spacers and the row
        // layout stay the same.
        val value = if (detailItem is DetailItemWithValue) detailItem.value else ""
        Text(
            text = detailItem.title,
            modifier = Modifier.weight(1f, fill = false),
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PassengerAppTheme.typography.subHead,
        )
        Spacer(modifier = Modifier.width(Dimens.spacingXs))
        Text(
            text = value,
            color = titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = PassengerAppTheme.valueTypography.subHead,
        )
        Spacer(
            modifier = Modifier.width(Dimens.spacingXs),
        )
        // The trailing text has no line limit or overflow setting, unlike the title and value.
        Text(
            text = detailItem.trailingText,
            color = titleColor,
            style = PassengerAppTheme.typography.subHead,
        )
    }
}

@Composable
fun showOptionalItem(item: DetailItem?) {
    if (item != null) {
        // An empty Spacer with 2.dp vertical padding is 4.dp tall in total, which separates this
        // card from the one above.
        Spacer(
            modifier = Modifier.padding(vertical = 2.dp),
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PassengerAppTheme.colors.surface, shape = PassengerAppTheme.shapes.medium)
                .padding(Dimens.spacingM),
            contentAlignment = Alignment.TopStart,
        ) {
            // The separator is drawn with the same row layout as list items, but in its own card.
            showDetailItem(detailItem = item)
        }
    }
}

@Composable
fun showListSection(itemsList: List<DetailItem>) {
    // Like showItemsSection, this skips the card for an empty list, but it never shows a link.
    if (itemsList.isNotEmpty()) {
        Spacer(
            modifier = Modifier.padding(vertical = 2.dp),
        )
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(color = PassengerAppTheme.colors.surface, shape = PassengerAppTheme.shapes.medium)
                .padding(Dimens.spacingM),
        ) {
            itemsList.forEach { item ->
                showDetailItem(detailItem = item)
            }
        }
    }
}
