/*
 * Checks that getWordEntry splits a stored line at its semicolon into a WordEntry, and that an
 * index one past the end throws.
 */
package wordgame

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class WordBankTest {
    @Test
    fun splitsEntryIntoWordAndPictures() {
        assertEquals(WordEntry("грибы", "8/10"), WordBank.getWordEntry(0))
        val last = WordBank.words.last().split(";")
        assertEquals(WordEntry(last[0], last[1]), WordBank.getWordEntry(WordBank.words.size - 1))
        assertThrows(ArrayIndexOutOfBoundsException::class.java) { WordBank.getWordEntry(WordBank.words.size) }
    }
}
