package wordgame

/**
 * An answer slot: letter is the input cell placed in it, or null. enabled turns false once a hint
 * has locked the slot.
 */
class LetterSymbol(var enabled: Boolean, var letter: Letter?)
