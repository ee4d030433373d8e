/*
 * Singleton event posted when a favourite's changes have been saved.
 */
package app.favourite.edit

object SaveCompleted : EditFavouriteEvent()
