package app.bookkeeping.daily

/**
 * Told by the keypad whether its result can be saved (a non-zero number).
 */
interface KeyboardListener {
    /**
     * True when the keypad holds a non-zero number that can be saved.
     */
    fun updateKeyboardToggle(isNumberKeyboard: Boolean)
}
