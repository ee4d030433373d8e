/*
 * Builds the payment-method selection screen from the view model's loading, empty and refreshing
 * flags and its UI state. The filtered card list goes into a toolbar scaffold, and a bottom sheet
 * opens while the UI state's add-card dialog flag is set. In the list, a row click writes the
 * removal actions, the card number and a visibility flag into three shared states, and a
 * confirmation sheet reads them.
 */
@file:JvmName("PaymentMethodsListScreenKt")

package app.booking.paymentmethodlist

import app.R
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.bottomsheet.BottomSheet
import app.ui.components.AnimatedBottomSheet
import app.ui.components.CustomBottomSheetAction
import app.ui.components.LoadingPrimaryButton
import app.ui.components.PrimaryButton
import app.ui.components.ToolbarScaffold
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel
import app.ui.model.ActionableTextModel
import app.ui.model.IconModel
import app.ui.util.getStringFromOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Lays out the title, a thin grey divider, the message and then one full-width button per action,
 * in list order. isPrimary picks PrimaryButton; every other action gets LoadingPrimaryButton, and
 * each button's click calls its action's buttonClick.
 */
@Composable
fun PaymentMethodSection(
  title: String,
  message: AnnotatedString,
  list: List<CustomBottomSheetAction>
) {
  Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.sectionSpacing)
  ) {
    Text(
      title,
      color = PassengerAppTheme.colors.textPrimary,
      style = PassengerAppTheme.typography.subHead
    )
    // Divider between the title and the message
    Spacer(
      Modifier.padding(vertical = Dimens.sectionSpacing)
        .height(1.dp)
        .fillMaxWidth()
        .background(Color.LightGray, RectangleShape)
    )
    Text(
      message,
      color = PassengerAppTheme.colors.textPrimary,
      style = PassengerAppTheme.typography.body
    )
    Spacer(Modifier.height(Dimens.buttonsTopSpacing))
    Column(Modifier.fillMaxWidth()) {
      list.forEach { action ->
        if (action.isPrimary) {
          PrimaryButton(
            Modifier.fillMaxWidth()
              .padding(Dimens.buttonPadding),
            PrimaryButtonModel(
              action.bottomSheetButtonText,
              onClick = { action.buttonClick() }
            )
          )
        } else {
          LoadingPrimaryButton(
            Modifier.fillMaxWidth()
              .padding(Dimens.buttonPadding),
            PrimaryButtonModel(
              action.bottomSheetButtonText,
              onClick = { action.buttonClick() }
            )
          )
        }
      }
    }
  }
}

/**
 * Edit mode lives only in this composable and changes only through the toolbar action.
 */
@Composable
internal fun PaymentMethodsListScreen(
  paymentMethodListViewModel: PaymentMethodListBaseViewModel
) {
  // Each LiveData flag reads false until its first value arrives.
  val isLoading by paymentMethodListViewModel.isLoadingLive.observeAsState(false)
  val isEmpty by paymentMethodListViewModel.isEmptyLive.observeAsState(false)
  val isRefreshing by paymentMethodListViewModel.isRefreshingLive.observeAsState(false)
  val bVState by paymentMethodListViewModel.uiState.collectAsState()
  var isEditMode by remember { mutableStateOf(false) }
  // Keyed on the dialog flag, so the state is rebuilt with the new value whenever the flag changes
  // and the sheet follows the UI state.
  val isShowBottomSheet by remember(bVState.likumaAddCardModel.isLikumaAddCardDialogShow) {
    mutableStateOf(bVState.likumaAddCardModel.isLikumaAddCardDialogShow)
  }

  val title = stringResource(R.string.select_card)
  val closeClick = paymentMethodListViewModel::requestDismiss

  val backButtonModel = IconModel(
    R.drawable.ic_back,
    onClick = closeClick
  )

  // In edit mode the label is the refreshing string; otherwise it is the refresh string.
  val refreshButtonText = if (isEditMode) {
    paymentMethodListViewModel.getStringFromOwner(R.string.facilities_refreshing)
  } else {
    paymentMethodListViewModel.getStringFromOwner(R.string.common_refresh)
  }

  val buttonActionText = ActionableTextModel(
    text = refreshButtonText,
    onClick = { isEditMode = !isEditMode },
    enabled = true
  )

  val toolbar = ToolbarModel(
    title = title,
    toolbarNavigationIconModel = backButtonModel,
    toolbarAction = buttonActionText
  )
  PassengerAppTheme(false) {
    // isEditMode passes through the scaffold as isEnabled, into the list as isLoading, and reaches
    // each row as isSelected. Only PaymentMethodListItem entries are kept.
    PaymentMethodsScaffold(
      isEditMode,
      isLoading,
      isEmpty,
      isRefreshing,
      toolbar,
      bVState.paymentMethodList.filterIsInstance<PaymentMethodListItem>()
    )

    if (isShowBottomSheet) {
      // selectedItemFunc is remembered per view-model instance, so recomposition keeps the same
      // callback, and rememberUpdatedState lets the content read the latest UI state.
      BottomSheet(
        remember(paymentMethodListViewModel) { selectedItemFunc(paymentMethodListViewModel) },
        false
      ) {
        PaymentMethodBottomSheetContent(
          paymentMethodListViewModel, androidx.compose.runtime.rememberUpdatedState(bVState)
        )
      }
    }
  }
}

/**
 * Passes isVisible to ToolbarScaffold as its isEmpty and draws the card list as the body.
 */
@Composable
internal fun PaymentMethodsScaffold(
  isEnabled: Boolean,
  isLoading: Boolean,
  isVisible: Boolean,
  isRefreshing: Boolean,
  toolbarModel: ToolbarModel,
  list: List<PaymentMethodListItem>
) {
  ToolbarScaffold(
    isLoading = isLoading,
    isEmpty = isVisible,
    isRefreshing = isRefreshing,
    toolbarModel = toolbarModel,
    horizontalPadding = Dimens.screenPadding
  ) {
    PaymentMethodsList(list, isEnabled)
  }
}


/**
 * Three remembered states link the rows to the confirmation sheet: a row click fills the actions
 * and the card number and sets the flag, and the sheet reads all three. They last as long as this
 * composable, so a selection stays until the next click overwrites it.
 */
@Composable
internal fun PaymentMethodsList(
  paymentMethods: List<PaymentMethodListItem>,
  isLoading: Boolean
) {
  val title = stringResource(R.string.please_confirm_removal)
  val confirmButtonText = stringResource(R.string.delete)
  val cardNumberStringSelected = remember { mutableStateOf("") }
  val showBottomSheet = remember { mutableStateOf(false) }
  val paymentMethodsListAction =
    remember { mutableStateOf<List<CustomBottomSheetAction>>(emptyList()) }
  Box(Modifier.fillMaxSize()) {
    // Every item builds a new renderer over the shared states and calls it at once; all rows share
    // one null content type.
    LazyColumn(
      modifier = Modifier.align(Alignment.TopCenter),
      content = {
        items(
          paymentMethods.size,
          contentType = PaymentMethodIndexLookup(paymentMethods),
          itemContent = { index -> PaymentMethodItemRenderer(
            paymentMethods,
            isLoading,
            confirmButtonText,
            title,
            showBottomSheet,
            paymentMethodsListAction,
            cardNumberStringSelected
          )(this, index) }
        )
      }
    )

    // Visibility follows the shared flag that a row click sets to true.
    AnimatedBottomSheet(
      Modifier.fillMaxSize(),
      showBottomSheet.value,
      false
    ) {
      // Uses the same resource as the outer title and shadows it inside the sheet.
      val title = stringResource(R.string.please_confirm_removal)
      val cardNumber = cardNumberStringSelected.value
      val cardMessage = stringResource(R.string.cardMessage, cardNumber)
      // The bold span starts at the first occurrence of the card number in the formatted text. For
      // example, if the text were "Remove 1234?" and the number were "1234", indexOf is 7 and the
      // span covers 7 until 11.
      val indexOf = cardMessage.indexOf(cardNumber)
      val highLighted =
        listOf(
          AnnotatedString.Range(
            SpanStyle(fontWeight = FontWeight.Bold),
            indexOf,
            indexOf + cardNumber.length
          )
        )
      val message = AnnotatedString(
        cardMessage,
        spanStyles = highLighted
      )
      // The sheet's buttons are the actions stored by the last row click.
      PaymentMethodSection(
        title,
        message,
        paymentMethodsListAction.value
      )
    }
  }
}
