/*
 * Callback taking an id and card number that does nothing.
 */
package app.cardaction

object CardConfirmNoOp : (String, String) -> Unit {
    override fun invoke(id: String, cardNumber: String) = Unit
}
