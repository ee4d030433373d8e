/*
 * Builds the pickup sheet as a single column with a titled header and an alert banner. The banner
 * expands only when a route is given. Below it come the where-to button and an address list that
 * appears only when addresses are present. Change bits for six arguments are gathered into dirty,
 * and sub-ranges of it are shifted into the slots each child expects. The shown alert lives in a
 * state created on first composition and later rewritten by AddressSheetLambda.
 */
package app.pickup.ui

import F.i0_2
import F.q_2
import F.s_2
import K0.l1_2
import S.m_2
import X.H1_2
import X.K0_2
import X.Q0_2
import androidx.compose.runtime.Composer
import X.u1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.address.ui.AddressViewComposable
import app.theme.Dimens
import app.ui.components.ExpandableContent
import app.ui.model.CellModel as AlertContent
import ui.model.AlertModel
import ui.model.Severity

fun PickupAddressBanner(
    modifier: Modifier,
    title: String?,
    route: AlertModel?,
    addresses: List<Any?>?,
    onWhereToButtonClick: () -> Unit,
    notifyBottomSheetContentUpdated: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val c = composer.q(-2095065853)
    val dirtyModifier = if ((changed and 6) == 0) (if (c.I(modifier)) 4 else 2) or changed else changed
    val dirtyTitle = if ((changed and 0x30) == 0) dirtyModifier or (if (c.I(title)) 32 else 16) else dirtyModifier
    // The route slot is filled through c.I when the caller's bit 0x200 is clear and through c.l
    // when it is set.
    val dirtyRoute = if ((changed and 0x180) == 0) {
        dirtyTitle or (if (if ((changed and 0x200) == 0) c.I(route) else c.l(route)) 256 else 128)
    } else {
        dirtyTitle
    }
    val dirtyAddresses = if ((changed and 0xc00) == 0) dirtyRoute or (if (c.l(addresses)) 2048 else 1024) else dirtyRoute
    val dirtyClick = if ((changed and 0x6000) == 0) {
        dirtyAddresses or (if (c.l(onWhereToButtonClick)) 16384 else 8192)
    } else {
        dirtyAddresses
    }
    val dirty = if ((changed and 0x30000) == 0) {
        dirtyClick or (if (c.l(notifyBottomSheetContentUpdated)) 131072 else 65536)
    } else {
        dirtyClick
    }
    // 0x12493 keeps bit 0 and the low bit of all six slots. 74898 means each slot holds its lower
    // value, such as 2 for modifier and 65536 for notifyBottomSheetContentUpdated.
    if ((0x12493 and dirty) == 74898 && c.t()) {
        c.w()
    } else {
        val companion = Modifier
        val measurePolicy: s_2 = q_2.a(
            F.d_2.c,
            k0.b_2.a_2.m,
            c,
            0
        )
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
        // notifyBottomSheetContentUpdated occupies bits 16-18, and shifting by 9 moves it to bits
        // 7-9, the callback slot both SheetHeader and ExpandableContent read. A changed value
        // therefore turns 131072 into 256.
        val notifyDirty = dirty shr 9 and 0x380
        // The title bits stay in place, and a fixed 6 fills the slot for the modifier built
        // inline.
        SheetHeader(
            dirty and 0x70 or 6 or notifyDirty,
            c,
            androidx.compose.ui.platform.j_2.a(
                androidx.compose.foundation.layout.g_2.d(
                    companion,
                    1.0f
                ),
                "pickupAddressBanner"
            ),
            title,
            notifyBottomSheetContentUpdated
        )
        c.J(-1910749234)
        var value = c.f()
        // The state is created only while the slot is empty, starting from route or an empty
        // positive alert; after that only AddressSheetLambda changes it.
        if (value == Composer.Empty) {
            value = u1_2.e(
                route ?: AlertModel(AlertContent(), Severity.Positive),
                H1_2.a,
            )
            c.B(value)
        }
        val routeState = value as MutableState<AlertModel>
        c.T(false)
        val padding = Dimens.contentPadding
        // The alert content expands only while route is non-null.
        ExpandableContent(
            androidx.compose.foundation.layout.f_2.h(companion, padding, 0.0f, 2),
            route != null,
            notifyBottomSheetContentUpdated,
            f0.c_2.c(-1320790426, AddressSheetLambda(route, routeState), c),
            c,
            notifyDirty or 0xc06,
            0
        )
        i0_2.c(c, androidx.compose.foundation.layout.g_2.e(companion, padding))
        // Shifting by 12 moves onWhereToButtonClick's bits 13-15 to bits 1-3. A changed click
        // therefore adds 16384 here and reaches WhereToButton as 4, which makes it rebuild its
        // click wrapper.
        WhereToButton(onWhereToButtonClick, c, dirty shr 12 and 14)
        i0_2.c(c, androidx.compose.foundation.layout.g_2.e(companion, Dimens.sectionSpacing))
        c.J(-1910724812)
        // Null addresses draw no list, while an empty list still renders AddressViewComposable.
        if (addresses != null) {
            AddressViewComposable(
                0,
                c,
                androidx.compose.ui.platform.j_2.a(
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        companion,
                        l1_2.u(c),
                        null
                    ), "addressSuggestions"),
                addresses
            )
        }
        c.T(false)
        c.T(true)
    }
    val scopeUpdate: Q0_2? = c.V()
    if (scopeUpdate != null) {
        scopeUpdate.d = ComposeCardLambda(
            modifier,
            title,
            route,
            addresses,
            onWhereToButtonClick,
            notifyBottomSheetContentUpdated,
            changed
        )
    }
}
