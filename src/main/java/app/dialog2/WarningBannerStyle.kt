/*
 * A ScreenTextStyle subclass with a single shared DEFAULT from fixed icon and message values.
 */
package app.dialog2

class WarningBannerStyle(
	iconRes: Int,
	message: Int?
) : ScreenTextStyle(iconRes, message) {
	
	companion object {
		val DEFAULT = WarningBannerStyle(
			2,
			2131952561
		)
	}
}
