package ui.text

import viewstate.SubtitleModel

/** A subtitle given as plain text (the pairing finalization's retry hint). */
class TextContent(text: String) : SubtitleModel(text)
