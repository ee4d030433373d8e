/*
 * A Function1 whose kind picks one of several small mappers. Two kinds consume a selection or a
 * string without effect. One merges every form element's value flow into a single derived state
 * flow. One reads a form field entry's completeness, and one configures JSON settings so that
 * ignoreUnknownKeys is on.
 */
package app.dispatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import collections.CollectionCopies;
import collections.EmptyListValue;
import collections.IterableHelpers;
import elements.FormElementFlows;
import fields.FormElement;
import flow.DataFlow;
import forms.FormFieldEntry;
import json.JsonSettings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import selection.SelectedPayment;
import stateflows.DerivedStateFlow;
import stateflows.StateFlows;

public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                SelectedPayment selection = (SelectedPayment) p0;
                return Unit.INSTANCE;
            }
            case 1: {
                List<FormElement> list = (List<FormElement>) p0;
                Intrinsics.checkNotNullParameter(list, "elementsList");
                // The capacity comes from collectionSizeOrDefault with 10 as the fallback, and the
                // flows are gathered in elementsList order.
                ArrayList flows = new ArrayList(IterableHelpers.collectionSizeOrDefault(list, 10));
                Iterator<FormElement> iterator = list.iterator();
                while (iterator.hasNext()) {
                    DataFlow elementFlow = iterator.next().getFormFieldValueFlow();
                    flows.add(elementFlow);
                }
                // With no elements, a state flow of a flattened empty list is used; otherwise the
                // flows are copied into an array for CombinedFlow.
                DataFlow combined = flows.isEmpty()
                        ? StateFlows.stateFlowOf(IterableHelpers.flattenAll((Iterable) CollectionCopies.toList(EmptyListValue.instance)))
                        : new FormElementFlows.CombinedFlow((DataFlow[]) ((Collection) CollectionCopies.toList(flows)).toArray(new DataFlow[0]));
                FormElementFlows.CombinedValues values = new FormElementFlows.CombinedValues(flows);
                return new DerivedStateFlow<>(combined, values);
            }
            case 2: {
                FormFieldEntry entry = (FormFieldEntry) p0;
                Intrinsics.checkNotNullParameter(entry, "it");
                return entry.isComplete;
            }
            case 3: {
                JsonSettings settings = (JsonSettings) p0;
                Intrinsics.checkNotNullParameter(settings, "$this$Json");
                // Turning on ignoreUnknownKeys lets decoding skip keys that the target type does
                // not declare instead of failing.
                settings.ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            }
            default: {
                String s = (String) p0;
                Intrinsics.checkNotNullParameter(s, "it");
                return Unit.INSTANCE;
            }
        }
    }
}
