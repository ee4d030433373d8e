/*
 * A ScreenTextStyle subclass with one shared DEFAULT built from fixed resource values.
 */
package app.dialog2

class ErrorBannerStyle(
	iconRes: Int,
	message: Int?
) : ScreenTextStyle(iconRes, message) {
	
	companion object {
		val DEFAULT = ErrorBannerStyle(
			2,
			2131952261
		)
	}
}
