package app.theme

object TypographyStyles {

    val preset1 = text1
    val preset2 = text2
    val preset3 = text3
}
