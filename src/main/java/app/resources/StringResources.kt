package app.resources

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel

/** The string [id] formatted with [args], or "" where it can't be had. */
fun AndroidViewModel.getStringOrEmpty(@StringRes id: Int, vararg args: Any): String =
    runCatching { getApplication<Application>().getString(id, *args) }.getOrDefault("")

/** The string [id]. */
fun AndroidViewModel.stringResource(@StringRes id: Int): String =
    getApplication<Application>().getString(id)
