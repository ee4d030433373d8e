package payment.likuma.data

/** The Likuma card's payment properties (Likuma cards are added through their own provider, not stood in). */
class LikumaPaymentRepository
