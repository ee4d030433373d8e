package app.ui.components

class NoOp : X.U_2 {
    override fun a() {}
}
