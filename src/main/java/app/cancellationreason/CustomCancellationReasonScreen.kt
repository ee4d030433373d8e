package app.cancellationreason

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Dimens
import app.theme.PassengerAppTheme
import app.theme.PassengerAppTypography
import app.ui.components.InputFieldView
import app.ui.components.PrimaryButton
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import app.ui.theme.ColorSchemeLocal
import app.ui.TextCompose

@Composable
fun ReasonScreenContent(
    inputField: InputFieldModel,
    primaryButton: PrimaryButtonModel,
) {
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier.padding(Dimens.dimen21.dp),
        horizontalAlignment = Alignment.Start
    ) {
        TextCompose(
            text = stringResource(R.string.reason_header),
            style = PassengerAppTypography.heading4,
            color = ColorSchemeLocal.current.textPrimary,
            modifier= Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(Dimens.dimen28.dp))
        TextCompose(
            text = stringResource(R.string.reason_description),
            color = ColorSchemeLocal.current.textPrimary,
            style = PassengerAppTypography.bodyText,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(Dimens.dimen46.dp))

        InputFieldView.showInputField(
            model = inputField,
            modifier= Modifier.heightIn(max = 128.dp).fillMaxWidth(),
            focusRequester = focusRequester
        )

        Spacer(modifier = Modifier.height(Dimens.dimen46.dp))

        PrimaryButton(model = primaryButton,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun CustomCancellationReasonScreen (
    viewModel: CustomCancellationReasonViewModel
) {

    val inputField by viewModel.uiState

     val primaryButton by viewModel.isLoading.observeAsState(PrimaryButtonModel(
        title = "",
        onClick = {}
    ))

    PassengerAppTheme {
        ReasonScreenContent(
            inputField = inputField,
            primaryButton = primaryButton,
        )
    }
}
