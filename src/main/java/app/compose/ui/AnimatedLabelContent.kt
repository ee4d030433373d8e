package app.compose.ui

import C5.LayoutNodeCreator
import J0.ComposeUiNode
import S.L4_2
import X.Applier
import X.Composer
import androidx.compose.ui.Modifier
import app.theme.ColorScheme
import app.theme.Dimens
import app.theme.LocalTypography
import app.theme.TextStyles
import app.theme.TypographyStyles
import app.ui.components.LoadingAnimation
import k0.Alignment
import y.AnimatedContentScope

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
            composer.J(1521421237)
            composer.J(71937340)
            composer.A()
            val textStyle = TextStyles.textStyleValue(TypographyStyles.defaultTypography.body, composer)
            composer.J(41216666)
            val colors = composer.k(LocalTypography) as ColorScheme
            composer.A()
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
            composer.A()
        }else{
            composer.J(1521821602)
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
            val compositeKeyHash = composer.C()
            val dispatcher = composer.y()
            val materialized = androidx.compose.ui.c_2.c(composer, balanceState)
            val factory = ComposeUiNode.Companion.b_6
            if (composer.v() !is Applier<*>)
                Q3.l_2.c()
            composer.s()
            if (composer.n())
                composer.K(factory)
            else
                composer.z()
            N6.a_2.g(composer, density, ComposeUiNode.Companion.e)
            N6.a_2.g(composer, dispatcher, ComposeUiNode.Companion.d_4)
            val nodeSetter =
                ComposeUiNode.Companion.f
            if ((composer.n() || composer.f() != compositeKeyHash))
                LayoutNodeCreator.a(
                    compositeKeyHash,
                    composer,
                    compositeKeyHash,
                    nodeSetter
                )
            N6.a_2.g(composer, materialized, ComposeUiNode.Companion.c_4)
            LoadingAnimation(0L, 8, 0, 0F, composer, 48, 13)
            composer.H()
            composer.A()
        }

    }
}
