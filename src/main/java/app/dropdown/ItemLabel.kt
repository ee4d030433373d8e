package app.dropdown

class ItemLabel(val state: TextResult) : Function2<X.l_2, Int, String> {

    override fun invoke(p1: X.l_2, p2: Int): String {
        val composer = p1
        composer.e(-1785165957)
        val state = this.state
        composer.e(-956550707)
        val args = state.formatArgs
        val messageId = state.messageId
        val s: String? = if (args != null) {
            F.i0_2.l(messageId, args.copyOf(args.size), composer)
        } else {
            null
        }
        composer.G()
        val s1 = s ?: F.i0_2.k(messageId, composer)
        composer.G()
        return s1
    }
}
