package app.dropdown;

import java.util.LinkedHashMap;
import java.util.Map;

import conditions.VisibilityRules;

/**
 * A form's state, as its field lambdas keep it: the current values by key (FieldKeys to String), the initial values the
 * fields started with, the optional field shown above the others unless optionalFieldHidden, and whether the form uses
 * its default values (usesDefaults, null until known); the leading, extra and trailing fields, the layout (visibility)
 * and the rules it is chosen by (FieldsVisibilityMapper). Java, for the lambdas read its maps raw.
 */
public final class FormState {
    public final FieldWithValue optionalField;
    public final Map initialValues;
    public boolean optionalFieldHidden;
    public final LinkedHashMap values = new LinkedHashMap();
    public Boolean usesDefaults;
    public final FieldItem leadingField;
    public final FieldItem extraField;
    public final FieldItem trailingField;
    public final FieldVisibility visibility;
    public final VisibilityRules rules;

    public FormState(FieldWithValue optionalField, Map initialValues, FieldItem leadingField, FieldItem extraField,
            FieldItem trailingField, FieldVisibility visibility, VisibilityRules rules) {
        this.optionalField = optionalField;
        this.initialValues = initialValues;
        this.leadingField = leadingField;
        this.extraField = extraField;
        this.trailingField = trailingField;
        this.visibility = visibility;
        this.rules = rules;
    }
}
