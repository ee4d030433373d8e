/*
 * Marker implementation of java.util.EventListener, which declares no methods.
 */
package app.events

import java.util.EventListener

class AppEventListener : EventListener
