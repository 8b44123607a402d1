package state

/**
 * The outcome of the last app-open ad pass: true once an ad was shown and closed, false when
 * none was shown.
 */
object AdFlagStore : (Boolean) -> Unit {
    /**
     * Null until the first pass reports, which is neither true nor false.
     */
    var value: Boolean? = null

    override fun invoke(shown: Boolean) {
        value = shown
    }
}
