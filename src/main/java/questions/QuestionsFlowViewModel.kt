package questions

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.dialog2.BaseViewModel
import kotlinx.coroutines.launch
import questionsnavigation.QuestionsNavigator

/** The questions flow's activity view model: on start it shows the flow's web page (else the [supportPage]). */
class QuestionsFlowViewModel(
    application: Application,
    private val navigator: QuestionsNavigator,
    private val supportPage: suspend () -> String?,
) : BaseViewModel(application) {
    fun onInitialize() {
        viewModelScope.launch { navigator.start(supportPage) }
    }
}
