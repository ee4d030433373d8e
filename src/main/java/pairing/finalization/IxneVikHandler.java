/*
 * A Function1 whose id picks one of four unrelated handlers that share one receiver field. Id 0
 * forwards an unhandled pairing event to the fragment's view model. Id 1 fills the descriptor of a
 * polymorphic serializer. Id 2 makes a call with two contexts. Any other id applies a selected Tip
 * to the IxneVik view model. The receiver's type differs per id, so a mismatched receiver only
 * fails, with ClassCastException, when invoked.
 */
package pairing.finalization;

import kotlinx.serialization.PolymorphicSerializer;

import kotlin.Unit;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.internal.StringSerializer;

import android.content.Context;

import booking.details.BookingDetails;

import com.belronex.core.domain.model.booking.DomainBookingPricing;
import com.belronex.passengerapp.presentation.screens.pairing.finalization.PairingFinalizationFragment;
import com.belronex.passengerapp.presentation.screens.ixneVik.IxneVikFragment;

import common.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

import app.dallelor.Tip;
import app.dallelor.IxneVikViewModel;

public final class IxneVikHandler implements Function1 {
    public final Object receiver;
    public final int id;

    public IxneVikHandler(Object receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj) {
        int id = this.id;
        Object receiver = this.receiver;
        switch (id) {
            case 0:
                // getContentIfNotHandled yields the content only once per Resource, so a
                // redelivered event does not trigger handlePairingEvent twice; the event itself is
                // not passed on.
                PairingEvent event = (PairingEvent)((Resource)obj).getContentIfNotHandled();
                if (event != null) {
                    ((PairingFinalizationFragment)receiver).getViewModel().handlePairingEvent();
                }
                return Unit.INSTANCE;
            case 1:
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder)obj;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // The descriptor gets two elements in this order: a String "type" and a "value"
                // whose name embeds the base class's simple name. For example, a base class Tip
                // gives "kotlinx.serialization.Polymorphic<Tip>".
                builder.element("type", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
                PolymorphicSerializer serializer = (PolymorphicSerializer)receiver;
                builder.element("value", Uj.i_2.b("kotlinx.serialization.Polymorphic<" + serializer.getBaseClass().getSimpleName() + ">", kotlinx.serialization.descriptors.SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0]), CollectionsKt.emptyList(), false);
                List annotations = serializer.b;
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                builder.setAnnotations(annotations);
                return Unit.INSTANCE;
            case 2:
                Context context = (Context)obj;
                return ph.c_2.a_2.b((Context)receiver, context);
            default:
                Tip tip = (Tip)obj;
                Intrinsics.checkNotNullParameter(tip, "tipAmount");
                IxneVikViewModel ixneVikViewModel = ((IxneVikFragment)receiver).getIxneVikViewModel();
                ixneVikViewModel.getClass();
                ixneVikViewModel.selectedTip = tip;
                List<Tip> list = ixneVikViewModel.tipOptions;
                ArrayList<Tip> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                // Each option whose name equals the chosen tip's name becomes a selected copy, and
                // every other option an unselected copy. Options sharing that name would all be
                // selected, and the list is rebuilt rather than changed in place.
                for (Tip option : list) {
                    arrayList.add(Intrinsics.areEqual(option.name, tip.name) ? Tip.copy(option, true) : Tip.copy(option, false));
                }
                ixneVikViewModel.tipOptions = arrayList;
                int ordinal = ixneVikViewModel.currencyType.ordinal();
                double d = tip.amount;
                // Ordinal 0 takes the amount as the tip itself, and ordinal 1 treats it as a
                // percentage of the booking total. Ordinal 2 leaves currentTip as it was, and any
                // further constant throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                    } else {
                        BookingDetails currentBooking = ixneVikViewModel.currentBooking;
                        if (currentBooking != null) {
                            DomainBookingPricing bookingPricing = currentBooking.pricing;
                            if (bookingPricing != null) {
                                Number totalPrice = bookingPricing.getTotalPrice();
                                // Example: 12.5 percent of a total of 19.99 gives 0.125 × 19.99 =
                                // 2.49875; times 100 is 249.875, rounded to 250 and divided by
                                // 100, so the tip is 2.50. If the booking, its pricing or the
                                // total is null, currentTip keeps its earlier value.
                                if (totalPrice != null) {
                                    // percentage tip: amount is a percent of the total, rounded to two decimals
                                    ixneVikViewModel.currentTip = MathKt.roundToLong((d / ((double)100)) * ((double) totalPrice.doubleValue()) * ((double)100)) / ((double)100);
                                }
                            }
                        }
                    }
                } else {
                    ixneVikViewModel.currentTip = (double) d;
                }
                // Reached on every path that does not throw, so updateTipAmount receives
                // currentTip, possibly unchanged, before the screen refresh.
                ixneVikViewModel.updateTipAmount(ixneVikViewModel.currentTip);
                ixneVikViewModel.updateScreen(false);
                return Unit.INSTANCE;
        }
    }
}
