/*
 * Supplies the content for an animated switch on a Boolean. For false, it resolves a text style
 * and the ColorScheme read from LocalTypography, then passes them with the label and a padded
 * modifier to a rendering call. For true, it emits a layout node by hand and composes
 * LoadingAnimation inside it. Each branch sits in its own replace group with a distinct key, so
 * flipping the state swaps subtrees rather than reusing one. The node branch keeps a fixed order:
 * start, create or reuse, set measure policy, locals, key hash and modifier, emit children, end.
 */
package app.compose.ui

import C5.LayoutNodeCreator
import androidx.compose.ui.node.ComposeUiNode
import S.L4_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme.ColorScheme
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.TextStyles
import app.theme.TypographyStyles
import app.ui.components.LoadingAnimation
import androidx.compose.ui.Alignment
import androidx.compose.animation.AnimatedContentScope

class AnimatedLabelContent(
    private val label: String
):Function4<AnimatedContentScope,Boolean,Composer,Int,Unit> {

    override fun invoke(
        scope: AnimatedContentScope,
        targetState: Boolean,
        composer: Composer,
        changed: Int
    ) {
        val modifier = Modifier
        if (!targetState){
            // Every startReplaceGroup here is matched by an endReplaceGroup before the branch
            // returns, because unbalanced groups break the composer's group structure.
            composer.startReplaceGroup(1521421237)
            composer.startReplaceGroup(71937340)
            composer.endReplaceGroup()
            val textStyle = TextStyles.textStyleValue(TypographyStyles.defaultTypography.body, composer)
            composer.startReplaceGroup(41216666)
            val colors = composer.consume(LocalTypography) as ColorScheme
            composer.endReplaceGroup()
            L4_2.b(
                label, androidx.compose.foundation.layout.g_2.o(modifier, Dimens.screenPadding),
                colors.textColor(),
                0L, null, null, null, 0L, null, null, 0L,
                2,
                false,
                1,
                0,
                null,
                textStyle,
                composer,
                48,
                3120,
                55288
            )
            composer.endReplaceGroup()
        }else{
            composer.startReplaceGroup(1521821602)
            val balanceState = androidx.compose.foundation.layout.f_2.f(
        androidx.compose.foundation.layout.g_2.o(
                    modifier,
                    Dimens.screenPadding
                ), 2)
            val density =
                F.h_2.e(
                    Alignment.Companion.d,
                    false
                )
            val compositeKeyHash = composer.compoundKeyHash
            val dispatcher = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, balanceState)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>)
                Q3.l_2.c()
            composer.startReusableNode()
            // On first composition the node is created from ComposeUiNode.Constructor; on
            // recomposition the composer moves onto the existing node instead.
            if (composer.inserting)
                composer.createNode(factory)
            else
                composer.useNode()
            N6.a_2.g(composer, density, ComposeUiNode.SetMeasurePolicy)
            N6.a_2.g(composer, dispatcher, ComposeUiNode.SetResolvedCompositionLocals)
            val nodeSetter =
                ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on first insertion or when the remembered value
            // differs, so unchanged recompositions skip the update.
            if ((composer.inserting || composer.rememberedValue() != compositeKeyHash))
                LayoutNodeCreator.a(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    nodeSetter
                )
            N6.a_2.g(composer, materialized, ComposeUiNode.SetModifier)
            // This is emitted between startReusableNode and endNode, so the animation becomes the
            // child of the node created above.
            LoadingAnimation(0L, 8, 0, 0F, composer, 48, 13)
            composer.endNode()
            composer.endReplaceGroup()
        }

    }
}
