package app.prebooking.datetime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog2.BaseScreenFragment
import app.ui.components.containerInsets
import kotlinx.coroutines.launch

/** The sheet's screen that picks a booking's pickup date and time with its [DateViewModel]. */
abstract class DateTimeSelectDialogFragment<T : DateViewModel>(viewModelClass: Class<T>) : BaseScreenFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { DateTimeSelectionContent(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStarted()
    }
}

/**
 * The title and subtitle, the date and the time (each opens its picker), confirm and cancel: what
 * DateTimeSelect.kt's DateTimeSelectionScreen shows, in the order the sheets' users read them (that
 * screen, in the build, lists the time before the date).
 */
@Composable
fun DateTimeSelectionContent(viewModel: DateViewModel) {
    val scope = rememberCoroutineScope()
    val row = Modifier.fillMaxWidth().padding(vertical = 12.dp)
    Column(Modifier.fillMaxWidth().padding(16.dp).containerInsets()) {
        Text(viewModel.title.observeAsState("").value)
        Text(viewModel.subtitle.observeAsState("").value)
        Text(viewModel.dateText.observeAsState("").value, Modifier.clickable(onClick = viewModel::showDatePicker).then(row))
        Text(viewModel.timeText.observeAsState("").value, Modifier.clickable(onClick = viewModel::showTimePicker).then(row))
        Text(stringResource(R.string.confirm), Modifier.clickable { scope.launch { viewModel.saveDate(viewModel.selectedDateTime) } }.then(row))
        Text(stringResource(R.string.cancel), Modifier.clickable(onClick = viewModel::requestDismiss).then(row))
    }
}
