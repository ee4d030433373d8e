/*
 * A ButtonStyle subclass that passes icon, label and colour through, with one shared DEFAULT.
 */
package app.dialog2

class LargeTitleStyle(iconRes: Int?, labelRes: Int?, colorRes: Int) :
	ButtonStyle(iconRes, labelRes, colorRes) {
	companion object {
		val DEFAULT = LargeTitleStyle(
			2131165487,
			2131952249,
			22
		)
	}
}
