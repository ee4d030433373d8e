package app.caltarix.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.dialog2.BaseFragment
import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.model.InputFieldModel
import ui.model.PrimaryButtonModel
import ui.model.ToolbarModel

/** The flight info sheet's Hilt-style base: injected when attached; shows the flight info form of its view model. */
abstract class BaseCaltaRixFragment<T : CaltaRixViewModel>(viewModelClass: Class<T>) :
    BaseFragment<T>(viewModelClass), GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this is OfferCaltaRixFragment) (generatedComponent() as CaltaRixInjector).inject(this)
    }

    override fun getTheme(): Int = themeResId

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply { setContent { CaltaRixContent(viewModel) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onStarted()
    }
}

interface CaltaRixInjector {
    fun inject(fragment: OfferCaltaRixFragment)
}

/** The flight info form (for CaltaRixScreenKt, built on ConstraintLayout's Compose helpers, not served): title, fields, send. */
@Composable
fun CaltaRixContent(viewModel: CaltaRixViewModel) {
    val toolbar = viewModel.dialogLiveData.observeAsState(ToolbarModel())
    val send = viewModel.sendButtonState.observeAsState(PrimaryButtonModel(title = "", onClick = {}))
    Column(Modifier.padding(16.dp)) {
        toolbar.value.title?.let { Text(it, style = MaterialTheme.typography.titleLarge) }
        toolbar.value.subtitle?.let { Text(it) }
        toolbar.value.toolbarAction?.let { action -> Button(onClick = action.onClick) { Text(action.text) } }
        FlightField(viewModel.departureAirportState.value)
        FlightField(viewModel.flightNumberState.value)
        FlightField(viewModel.notesState.value)
        Button(onClick = send.value.onClick, enabled = send.value.isEnabled) { Text(send.value.title) }
    }
}

@Composable
private fun FlightField(model: InputFieldModel) {
    TextField(
        value = model.value.orEmpty(),
        onValueChange = { model.onValueChange(it, model.tag) },
        label = { model.hint?.let { Text(it) } },
    )
}
