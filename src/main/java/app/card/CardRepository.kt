package app.card

/** The passenger's cards, as the offer screen is handed them (it reads none itself). */
class CardRepository
