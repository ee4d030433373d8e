package strings

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** A string resource, in the view model's application. */
fun AndroidViewModel.getString(id: Int): String = getApplication<Application>().getString(id)
