/*
 * Singleton event posted when a favourite has been deleted successfully.
 */
package app.favourite.edit

object DeleteCompleted : EditFavouriteEvent()
