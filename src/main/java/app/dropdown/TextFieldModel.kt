package app.dropdown

/** A one-time code field of [length] boxes, whose digits its [formatter] holds. */
class TextFieldModel(@JvmField val formatter: OtpController, @JvmField val length: Int = 6)

/** The colours of a code field's boxes: its [placeholder] text's. */
class FieldValidation(val placeholder: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Gray)
