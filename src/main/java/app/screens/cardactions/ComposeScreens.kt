@file:JvmName("ComposeScreens")

package app.screens.cardactions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LiveData
import ui.model.ListItemActionModel
import app.ui.components.ComposeBody

/** Shows the current value of [source], following its changes. */
@Composable
fun showLiveData(source: LiveData<*>) {
    val value by source.observeAsState()
    Text(text = value?.toString().orEmpty())
}

/** An actions sheet's list: each action's row, one under the other. */
@Composable
fun showList(actions: List<ListItemActionModel>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        actions.forEach { action -> ComposeBody(ComposeFunction2(action, 0, 0)) } // the first commit's row call (ComposeFunction2, kind 0: showRow)
    }
}

/** An action's row: its icon and text; tapping it runs the action. */
@Composable
fun showRow(action: ListItemActionModel) {
    Row(Modifier.fillMaxWidth().clickable { action.onClick() }.padding(vertical = 12.dp)) {
        Icon(painterResource(action.icon.resourceId), null)
        Text(action.text, Modifier.padding(start = 16.dp))
    }
}
