package wordgame

/**
 * An input cell. enabled turns false once the letter is placed in a slot or removed by a hint.
 * Not a data class: a slot refers to its cell by identity (CacheCleaner saves the slot as the
 * cell's index), and two cells may hold the same char.
 */
class Letter(var enabled: Boolean, val char: Char)
