/*
 * Contract for items that expose a non-null name and description.
 */
package labels

interface LabeledItem {
    val name: String
    val description: String
}
