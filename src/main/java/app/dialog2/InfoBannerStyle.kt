/*
 * A ScreenTextStyle subclass with a shared DEFAULT instance from fixed icon and message values.
 */
package app.dialog2

class InfoBannerStyle(
	iconRes: Int,
	message: Int?
) : ScreenTextStyle(iconRes, message) {
	
	companion object {
		val DEFAULT = InfoBannerStyle(
			2,
			2131952244
		)
	}
}
