/*
 * Two-argument callback bound to a CustomFieldsViewModel and a BreadcrumbTag. A true first
 * argument passes the field's id to selectField. False rebuilds the matching InputFieldItem in a
 * copy of fieldsLiveData and posts the copy, and the second argument is never read.
 */
package app.customfields;

import ui.model.InputFieldItem;
import ui.model.InputFieldModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.breadcrumb.BreadcrumbTag;
import ui.model.FieldModel;

public final class CustomFieldToggled implements Function2 {
    public final CustomFieldsViewModel viewModel;
    public final BreadcrumbTag fieldRef;

    public CustomFieldToggled(CustomFieldsViewModel customFieldsViewModel, BreadcrumbTag breadcrumbTag) {
        this.viewModel = customFieldsViewModel;
        this.fieldRef = breadcrumbTag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A null first argument throws here when it is unboxed.
        boolean booleanValue = ((Boolean) object).booleanValue();
        String id = this.fieldRef.id;
        CustomFieldsViewModel viewModel = this.viewModel;
        if (!booleanValue) {
            // These are the same copy, find and replace steps as CustomFieldCleared: a null list
            // is posted as null, and an unknown id posts an unchanged copy.
            MutableLiveData mutableLiveData = viewModel.fieldsLiveData;
            List list = (List) mutableLiveData.getValue();
            InputFieldItem updatedItem = null;
            List mutableList = list != null ? CollectionsKt.toMutableList((Collection) list) : null;
            List list2 = (List) mutableLiveData.getValue();
            Integer valueOf = null;
            if (list2 != null) {
                Iterator it = list2.iterator();
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        // For example, ids [x, y] with id y stop the loop at i = 1, while id z
                        // runs off the end, becomes -1 and then null.
                        if (Intrinsics.areEqual(((FieldModel) it.next()).getId(), id)) {
                            break;
                        }
                        i++;
                    } else {
                        i = -1;
                        break;
                    }
                }
                valueOf = Integer.valueOf(i);
            }
            if (valueOf != null && valueOf.intValue() == -1) {
                valueOf = null;
            }
            if (valueOf != null) {
                int intValue = valueOf.intValue();
                FieldModel fieldModel = mutableList != null ? (FieldModel) mutableList.get(intValue) : null;
                InputFieldItem inputFieldItem = fieldModel instanceof InputFieldItem ? (InputFieldItem) fieldModel : null;
                if (inputFieldItem != null) {
                    // Unlike the clear path, null rather than the empty string goes where
                    // CustomFieldValueChanged passes the typed text, a different trailing int is
                    // passed, and the suggestion list is emptied.
                    InputFieldModel newModel = ui.model.InputFieldModels.copy(
                        inputFieldItem.model,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        EmptyList.INSTANCE,
                        null,
                        126975
                    );
                    String mId = inputFieldItem.id;
                    updatedItem = new InputFieldItem(mId, newModel);
                }
                if (updatedItem != null) {
                    mutableList.set(intValue, updatedItem);
                }
            }
            // postValue applies the list on the main thread later, so a read right after this call
            // may still see the old list.
            mutableLiveData.postValue(mutableList);
        } else {
            // Only this branch calls into the view model, while the false branch edits the
            // LiveData directly.
            viewModel.selectField(id);
        }
        return Unit.INSTANCE;
    }
}
