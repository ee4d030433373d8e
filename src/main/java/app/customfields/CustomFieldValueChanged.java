/*
 * Handles typed text for one field. It finds that field's option strings among the view model's
 * fieldTags and keeps those that contain the text. It writes the text and the kept options into
 * the matching InputFieldItem of a copy of fieldsLiveData, then posts the copy. The BreadcrumbTag
 * bound at construction gives the id for both lookups, and the second argument is never read.
 */
package app.customfields;

import kotlin.text.StringsKt;

import ui.model.FieldModel;
import ui.model.InputFieldItem;
import ui.model.InputFieldModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.breadcrumb.BreadcrumbTag;
import app.breadcrumb.BreadcrumbState;

public final class CustomFieldValueChanged implements Function2 {
    public final CustomFieldsViewModel viewModel;
    public final BreadcrumbTag fieldRef;

    public CustomFieldValueChanged(CustomFieldsViewModel customFieldsViewModel, BreadcrumbTag breadcrumbTag) {
        this.viewModel = customFieldsViewModel;
        this.fieldRef = breadcrumbTag;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        String string = (String) object;
        // A null value throws here before anything is read or changed.
        Intrinsics.checkNotNullParameter(string, "value");
        String id = this.fieldRef.id;
        CustomFieldsViewModel viewModel = this.viewModel;
        BreadcrumbState fieldTags = viewModel.fieldTags;
        InputFieldItem updatedItem = null;
        List<String> options;
        // Entries in tags that are not BreadcrumbTag are skipped, and the first tag whose id
        // equals this id wins. With no fieldTags or no such tag, options stays null and no
        // suggestions are offered.
        if (fieldTags != null) {
            ArrayList tags = new ArrayList<>();
            for (Object tag : (Iterable) fieldTags.tags) {
                if (tag instanceof BreadcrumbTag) {
                    tags.add(tag);
                }
            }
            BreadcrumbTag selectedTag = null;
            for (Object tag : tags) {
                if (((BreadcrumbTag) tag).id.equals(id)) {
                    selectedTag = (BreadcrumbTag) tag;
                    break;
                }
            }
            options = selectedTag != null ? selectedTag.options : null;
        } else {
            options = null;
        }
        MutableLiveData mutableLiveData = viewModel.fieldsLiveData;
        List list = (List) mutableLiveData.getValue();
        // The held list is copied, not edited, and the index comes from a second read of the same
        // value and is used on the copy.
        List mutableList = list != null ? CollectionsKt.toMutableList((Collection) list) : null;
        List list2 = (List) mutableLiveData.getValue();
        Integer valueOf = null;
        if (list2 != null) {
            Iterator it = list2.iterator();
            int i = 0;
            while (true) {
                if (it.hasNext()) {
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
        // A -1 means the id is absent, so nothing is replaced but the unchanged copy is still
        // posted.
        if (valueOf != null && valueOf.intValue() == -1) {
            valueOf = null;
        }
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            FieldModel fieldModel = mutableList != null ? (FieldModel) mutableList.get(intValue) : null;
            InputFieldItem inputFieldItem = fieldModel instanceof InputFieldItem ? (InputFieldItem) fieldModel : null;
            List emptyList = EmptyList.INSTANCE;
            List matches;
            if (options != null) {
                ArrayList filtered = new ArrayList();
                for (String option : options) {
                    // Filtering ignores case, so options [Paris, Parma, Rome] with value par keep
                    // Paris and Parma, and an empty value keeps every option.
                    if (StringsKt.contains(option, string, true)) {
                        filtered.add(option);
                    }
                }
                matches = filtered;
            } else {
                matches = emptyList;
            }
            Object exactMatch = null;
            for (Object option : matches) {
                // This test is case-sensitive, unlike the filter: value Paris finds Paris, but
                // value paris finds nothing and keeps [Paris] as a suggestion.
                if (StringsKt.equals((String) option, string, false)) {
                    exactMatch = option;
                    break;
                }
            }
            // Suggestions are hidden once one of them matches the typed value
            List suggestions = exactMatch == null ? matches : emptyList;
            // A non-input field with this id is left alone, and the new model holds the raw typed
            // string.
            if (inputFieldItem != null) {
                InputFieldModel newModel = ui.model.InputFieldModels.copy(
                    inputFieldItem.model,
                    null,
                    string,
                    null,
                    null,
                    false,
                    false,
                    suggestions,
                    null,
                    126971
                );
                String mId = inputFieldItem.id;
                updatedItem = new InputFieldItem(mId, newModel);
            }
            if (updatedItem != null) {
                mutableList.set(intValue, updatedItem);
            }
        }
        // postValue hands the copy to the main thread later, so a read right after this call may
        // still see the previous list.
        mutableLiveData.postValue(mutableList);
        return Unit.INSTANCE;
    }
}
