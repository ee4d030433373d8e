@file:JvmName("ComposeScreens")

package app.screens.cardactions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData

/** Shows the current value of [source], following its changes. */
@Composable
fun showLiveData(source: LiveData<*>) {
    val value by source.observeAsState()
    Text(text = value?.toString().orEmpty())
}
