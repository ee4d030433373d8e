/*
 * Shows a full-screen payment-method picker whose status and method list come from the ui state of
 * CardScanViewModel. PaymentSheet collects that state, re-runs the plugin check on every resume
 * through OnLifecycleEvent, and passes its callbacks down to ModalBottomSheetHost, which switches
 * between loading, content and error views. In the content state, PaymentMethodList splits the
 * methods into available and unavailable groups and lays them out as one flat list of rows.
 * buildRows turns each method into a selectable row, marked when its id matches the current
 * selection. Tapping a method that fails isAvailable opens UnavailableServiceDialog instead of
 * reporting the choice.
 */
package app.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import components.ErrorView
import components.LoadingIndicator
import components.SheetRowItem
import display.getHint
import display.getLogo
import display.getPaymentName
import display.getSubText
import display.isAvailable
import display.isUnavailable
import icons.getIcon
import models.ItemIcon
import models.OptionItem
import models.SectionHeader
import payment.PaymentMethod
import payment.PaymentMethodType
import sheetrows.ActionRow
import sheetrows.SelectableRow
import sheetrows.SheetRow
import texts.textOf
import theme.AppTheme
import theme.SpacingMedium

@Composable
fun PaymentSheet(
    selectedMethod: PaymentMethod?,
    onPaymentSelected: (PaymentMethod?) -> Unit,
    onDismiss: () -> Unit
) {
    val viewModel: CardScanViewModel = viewModel()
    // Passes a predicate that accepts only methods whose type is WECHAT_H5 or ALIPAY_H5.
    viewModel.setFilter { method ->
        method.type == PaymentMethodType.WECHAT_H5 ||
                method.type == PaymentMethodType.ALIPAY_H5
    }
    val paymentState by viewModel.uiState.collectAsState()
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            // Runs each time the host lifecycle reaches ON_RESUME. Because a newly added observer
            // is replayed the events up to the current state, this includes an owner that is
            // already resumed.
            viewModel.checkPlugins()
        }
    }
    // Holds the last method tapped, so the retry button of the dialog can report that same method.
    var showSelectedMethod by remember { mutableStateOf<PaymentMethod?>(null) }
    // Becomes true only when a tapped method fails isAvailable, and the dialog is composed while
    // it stays true.
    var showWeChatErrorDialog by remember { mutableStateOf(false) }
    if (showWeChatErrorDialog) {
        // Cancel reports null as the selection. Retry runs checkPlugins and then reports the
        // remembered method, even though that method failed isAvailable when it was tapped.
        UnavailableServiceDialog(
            onCancel = { onPaymentSelected(null) },
            onRetry = { viewModel.checkPlugins(); onPaymentSelected(showSelectedMethod) },
            title = stringResource(R.string.unavailable_service),
            message = stringResource(R.string.wechat_unavailable)
        )
    }

    // Status and method list are read from the same collected state value, so they always describe
    // one snapshot.
    ModalBottomSheetHost(
        state = paymentState.status,
        paymentMethods = paymentState.paymentMethods,
        selectedMethod = selectedMethod,
        onMethodSelected = { method ->
            showSelectedMethod = method
            if (method.isAvailable()) {
                // Available methods are reported at once. Any other method is already stored in
                // showSelectedMethod before the dialog opens.
                onPaymentSelected(method)
            } else {
                showWeChatErrorDialog = true
            }
        },
        onCancel = { viewModel.removeHint() },
        onDismiss = onDismiss
    )
}

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Both values are wrapped in rememberUpdatedState, so the observer, which is created once per
    // owner, always calls the latest onEvent lambda without being registered again.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // The observer is registered again only when the lifecycle owner changes
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycle.addObserver(observer)
        // DisposableEffect must return a DisposableEffectResult. ObserverDisposer is built from
        // the same lifecycle and observer that were just added.
        ObserverDisposer(lifecycle, observer)
    }
}

@Composable
fun UnavailableServiceDialog(
    onCancel: () -> Unit,
    onRetry: () -> Unit,
    title: String,
    message: String
) {
    // Tapping outside the dialog or pressing back is handled like the Cancel button.
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = {
            TextButton(onClick = onRetry) {
                Text(stringResource(R.string.retry))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = message) }
    )
}

@Composable
fun ModalBottomSheetHost(
    state: SheetStatus,
    paymentMethods: List<PaymentMethod>,
    selectedMethod: PaymentMethod?,
    onMethodSelected: (PaymentMethod) -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) {
    // Setting usePlatformDefaultWidth to false lets the Surface span the full window width instead
    // of the platform dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize()) {
            // The lambda parameter shadows the outer state, so during a transition each outgoing
            // and incoming view renders the status it was created for.
            AnimatedContent(targetState = state, label = "") { state ->
                when (state) {
                    SheetStatus.Loading -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            LoadingIndicator()
                        }
                    }

                    SheetStatus.Content -> {
                        Column(modifier = Modifier.padding(SpacingMedium)) {
                            Text(
                                text = stringResource(R.string.payment_processing_hint),
                                modifier = Modifier,
                                style = AppTheme.typography.subtitle
                            )
                            Spacer(modifier = Modifier.height(SpacingMedium))
                            PaymentMethodList(
                                items = paymentMethods,
                                selected = selectedMethod,
                                onSelect = onMethodSelected,
                                onCancel = onCancel
                            )
                        }
                    }

                    SheetStatus.Error -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            ErrorView()
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun PaymentMethodList(
    modifier: Modifier = Modifier,
    items: List<PaymentMethod>,
    selected: PaymentMethod?,
    onSelect: (PaymentMethod) -> Unit,
    onCancel: () -> Unit
) {
    // The Column scrolls, so long method lists stay reachable inside the fixed-size Surface.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        // filterTo(ArrayList()) is used because buildRows takes an ArrayList.
        val availableList = items.filterTo(ArrayList()) { it.isAvailable() }
        val unAvailableList = items.filterTo(ArrayList()) { it.isUnavailable() }
        // The rows go in this order: header, available methods, cancel action, then the second
        // header only if unavailable methods exist, then those methods. For example, two available
        // methods and one unavailable method give six rows.
        val rows = mutableListOf<SheetRow>().apply {
            add(
                SectionHeader(
                    title = stringResource(R.string.pay_methods),
                    subtitle = stringResource(R.string.homepage_scan),
                )
            )
            addAll(buildRows(availableList, selected, onSelect))
            add(ActionRow(textOf(stringResource(R.string.cancel)), R.drawable.icon_close, onCancel))
            if (unAvailableList.isNotEmpty()) {
                add(SectionHeader(title = stringResource(R.string.unavailable_payment_methods), subtitle = null))
            }
            addAll(buildRows(unAvailableList, selected, onSelect))
        }
        // Each row gets its list position as topStart, so the first header receives 0.
        rows.forEachIndexed { index, it ->
            SheetRowItem(
                modifier = Modifier.fillMaxWidth(),
                row = it,
                topStart = index,
            )
        }
    }
}

@Composable
fun buildRows(
    availableList: ArrayList<PaymentMethod>,
    selected: PaymentMethod?,
    onSelect: (PaymentMethod) -> Unit
): ArrayList<SelectableRow> {
    // The context is read once and reused for every name, subtitle, logo and hint lookup.
    val context = LocalContext.current
    // Each method maps to one row, in input order. A row is marked selected when its id equals
    // selected?.id, so a null selection marks no row. Each onClick captures its own method and
    // passes it to onSelect.
    val rows = ArrayList(availableList.map {
        SelectableRow(
            OptionItem(
                tag = it.id,
                iconModel = ItemIcon(it.getIcon()),
                title = it.getPaymentName(context),
                subtitle = it.getSubText(context),
                logoModel = it.getLogo(context),
                hint = it.getHint(context),
                onClick = { onSelect.invoke(it) },
            ),
            it.id == selected?.id
        )
    })
    return rows
}
