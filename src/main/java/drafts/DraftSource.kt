package drafts

/** The booking drafts; the booking screen holds it, calling none of its members yet. */
class DraftSource
