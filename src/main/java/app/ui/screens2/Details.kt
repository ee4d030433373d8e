package app.ui.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A details card: its four lines of text one under the other, the [first] as its heading. */
@Composable
fun DetailCard(modifier: Modifier, first: String, second: String, third: String, fourth: String) {
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(text = first, style = MaterialTheme.typography.subtitle1)
            Text(text = second)
            Text(text = third)
            Text(text = fourth)
        }
    }
}

/** A details row: its [label] and its [value] beside it. */
@Composable
fun DetailRow(label: String, value: String, item: details.DetailsModel.Entry) {
    androidx.compose.foundation.layout.Row(Modifier.fillMaxWidth()) {
        Text(text = label, modifier = Modifier.weight(1f))
        Text(text = value)
    }
}
