package app.extensions

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.belronex.passengerapp.R

/** The navigation of the activity's booking sheet (its nav_host_fragment), or null when it has none. */
fun Activity?.findNavController(): NavController? =
    this?.let { runCatching { Navigation.findNavController(it, R.id.nav_host_fragment) }.getOrNull() }
