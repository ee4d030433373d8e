package toolbar

/** A loading indicator's event (the history details hold one; nothing posts it). */
class LoadingModel
