package tracking

/** The screens whose views are tracked, by name. */
enum class Screen : AnalyticsEvent {
    EDIT_FAVOURITE,
    CONFIRM_FAVOURITE,
}
