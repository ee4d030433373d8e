package settings

import androidx.fragment.app.FragmentActivity
import app.lifecycle.tracking.ActivityTracker
import com.belronex.passengerapp.R

/** The settings screen's step in its activity: the default tip (as questionsnavigation.QuestionsNavigator does the questions'). */
class SettingsNavigator(private val contextProvider: ActivityTracker) {
    fun start() {
        val activity = contextProvider.getCurrentActivity() as? FragmentActivity ?: return
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, DefaultTipFragment::class.java, null).commit()
    }
}
