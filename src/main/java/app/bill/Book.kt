package app.bill

import java.io.Serializable

/**
 * The account book a bill belongs to; every bill is in book 0.
 */
class Book(val id: Int) : Serializable
