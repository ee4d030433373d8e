package app.dropdown;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A form's state, as its field lambdas keep it: the current values by key (FieldKeys to String), the initial values the
 * fields started with, the optional field shown above the others unless optionalFieldHidden, and whether the form uses
 * its default values (usesDefaults, null until known). Java, for the lambdas read its maps raw.
 */
public final class FormState {
    public final FieldWithValue optionalField;
    public final Map initialValues;
    public boolean optionalFieldHidden;
    public final LinkedHashMap values = new LinkedHashMap();
    public Boolean usesDefaults;

    public FormState(FieldWithValue optionalField, Map initialValues) {
        this.optionalField = optionalField;
        this.initialValues = initialValues;
    }
}
