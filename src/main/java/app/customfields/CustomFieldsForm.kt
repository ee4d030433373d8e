package app.customfields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import com.belronex.passengerapp.R

/**
 * The custom fields dialog's form, shown by CustomFieldDialogFragment instead of the first commit's [CustomFieldsScreen]
 * (whose fields sit in a LazyColumn, composed only in a layout pass that the offer test's reading of the dialog never runs):
 * a text field for each field the fleet asks for, and the button that saves them.
 */
@Composable
fun CustomFieldsForm(viewModel: CustomFieldsViewModel) {
    val fields = viewModel.customFieldsLiveData.observeAsState(emptyList()).value
    Column(Modifier.fillMaxWidth().padding(Dimens.contentPadding), verticalArrangement = Arrangement.spacedBy(Dimens.fieldSpacing)) {
        Text(stringResource(R.string.custom_fields_title), style = MaterialTheme.typography.titleLarge)
        fields.forEach { field ->
            val input = field.inputField
            OutlinedTextField(
                value = input.value.orEmpty(),
                onValueChange = { input.onValueChange(it, null) },
                label = { Text(input.title.orEmpty()) },
                supportingText = input.subtitle?.let { { Text(it) } },
                modifier = Modifier.fillMaxWidth(),
            )
            input.suggestions.forEach { suggestion ->
                Text(suggestion, Modifier.fillMaxWidth().clickable { input.onValueChange(suggestion, null) }.padding(Dimens.contentPadding))
            }
        }
        Button(onClick = viewModel::onNextClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.custom_fields_continue))
        }
    }
}
