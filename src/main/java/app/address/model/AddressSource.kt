package app.address.model

/** Who found the address suggestions: Google's places, or the API server. */
enum class AddressSource { GOOGLE, SERVER }
