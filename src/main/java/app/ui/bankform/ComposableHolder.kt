/*
 * Exposes one shared, untracked composable lambda wrapping IconContent as a static field.
 */
package app.ui.bankform

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableHolder {
    @JvmField
    val contentLambda: ComposableLambda = composableLambdaInstance(-133688029, false, IconContent)
}
