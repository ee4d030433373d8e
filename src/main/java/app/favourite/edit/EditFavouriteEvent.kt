/*
 * Open base for the edit screen's result events, such as SaveCompleted.
 */
package app.favourite.edit

open class EditFavouriteEvent
