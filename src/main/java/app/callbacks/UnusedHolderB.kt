package app.callbacks

class UnusedHolderB
