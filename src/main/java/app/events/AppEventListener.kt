package app.events

import listeners.EventListener

class AppEventListener : EventListener
