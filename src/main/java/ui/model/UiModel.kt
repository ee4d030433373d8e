package ui.model

/** An image to show: from a url ([UrlImageModel]) or a drawable ([IconLabel]). */
sealed interface UiModel
