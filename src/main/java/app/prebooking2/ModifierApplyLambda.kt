// Measurer is constraintlayout-compose's internal measuring of a ConstraintLayout, which its semantics hand to the layout inspector.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.prebooking2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope

import androidx.constraintlayout.compose.Measurer as LayoutMeasurer
import androidx.constraintlayout.compose.designInfoProvider

class ModifierApplyLambda(private val layoutContent: LayoutMeasurer) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        semantics.designInfoProvider = layoutContent
    }
}
