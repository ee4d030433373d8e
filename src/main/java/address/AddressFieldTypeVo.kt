package address

/** The address field types' view object, given to PlaceBookingCoordinator, which reads nothing of it. */
interface AddressFieldTypeVo
