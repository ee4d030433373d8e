/*
 * An empty class that holds no state and declares no members.
 */
package app.customfields.remote

class CustomFieldsRemoteDataSource
