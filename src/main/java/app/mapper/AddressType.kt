package app.mapper

/** What an address list item is: an address, or the entry adding a home/work or another favourite. */
enum class AddressType { ADDRESS, ADD_PRESET, ADD_CUSTOM }
