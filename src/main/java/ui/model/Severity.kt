package ui.model

/** How serious an [AlertModel] is; the banner's colours follow it. */
enum class Severity {
    Info,
    Error,
    Warning,
    Alert,
    Positive,
    PassengerMessageInfo,
    PassengerMessageWarning,
    PassengerMessageError,
}
