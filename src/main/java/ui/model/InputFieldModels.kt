@file:JvmName("InputFieldModels")

package ui.model

/**
 * [InputFieldModel.copy] as the Java field handlers call it: a bit of [mask] set keeps the model's property of that place
 * (bit 2 the value, bit 12 the suggestions), a bit cleared takes the value given.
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
    value = if (mask and 0x4 == 0) value else model.value,
    suggestions = if (mask and 0x1000 == 0) suggestions else model.suggestions,
)
