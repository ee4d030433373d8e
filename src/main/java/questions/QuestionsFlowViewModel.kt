package questions

import android.app.Application
import app.dialog2.BaseViewModel
import questionsnavigation.QuestionsNavigator

/** The questions flow's activity view model: on start it shows the flow's web page. */
class QuestionsFlowViewModel(
    application: Application,
    private val navigator: QuestionsNavigator,
) : BaseViewModel(application) {
    fun onInitialize() = navigator.start()
}
