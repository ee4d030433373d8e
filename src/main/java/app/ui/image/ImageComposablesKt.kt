/*
 * Builds list-item composables for an ItemModel. renderImage assembles a ListItem from an image
 * slot, a text slot, the caller's content slot, an optional click action and an alignment, and the
 * other three functions wrap it. Each wrapper resolves a modifier default and appends semantics
 * built from the model and the Context read from AndroidCompositionLocals. It also picks
 * ItemColors from the ThemeLocals.localColors background and content, unless
 * SemanticImageModelContent is given colors, and passes its own content lambda. Every function
 * packs per-argument change bits into dirty, skips when all arguments report unchanged, keeps
 * derived objects across recompositions keyed on the model, and ends by storing a restart object
 * that holds its arguments.
 */
package app.ui.image

import A.h0_2
import F.i0_2
import Hh.a0_2
import K0.J0_2
import kotlin.Unit
import X.F1_2
import X.Q0_2
import androidx.compose.runtime.Composer
import X.n_2
import X2.w_2
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.offers.model.ItemModel
import app.ui.common.ActionImageModelContentRestart
import app.ui.components.ItemColors
import app.ui.components.ItemTrailing
import app.ui.components.ListItems
import app.ui.text.TextSpec
import app.ui.theme.AppColors
import app.ui.theme.ImageDimens
import app.ui.theme.ThemeLocals
import coil3.compose.AsyncImagePainter
import kotlin.jvm.functions.Function3

/**
 * Renders [model] as a list item with an optional fixed-size Coil image and the given [content] slot.
 */
fun renderImage(
    modifier: Modifier,
    model: ItemModel,
    cellColors: ItemColors,
    alignment: e1.e_2?,
    content: Function3<in Modifier, in Composer, in Int, Unit>,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val composerL2: n_2 = composer.q(392201823)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerL2.I(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerL2.l(model)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerL2.I(cellColors)) 256 else 128
    }
    // Bit 8 of changed1 marks alignment as defaulted. Its bits are then forced to 0xc00 so it
    // never blocks skipping, and the value is replaced by null below. ImageModelContent and
    // ActionImageModelContent always pass 8 here.
    val alignmentDefault = changed1 and 8
    var alignmentArg: e1.e_2? = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerL2.I(alignment)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composerL2.l(content)) 16384 else 8192
    }
    // Skip when no argument changed and the composer allows skipping
    if ((dirty and 0x2493) == 9362 && composerL2.t()) {
        composerL2.w()
    } else {
        composerL2.o0()
        // With bit 0 of changed set and a0 false, w runs and the passed alignment is kept.
        // Otherwise a defaulted alignment becomes null.
        if ((changed and 1) != 0 && !composerL2.a0()) {
            composerL2.w()
        } else if (alignmentDefault != 0) {
            alignmentArg = null
        }
        composerL2.U()
        // The image slot exists only when the model has a placeholder resource. With
        // placeholderRes null, imageSlot stays null and ListItem gets no image lambda, even when
        // imageUrl is set.
        val resolvedPlaceholder: Int? = model.placeholderRes
        composerL2.J(518180016)
        val imageSlot: f0.a_2?
        if (resolvedPlaceholder == null) {
            imageSlot = null
        } else {
            val placeholder: Int? = model.placeholderRes
            imageSlot = f0.c_2.c(1971388159, object : Function3<Modifier, Composer, Int, Unit> {
                override fun invoke(slotModifier: Modifier, slotComposer: Composer, slotChanged: Int): Unit {
                    // Same skip test as the outer function, narrowed to the slot's modifier: 0x13
                    // keeps bit 0 and the modifier's low bits, and 18 means the modifier reported
                    // 2 with bit 0 clear.
                    if (((if ((slotChanged and 6) == 0) slotChanged or (if (slotComposer.I(slotModifier)) 4 else 2) else slotChanged) and 0x13) == 18 && slotComposer.skipping) {
                        slotComposer.skipToGroupEnd()
                    } else {
                        val localContext: F1_2 = AndroidCompositionLocals_androidKt.b_6
                        val context = slotComposer.k(localContext) as Context
                        val density = slotComposer.k(J0_2.f_4) as e1.b_2
                        val imageUrl: String = model.imageUrl
                        slotComposer.r(-523091821, imageUrl)
                        slotComposer.J(-523088664)
                        // The request is built only when invalid is true for imageUrl or the value
                        // read by f is still Composer.Empty. Otherwise the stored request is
                        // reused, so a changed Context or density on its own does not rebuild it.
                        val invalid: Boolean = slotComposer.I(imageUrl)
                        var request: Any? = slotComposer.f()
                        if (invalid || request === Composer.Empty) {
                            val builder = l3.f_2.a_2(context)
                            builder.c = imageUrl
                            // Both dimensions go through density.D0 and are truncated by toInt, so
                            // fractional pixels are dropped before they reach m3.g_2.
                            val widthPx = density.D0(ImageDimens.width).toInt()
                            val heightPx = density.D0(ImageDimens.height).toInt()
                            m3.b_2.a(widthPx)
                            val width = m3.a_2.a_3(widthPx)
                            m3.b_2.a(heightPx)
                            val height = m3.a_2.a_3(heightPx)
                            val size = m3.g_2(width, height)
                            builder.n = m3.d_2(size)
                            l3.g_2.a(builder)
                            // imageUrl fills builder.c, g and e alike, and the placeholder fills
                            // both l and m. The placeholder was read from the model after the null
                            // check that chose this branch.
                            builder.g = imageUrl
                            builder.e = imageUrl
                            builder.l = l3.i_2(placeholder!!)
                            builder.m = l3.h_2(placeholder)
                            request = builder.a()
                            slotComposer.B(request)
                        }
                        // The value read by f is untyped, so it is cast back to l3.f_2 before it
                        // is handed to coil3.compose.b_2.a.
                        val imageRequest = request as l3.f_2
                        slotComposer.A()
                        val transform: a0_2 = AsyncImagePainter.x
                        val contentScale = H0.h_2.a_2.a
                        // ListItem's slot modifier is extended with d by a chain built from
                        // ImageDimens.width, ImageDimens.height and 4f. The same ImageDimens
                        // values set the request size above.
                        h0_2.a(
                            coil3.compose.b_2.a(imageRequest, w_2.a(slotComposer.k(localContext) as Context), transform, null, contentScale, 1, slotComposer, 0),
                            null,
                            slotModifier.d(
                                androidx.compose.foundation.layout.f_2.j(
                                    androidx.compose.foundation.layout.g_2.e(
                                        androidx.compose.foundation.layout.g_2.o(Modifier, ImageDimens.width),
                                        ImageDimens.height
                                    ),
                                    4f, 0.0f, 0.0f, 0.0f, 14
                                )
                            ),
                            k0.b_2.a_2.e, null, 0.0f, null,
                            slotComposer, 3120, 112
                        )
                        slotComposer.E()
                    }
                    return Unit
                }
            }, composerL2)
        }
        composerL2.T(false)
        composerL2.J(518271439)
        // A click action is created only when model.onClick is non-null. It is kept as an
        // ItemClickAction of onClick and model and rebuilt when invalid is true for either. A null
        // onClick passes null to ListItem.
        val onClick: Function1<String, Unit>? = model.onClick
        val clickAction: Function0<*>?
        if (onClick == null) {
            clickAction = null
        } else {
            composerL2.J(633013106)
            val invalid: Boolean = composerL2.I(onClick) or composerL2.l(model)
            var action: Any? = composerL2.f()
            if (invalid || action === Composer.Empty) {
                action = ItemClickAction(onClick, model)
                composerL2.B(action)
            }
            clickAction = action as Function0<*>
            composerL2.T(false)
        }
        composerL2.T(false)
        // The flags for ListItem keep the modifier bits (dirty and 0xe) and mark the text lambda
        // with 0x180. They move content's bits 13-15 down to 10-12 with shr 3, and alignment's
        // bits 10-12 up to 16-18 with shl 6. Example: content 8192 (0x2000) becomes 0x400, and
        // alignment 1024 (0x400) becomes 0x10000.
        ListItems.ListItem(
            modifier,
            imageSlot,
            f0.c_2.c(367808971, object : Function3<Modifier, Composer, Int, Unit> {
                override fun invoke(textModifier: Modifier, textComposer: Composer, textChanged: Int): Unit {
                    if (((if ((textChanged and 6) == 0) textChanged or (if (textComposer.I(textModifier)) 4 else 2) else textChanged) and 0x13) == 18 && textComposer.skipping) {
                        textComposer.skipToGroupEnd()
                    } else {
                        textComposer.J(632970455)
                        val item: ItemModel = model
                        // For an accented item, the second color of cellColors is replaced by
                        // appColors.accent(), while background, secondary and tertiary are copied
                        // over unchanged.
                        val accented: Boolean = item.isAccented
                        var colors: ItemColors = cellColors
                        if (accented) {
                            textComposer.J(41216666)
                            val appColors = textComposer.k(ThemeLocals.localColors) as AppColors
                            textComposer.A()
                            val accent: Long = appColors.accent()
                            val background: Long = colors.background
                            val secondary: Long = colors.secondary
                            val tertiary: Long = colors.tertiary
                            colors = ItemColors(background, accent, secondary, tertiary)
                        }
                        textComposer.A()
                        val accentedText: Boolean = item.isAccented
                        var description: String?
                        if (accentedText) {
                            textComposer.J(632984537)
                            description = i0_2.k(2131951705, textComposer)
                            textComposer.A()
                        } else {
                            description = item.description
                            val length = description.length
                            val prefix: String = item.prefix
                            if (length > 0 && prefix.length > 0) {
                                textComposer.J(632989722)
                                description = i0_2.l(2131952221, arrayOf<Any?>(prefix, description), textComposer)
                                textComposer.A()
                            } else if (description.length > 0) {
                                textComposer.J(632994219)
                                textComposer.A()
                            } else if (prefix.length > 0) {
                                textComposer.J(632996201)
                                textComposer.A()
                                description = prefix
                            } else {
                                textComposer.J(-1851918505)
                                textComposer.A()
                                description = null
                            }
                        }
                        val title: String = item.title
                        val text = TextSpec(null, title, null, description, null, null, null, null, null, null, 1013)
                        // textAlign is set to d1.i_2.c only for accented items, so other items
                        // pass null and the title keeps ItemText's own handling.
                        val textAlign: d1.i_2? = if (accentedText) d1.i_2.c else null
                        ListItems.ItemText(
                            androidx.compose.foundation.layout.f_2.h(Modifier, O0.e_2.b(2131100473, textComposer), 0.0f, 2).d(textModifier),
                            text, colors, null, null, null, false, false, 0,
                            0, null, null, textAlign, null, textComposer, 0, 0, 12280
                        )
                    }
                    return Unit
                }
            }, composerL2),
            content,
            0.0f,
            alignmentArg,
            clickAction,
            null,
            false,
            composerL2,
            (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x1c00) or ((dirty shl 6) and 0x70000),
            400
        )
    }
    // When V returns a scope, its d field receives a RenderImageRestart. It carries the same
    // arguments, with alignmentArg after defaulting, plus the original changed and changed1.
    val scope: Q0_2? = composerL2.V()
    if (scope != null) {
        scope.d = RenderImageRestart(modifier, model, cellColors, alignmentArg, content, changed, changed1)
    }
}

/**
 * Renders [model] with the theme's default colors and its trailing content.
 */
fun ImageModelContent(modifier: Modifier?, model: ItemModel, composer: Composer, changed: Int, changed1: Int) {
    var modifierArg: Modifier? = modifier
    val composerL2: n_2 = composer.q(-1399673207)
    // Bit 1 of changed1 marks the modifier as defaulted. Its bits are then forced to 6, and the
    // Modifier companion replaces it before use.
    val modifierDefault = changed1 and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerL2.I(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerL2.l(model)) 32 else 16
    }
    // 0x13 == 18 means modifier and model both carry 2 and bit 0 is clear, so with t true the body
    // is not run again.
    if ((dirty and 0x13) == 18 && composerL2.t()) {
        composerL2.w()
    } else {
        val companion: Modifier = Modifier
        if (modifierDefault != 0) {
            modifierArg = companion
        }
        val context = composerL2.k(AndroidCompositionLocals_androidKt.b_6) as Context
        composerL2.J(500984814)
        // ContentSemantics is built again only when invalid is true for the model or the Context,
        // or when f still yields Composer.Empty. Otherwise the stored lambda is reused.
        val invalid: Boolean = composerL2.l(model) or composerL2.l(context)
        var semantics: Any? = composerL2.f()
        if (invalid || semantics === Composer.Empty) {
            semantics = ContentSemantics(model, context)
            composerL2.B(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val properties = semantics as Function1<Any?, Unit>
        composerL2.T(false)
        // The semantics are applied to the companion through Q0.n_2.a with false and then appended
        // to the caller's modifier with d, so they come after any modifiers the caller passed.
        val semanticModifier: Modifier = modifierArg!!.d(Q0.n_2.a(companion, false, properties))
        composerL2.J(41216666)
        val localColors: F1_2 = ThemeLocals.localColors
        // background() and content() come from two separate lookups of ThemeLocals.localColors.
        // The two-argument ItemColors made from them is constructed on every run of this branch.
        val backgroundColors = composerL2.k(localColors) as AppColors
        composerL2.T(false)
        val background: Long = backgroundColors.background()
        composerL2.J(41216666)
        val contentColors = composerL2.k(localColors) as AppColors
        composerL2.T(false)
        val contentColor: Long = contentColors.content()
        // The trailing lambda forwards only its modifier bits (flags and 0xe) and the captured
        // model to ItemTrailing.Trailing. The flags for renderImage keep the model bits (dirty and
        // 0x70) and mark the content lambda with 0x6000. Passing changed1 as 8 makes renderImage
        // treat alignment as defaulted.
        renderImage(semanticModifier, model, ItemColors(background, contentColor), null, f0.c_2.c(1049439459, object : Function3<Modifier, Composer, Int, Unit> {
            override fun invoke(trailingModifier: Modifier, trailingComposer: Composer, trailingChanged: Int): Unit {
                var flags = trailingChanged
                if ((flags and 6) == 0) {
                    flags = flags or if (trailingComposer.I(trailingModifier)) 4 else 2
                }
                if ((flags and 0x13) == 18 && trailingComposer.skipping) {
                    trailingComposer.skipToGroupEnd()
                } else {
                    val modifierFlags = flags and 0xe
                    ItemTrailing.Trailing(trailingModifier, model, trailingComposer, modifierFlags)
                }
                return Unit
            }
        }, composerL2), composerL2, (dirty and 0x70) or 0x6000, 8)
    }
    val scope: Q0_2? = composerL2.V()
    if (scope != null) {
        // The restart object stores modifierArg after defaulting, together with the original
        // changed and changed1.
        scope.d = ImageModelContentRestart(modifierArg, model, changed, changed1)
    }
}

/**
 * Renders [model] with merged semantics and its label as the trailing text.
 */
fun SemanticImageModelContent(modifier: Modifier?, model: ItemModel, cellColors: ItemColors?, alignment: e1.e_2?, composer: Composer, changed: Int, changed1: Int) {
    var modifierArg: Modifier? = modifier
    val composerL2: n_2 = composer.q(-1397103436)
    val modifierDefault = changed1 and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerL2.I(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerL2.l(model)) 32 else 16
    }
    // Bit 4 of changed1 defaults cellColors and bit 8 defaults alignment. A defaulted argument
    // gets 0x180 or 0xc00 in dirty and is set to null below.
    val colorsDefault = changed1 and 4
    var colorsArg: ItemColors? = cellColors
    if (colorsDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerL2.I(cellColors)) 256 else 128
    }
    val alignmentDefault = changed1 and 8
    var alignmentArg: e1.e_2? = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerL2.I(alignment)) 2048 else 1024
    }
    // 0x493 == 1170 (0x492) checks bit 0 and the triples for modifier, model, cellColors and
    // alignment. Example: 2+16+128+1024 = 1170.
    if ((dirty and 0x493) == 1170 && composerL2.t()) {
        composerL2.w()
    } else {
        if (modifierDefault != 0) {
            modifierArg = Modifier
        }
        if (colorsDefault != 0) {
            colorsArg = null
        }
        if (alignmentDefault != 0) {
            alignmentArg = null
        }
        composerL2.J(724698098)
        val colors: ItemColors
        // Null colors, whether defaulted or passed, fall back to ItemColors built from the theme's
        // background() and content().
        if (colorsArg == null) {
            composerL2.J(41216666)
            val localColors: F1_2 = ThemeLocals.localColors
            val backgroundColors = composerL2.k(localColors) as AppColors
            composerL2.T(false)
            val background: Long = backgroundColors.background()
            composerL2.J(41216666)
            val contentColors = composerL2.k(localColors) as AppColors
            composerL2.T(false)
            val contentColor: Long = contentColors.content()
            colors = ItemColors(background, contentColor)
        } else {
            colors = colorsArg
        }
        composerL2.T(false)
        val context = composerL2.k(AndroidCompositionLocals_androidKt.b_6) as Context
        composerL2.J(724708209)
        val invalid: Boolean = composerL2.l(model) or composerL2.l(context)
        var semantics: Any? = composerL2.f()
        if (invalid || semantics === Composer.Empty) {
            // DescriptionSemantics is created with 0, the model and the Context, and is rebuilt
            // when invalid is true for the model or Context or when f yields Composer.Empty.
            semantics = DescriptionSemantics(0, model, context)
            composerL2.B(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val properties = semantics as Function1<Any?, Unit>
        composerL2.T(false)
        val textColors: ItemColors = colors
        // The flags for renderImage keep the model and alignment bits but leave the cellColors
        // bits at zero, so renderImage checks the resolved colors itself. changed1 of 0 means no
        // argument counts as defaulted there.
        renderImage(modifierArg!!.d(AppendedSemanticsElement(properties, true)), model, colors, alignmentArg, f0.c_2.c(-1349159666, object : Function3<Modifier, Composer, Int, Unit> {
            override fun invoke(textModifier: Modifier, textComposer: Composer, textChanged: Int): Unit {
                if (((if ((textChanged and 6) == 0) textChanged or (if (textComposer.I(textModifier)) 4 else 2) else textChanged) and 0x13) == 18 && textComposer.skipping) {
                    textComposer.skipToGroupEnd()
                } else {
                    val item: ItemModel = model
                    // The text slot shows label with labelDetail as its second text, uses
                    // k0.b_2.a_2.o and d1.h_2(6), and draws with textColors, which is the same
                    // ItemColors passed to renderImage.
                    val text = TextSpec(null, item.label, null, item.labelDetail, null, null, null, null, null, null, 1013)
                    val contentAlignment: k0.d_2.a_2 = k0.b_2.a_2.o
                    val textAlign = d1.h_2(6)
                    ListItems.ItemText(
                        textModifier, text, textColors, null, contentAlignment, textAlign, false, false, 0, 0, null, null, null, null, textComposer, 24576, 0,
                        16328
                    )
                }
                return Unit
            }
        }, composerL2), composerL2, (dirty and 0x70) or 0x6000 or (dirty and 0x1c00), 0)
    }
    val scope: Q0_2? = composerL2.V()
    if (scope != null) {
        // colorsArg and alignmentArg are stored after defaulting, so they are null when their
        // changed1 bits were set.
        scope.d = SemanticImageModelContentRestart(modifierArg, model, colorsArg, alignmentArg, changed, changed1)
    }
}

/**
 * Renders [model] with action semantics and the shared trailing content.
 */
fun ActionImageModelContent(modifier: Modifier?, model: ItemModel, composer: Composer, changed: Int) {
    var modifierArg: Modifier? = modifier
    val composerL2: n_2 = composer.q(1754021071)
    // There is no changed1 parameter here. A null modifier is replaced by the Modifier companion
    // below rather than through a default bit.
    var dirty: Int = if ((changed and 6) == 0) (if (composerL2.I(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerL2.l(model)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && composerL2.t()) {
        composerL2.w()
    } else {
        modifierArg = modifierArg ?: Modifier
        val context = composerL2.k(AndroidCompositionLocals_androidKt.b_6) as Context
        composerL2.J(-209115884)
        val invalid: Boolean = composerL2.l(model) or composerL2.l(context)
        var semantics: Any? = composerL2.f()
        if (invalid || semantics === Composer.Empty) {
            semantics = ActionSemantics(model, context)
            composerL2.B(semantics)
        }
        @Suppress("UNCHECKED_CAST")
        val properties = semantics as Function1<Any?, Unit>
        composerL2.T(false)
        // ActionSemantics is kept against the model and the Context and is applied directly to the
        // caller's modifier through Q0.n_2.a with false.
        val semanticModifier: Modifier = Q0.n_2.a(modifierArg, false, properties)
        composerL2.J(41216666)
        val localColors: F1_2 = ThemeLocals.localColors
        val backgroundColors = composerL2.k(localColors) as AppColors
        composerL2.T(false)
        val background: Long = backgroundColors.background()
        composerL2.J(41216666)
        val contentColors = composerL2.k(localColors) as AppColors
        composerL2.T(false)
        val contentColor: Long = contentColors.content()
        // The content is the shared iconSpacerWithAction lambda, and changed1 of 8 makes alignment
        // default to null inside renderImage.
        renderImage(
            semanticModifier,
            model,
            ItemColors(background, contentColor),
            null,
            ComposableSingletons_ImageComposablesKt.iconSpacerWithAction,
            composerL2,
            (dirty and 0x70) or 0x6000,
            8
        )
    }
    val scope: Q0_2? = composerL2.V()
    if (scope != null) {
        // modifierArg is stored after the null replacement, so the restart object holds the
        // Modifier companion rather than null.
        scope.d = ActionImageModelContentRestart(modifierArg, model, changed)
    }
}
