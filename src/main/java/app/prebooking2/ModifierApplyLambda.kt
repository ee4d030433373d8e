package app.prebooking2

import semantics.SemanticsScope

import constraint.LayoutMeasurer
import constraint.SemanticsHelper

class ModifierApplyLambda(private val layoutContent: LayoutMeasurer) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        SemanticsHelper.setLayoutContent(semantics, layoutContent)
    }
}
