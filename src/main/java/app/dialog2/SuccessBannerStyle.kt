/*
 * A ScreenTextStyle subclass exposing a shared DEFAULT built from fixed resource values.
 */
package app.dialog2

class SuccessBannerStyle(
	iconRes: Int,
	message: Int?
) : ScreenTextStyle(iconRes, message) {
	
	companion object {
		val DEFAULT = SuccessBannerStyle(
			2,
			2131952446
		)
	}
}
