/*
 * Renders two parts of a sheet by driving a Composer directly: a header whose spacing depends on
 * whether a title is present, and a full-width button. Each function first folds its arguments'
 * change checks into a dirty bit mask. It takes the c.w() branch instead of drawing when every
 * argument reads as unchanged and c.t() holds. Cached values are read back from the composer and
 * rebuilt only when their slot is Composer.Empty or their source argument changed. Both functions
 * end by giving the composer a lambda that reruns them with the same arguments.
 */
package app.pickup.ui

import F.i0_2
import F.q_2
import F.s_2
import H0.L_2
import S.L4_2
import S.m_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.runtime.State
import X.H1_2
import X.K0_2
import X.Q0_2
import androidx.compose.runtime.Composer
import X.u1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens
import app.ui.components.DragHandle
import app.ui.components.ExpandableContent
import r0.Y0_2

/**
 * changed carries three bits per argument: modifier in bits 1-3, title in 4-6 and onAnimationEnd
 * in 7-9; any slot the caller left at zero is filled in here from c.I or c.l.
 */
fun SheetHeader(
    changed: Int,
    composer: Composer,
    modifier: Modifier,
    title: String?,
    onAnimationEnd: () -> Unit,
) {
    val c = composer.q(1125778694)
    // A slot gets its higher value when the check returns true, so a title for which c.I returns
    // true adds 32 and otherwise adds 16.
    val dirtyModifier = if ((changed and 6) == 0) {
        (if (c.I(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    val dirtyTitle = if ((dirtyModifier and 48) == 0) {
        dirtyModifier or if (c.I(title)) 32 else 16
    } else {
        dirtyModifier
    }
    val dirty = dirtyTitle or if ((dirtyTitle and 384) == 0) {
        if (c.l(onAnimationEnd)) {
            256
        } else {
            128
        }
    } else {
        dirtyTitle
    }
    // 147 keeps bit 0 and the low bit of each slot, and 146 is reached only when the slots hold 2,
    // 16 and 128. A title that added 32 gives 130 instead, and the body runs.
    if ((dirty and 147) == 146 && c.t()) {
        c.w()
    } else {
        val companion = Modifier
        c.J(-58457587)
        // The expanded flag is rebuilt from the title only when the title slot reads 32 or nothing
        // is cached yet. A title going from empty to text therefore flips it to true.
        val titleChanged = (dirty and 0x70) == 32
        var value = c.f()
        if (titleChanged || value == Composer.Empty) {
            value = u1_2.e(!title.isNullOrEmpty(), H1_2.a)
            c.B(value)
        }
        val isExpandedState: State<Boolean> = value as MutableState<Boolean>
        c.T(false)
        val measurePolicy: s_2 = q_2.a(F.d_2.c, k0.b_2.a_2.m, c, 0)
        val keyHash: Int = c.P
        val compositionContext: K0_2 = c.P()
        val modifier1 = androidx.compose.ui.c_2
            .c(c, modifier)
        val createNode = J0.g_2.a_2.b_6
        c.s()
        if (c.O) {
            c.K(createNode)
        } else {
            c.z()
        }
        N6.a_2.g(c, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(c, compositionContext, J0.g_2.a_2.d_4)
        val setter = J0.g_2.a_2.f
        // The key hash setter runs only on the c.O branch or when the value read back differs from
        // keyHash.
        if (c.O || c.f() != keyHash) {
            m_2.c(keyHash, c, keyHash, setter)
        }
        N6.a_2.g(c, modifier1, J0.g_2.a_2.c_4)
        // Masking with 896 keeps onAnimationEnd's bits 7-9, which match ExpandableContent's third
        // argument, so its change state passes through unshifted.
        ExpandableContent(
            null,
            isExpandedState.value,
            onAnimationEnd,
            f0.c_2.c(
                -1512328535,
                TitleContentLambda(
                    title
                ), c
            ),
            c,
            dirty and 896 or 3072,
            1
        )
        // A false flag, as for a null or empty title, selects collapsedSpacing; any other title
        // selects expandedSpacing.
        if (isExpandedState.value) {
            c.J(-1807601556)
            i0_2.c(
                c,
                androidx.compose.foundation.layout.g_2.e(companion, Dimens.expandedSpacing)
            )
            c.T(false)
        } else {
            c.J(-1807521266)
            i0_2.c(
                c,
                androidx.compose.foundation.layout.g_2.e(companion, Dimens.collapsedSpacing)
            )
            c.T(false)
        }
        DragHandle(
            androidx.compose.ui.platform.j_2.a(
                androidx.compose.foundation.layout.g_2.d(
                    companion,
                    1.0f
                ),
                "dragHandle"
            ),
            c,
            6
        )
        i0_2.c(c, androidx.compose.foundation.layout.g_2.e(companion, Dimens.sectionSpacing))
        c.T(true)
    }
    // ComposeTextLambda gets the original arguments and the incoming changed, not dirty, and is
    // stored only when c.V() returns non-null.
    val scopeUpdate: Q0_2? = c.V()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeTextLambda(modifier, title, onAnimationEnd, changed, 0)
    }
}

fun WhereToButton(
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val c = composer.q(-1792401924)
    val dirty = if ((changed and 6) == 0) {
        (if (c.l(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    // onClick owns bits 1-3, so 2 here means bit 0 is clear and onClick reads as unchanged.
    if ((dirty and 3) == 2 && c.t()) {
        c.w()
    } else {
        val companion = Modifier
        c.J(-1639344113)
        var value = c.f()
        val emptyMarker = Composer.Empty
        // The Boolean callback does nothing and is created only once, while the slot is still
        // Composer.Empty.
        if (value == emptyMarker) {
            value =
                { it: Boolean -> }
            c.B(value)
        }
        val function1 = value as Function1<Boolean, Unit>
        c.T(false)
        val buttonModifier = androidx.compose.foundation.layout.g_2.d(
            androidx.compose.ui.platform.j_2.a(
                Q0.n_2.a(
                    companion,
                    false,
                    function1
                ), "where_to_button"
            ), 1.0f
        )
        val padding = Dimens.contentPadding
        val backgroundModifier = N6.a_2.c(
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.f_2.h(
                    buttonModifier, padding, 0.0f, 2
                ), AppTheme.colors(c).background(), Y0_2.a
            ), AppTheme.shapes(c).buttonShape
        )
        c.J(-1639335143)
        // The click wrapper is rebuilt when onClick's slot reads 4; otherwise the cached wrapper
        // is reused.
        val clickChanged = (dirty and 0xe) == 4
        var value2 = c.f()
        if (clickChanged || value2 == emptyMarker) {
            value2 = { onClick.invoke() }
            c.B(value2)
        }
        val function = value2 as () -> Unit
        c.T(false)
        val contentModifier = androidx.compose.foundation.layout.f_2.f(
            A.m_2.a(
                androidx.compose.foundation.f_2.b(
                    backgroundModifier,
                    false,
                    null,
                    null,
                    function,
                    7
                ), 1, AppTheme.colors(c).border(), AppTheme.shapes(c).buttonShape
            ), padding
        )
        val measurePolicy: L_2 = F.h_2.e(k0.b_2.a_2.d, false)
        val keyHash: Int = c.P
        val compositionContext: K0_2 = c.P()
        val modifier3 = androidx.compose.ui.c_2.c(
            c,
            contentModifier
        )
        val createNode = J0.g_2.a_2.b_6
        c.s()
        if (c.O) {
            c.K(createNode)
        } else {
            c.z()
        }
        N6.a_2.g(c, measurePolicy, J0.g_2.a_2.e)
        N6.a_2.g(c, compositionContext, J0.g_2.a_2.d_4)
        val setter = J0.g_2.a_2.f
        if (c.O || c.f() != keyHash) {
            m_2.c(keyHash, c, keyHash, setter)
        }
        N6.a_2.g(c, modifier3, J0.g_2.a_2.c_4)
        // The label text from i0_2.k is drawn in the primary text colour with the buttonLabel
        // style.
        val text = i0_2.k(
            2131952345,
            c
        )
        // value unused
        AppTheme.typography(c)
        val style: TextStyle = AppTypography.standard.buttonLabel
        L4_2.b(
            text,
            null,
            AppTheme.textColors(c).primary(),
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            c,
            0,
            0,
            65530
        )
        c.T(true)
    }
    // ComposeScreenLambda gets onClick and the incoming changed value.
    val scopeUpdate: Q0_2? = c.V()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeScreenLambda(onClick, changed)
    }
}
