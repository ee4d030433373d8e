@file:JvmName("InputFieldModels")

package ui.model

/**
 * [InputFieldModel.copy] as the Java field handlers call it: a bit of [mask] set keeps the model's property of that place
 * (bit 0 the title, 2 the value, 3 the hint, 5 the tag, 6 the error text, 7 the focus, 8 the enabled state, 12 the
 * suggestions: the places of [InputFieldModel]'s parameters), a bit cleared takes the value given.
 */
fun copy(
    model: InputFieldModel,
    title: String?,
    value: String?,
    hint: String?,
    errorText: String?,
    isFocused: Boolean,
    isEnabled: Boolean,
    suggestions: List<String>,
    tag: Any?,
    mask: Int,
): InputFieldModel = model.copy(
    title = if (mask and 0x1 == 0) title else model.title,
    value = if (mask and 0x4 == 0) value else model.value,
    hint = if (mask and 0x8 == 0) hint else model.hint,
    tag = if (mask and 0x20 == 0) tag else model.tag,
    errorText = if (mask and 0x40 == 0) errorText else model.errorText,
    isFocused = if (mask and 0x80 == 0) isFocused else model.isFocused,
    isEnabled = if (mask and 0x100 == 0) isEnabled else model.isEnabled,
    suggestions = if (mask and 0x1000 == 0) suggestions else model.suggestions,
)
