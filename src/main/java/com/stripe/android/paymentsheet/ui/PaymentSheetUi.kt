package com.stripe.android.paymentsheet.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/** A checkbox showing [checked] (not changed from here: the row has no callback) with its [text]. */
@Composable
fun CheckboxRow(text: String, checked: Boolean, enabled: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(text = text)
    }
}
