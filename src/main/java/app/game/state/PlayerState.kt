package app.game.state

import wordgame.WordBank
import kotlin.random.Random

/**
 * The current level's word and the letters offered for it.
 */
object PlayerState {
    /**
     * Two rows of six in InputsLayout.
     */
    const val INPUT_COUNT = 12

    private const val ALPHABET = "абвгдеёжзийклмнопрстуфхцчшщъыьэюя"

    private fun answer(): String = WordBank.getWordEntry(CacheCleaner.INSTANCE.levelCount).word

    /**
     * The answer's chars, one per slot.
     */
    fun getLetterSlots(): CharArray = answer().toCharArray()

    /**
     * The answer's letters plus fillers that are not in the answer, INPUT_COUNT in all, shuffled.
     * The generator is seeded by the level, so a level always offers the same letters.
     */
    fun getInputChars(): CharArray {
        val level = CacheCleaner.INSTANCE.levelCount
        val answer = answer()
        // The same level gives the same generator, so both the fillers and the order repeat.
        val random = Random(level)
        // Fillers never appear in the answer, so secondaryAction removes exactly the fillers.
        val fillerChars = ALPHABET.filter { it !in answer }
        // A 5-letter answer gets 7 fillers, which may repeat. An answer longer than INPUT_COUNT
        // makes the size negative and throws IllegalArgumentException.
        val fillers = List(INPUT_COUNT - answer.length) { fillerChars[random.nextInt(fillerChars.length)] }
        return (answer.toList() + fillers).shuffled(random).toCharArray()
    }

    /**
     * True once every level of the WordBank is solved.
     */
    fun isBlocked(): Boolean = CacheCleaner.INSTANCE.levelCount >= WordBank.words.size
}
