package data

/** The map's camera; the booking screen holds it, calling none of its members yet. */
class CameraController
