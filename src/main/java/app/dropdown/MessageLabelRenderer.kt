package app.dropdown

class MessageLabelRenderer(val controller: SwitchController) : Function2<X.l_2, Int, String> {

    override fun invoke(p1: X.l_2, p2: Int): String {
        val composer = p1
        composer.e(-67320510)
        val message = controller.message
        val s: String? = if (message != null) {
            F.i0_2.l(R.string.dependency_edit_message, message.args.copyOf(1), composer)
        } else {
            null
        }
        val s1 = s ?: ""
        composer.G()
        return s1
    }
}
