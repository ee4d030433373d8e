package app.cancellationreason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.ui.components.PrimaryButton
import app.ui.components.SelectableButton
import ui.model.PrimaryButtonModel
import app.ui.model.SelectableButtonModel
import domain.cancellationreason.DomainCancellationReasonType

@Composable
fun CancellationReasonListScreen(viewModel: CancellationReasonListViewModel) {
    val reasonItems by viewModel.reasonItems.observeAsState(emptyList())
    val cancellationReasonList: PrimaryButtonModel = PrimaryButtonModel("", null, false, true, true, remember { {} })
    val buttonModel2 by viewModel.reasonItemsState.observeAsState(cancellationReasonList)
    PassengerAppTheme(false) {
        CancellationReasonList(reasonItems, buttonModel2)
    }
}

@Composable
fun CancellationReasonList(list: List<SelectableButtonModel<DomainCancellationReasonType>>, button: PrimaryButtonModel) {
    Column(modifier = Modifier.padding(Dimens.contentPadding)) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.headerSpacing)) {
            Text(
                text = stringResource(2131952476),
                modifier = Modifier.fillMaxWidth(),
                color = PassengerAppTheme.colors.textPrimary,
                style = PassengerAppTheme.typography.heading1
            )
            Spacer(modifier = Modifier.height(Dimens.headerSpacing))
            Text(
                text = stringResource(2131951744),
                modifier = Modifier.fillMaxWidth(),
                color = PassengerAppTheme.colors.textPrimary,
                style = PassengerAppTheme.typography.subHead
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            for (model in list) {
                SelectableButton(Modifier.fillMaxWidth(), model)
            }
        }
        PrimaryButton(Modifier.fillMaxWidth(), button)
    }
}
