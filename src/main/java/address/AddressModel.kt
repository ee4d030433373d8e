package address

/**
 * An address as the address cards show it (app.ui.components.AddressLines): its title, subtitle and details
 * lines, each left out when null; [onClick] makes the card clickable.
 */
data class AddressModel(
    val title: String? = null,
    val subtitle: String? = null,
    val details: String? = null,
    val onClick: (() -> Unit)? = null,
)
