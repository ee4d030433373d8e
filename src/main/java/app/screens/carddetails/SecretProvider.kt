package app.screens.carddetails

import app.repository.CardRepositoryHolder

/** Where the card-details screen gets the setup secret of a new card: the user's payment methods on the server. */
class SecretProvider(val repository: CardRepositoryHolder)
