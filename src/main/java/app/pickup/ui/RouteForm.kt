/*
 * Lays out the route editing screen as a column. It holds a spaced toolbar whose icon calls
 * onToolbarIconClick, then the pickup, via and destination fields, then an address list. An
 * attribution image is added only when requested. Change bits for seven arguments are folded into
 * dirty before anything is drawn. Part of dirty is shifted on to RouteFields, and a rerun lambda
 * with the same arguments is registered at the end.
 */
package app.pickup.ui

import A.h0_2
import F.i0_2
import F.q_2
import F.s_2
import F.t_2
import F.v_2
import K0.l1_2
import S.m_2
import X.K0_2
import X.Q0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.address.ui.AddressViewComposable
import app.theme.Dimens
import app.ui.components.RouteFields
import app.ui.components.Toolbar
import app.ui.model.IconModel
import app.ui.model.CellModel
import ui.model.ToolbarModel

fun RouteForm(
    modifier: Modifier,
    list: List<Any>?,
    pickup: CellModel,
    vias: List<CellModel>,
    destination: CellModel,
    showPoweredBy: Boolean,
    onToolbarIconClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val c = composer.q(-1867451117)
    val dirtyModifier = if ((changed and 6) == 0) (if (c.I(modifier)) 4 else 2) or changed else changed
    val dirtyList = if ((dirtyModifier and 48) == 0) dirtyModifier or if (c.l(list)) 32 else 16 else dirtyModifier
    // Each argument takes a three-bit slot in order, from modifier at bits 1-3 to
    // onToolbarIconClick at 19-21, with the higher value set when c.l or c.c returns true.
    val dirtyPickup = dirtyList or if ((384 and dirtyList) == 0) {
        if (c.l(pickup)) {
            256
        } else {
            128
        }
    } else {
        dirtyList
    }
    val dirtyVias = dirtyPickup or if ((3072 and dirtyPickup) == 0) {
        if (c.l(vias)) {
            2048
        } else {
            1024
        }
    } else {
        dirtyPickup
    }
    val dirtyDestination = dirtyVias or if ((24576 and dirtyVias) == 0) {
        if (c.l(destination)) {
            16384
        } else {
            8192
        }
    } else {
        dirtyVias
    }
    val dirtyPoweredBy = dirtyDestination or if ((dirtyDestination and 196608) == 0) {
        if (c.c(showPoweredBy)) {
            131072
        } else {
            65536
        }
    } else {
        dirtyDestination
    }
    val dirty = dirtyPoweredBy or if ((dirtyPoweredBy and 1572864) == 0) {
        if (c.l(onToolbarIconClick)) {
            1048576
        } else {
            524288
        }
    } else {
        dirtyPoweredBy
    }
    // 599186 is 2+16+128+1024+8192+65536+524288, the lower value in all seven slots. Any argument
    // with its higher value, or bit 0 set, makes the body run.
    if ((dirty and 599187) == 599186 && c.t()) {
        c.w()
    } else {
        val companion = Modifier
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
        if (c.O || c.f() != keyHash) {
            m_2.c(keyHash, c, keyHash, setter)
        }
        N6.a_2.g(c, modifier1, J0.g_2.a_2.c_4)
        i0_2.c(
            c, androidx.compose.foundation.layout.g_2.e(companion, Dimens.topSpacing + Dimens.sectionSpacing)
        )
        // The toolbar icon hands its clicks straight to onToolbarIconClick.
        Toolbar(
            ToolbarModel(
                icon = IconModel(
                    id = 2131165462,
                    onClick = onToolbarIconClick,
                )
            ), 0.0f, 0.0f, 0.0f, c, 0, 14
        )
        // Shifting by 6 moves pickup, vias and destination from bits 7-15 to bits 1-9, the first
        // three slots of RouteFields, and 1022 drops everything else. A changed vias adds 2048
        // here and arrives as 32.
        RouteFields(pickup, vias, destination, c, dirty shr 6 and 1022)
        // A null list is passed as an empty one, so the address view is emitted in every run that
        // draws.
        AddressViewComposable(
            0,
            c,
            androidx.compose.ui.input.nestedscroll.a_2.a(
                t_2.a(companion, 1.0f),
                l1_2.u(c),
                null
            ), list ?: emptyList()
        )
        c.J(1647084302)
        // The attribution image is drawn only when showPoweredBy is true.
        if (showPoweredBy) {
            h0_2.a(
                O0.d_2.a(2131165572, c, 0),
                "Powered by Google",
                t_2.a(
                    v_2.a.a(
                        androidx.compose.foundation.layout.f_2.f(
                            androidx.compose.ui.platform.j_2.a(
                                companion,
                                "ImagePoweredByGoogle"
                            ), Dimens.contentPadding
                        ), k0.b_2.a_2.n
                    ), 0.1f
                ),
                null,
                null,
                0.0f,
                null,
                c,
                48,
                120
            )
        }
        c.T(false)
        c.T(true)
    }
    // The rerun lambda receives every argument plus the incoming changed value.
    val scopeUpdate: Q0_2? = c.V()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeTipLambda(
            modifier,
            list,
            pickup,
            vias,
            destination,
            showPoweredBy,
            onToolbarIconClick,
            changed
        )
    }
}
