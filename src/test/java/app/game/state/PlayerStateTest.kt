/*
 * Robolectric tests of PlayerState against WordBank: they set CacheCleaner's level, then check the
 * letters offered for it and the point at which play is blocked.
 */
package app.game.state

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wordgame.WordBank

@RunWith(RobolectricTestRunner::class)
class PlayerStateTest {
    @Test
    fun everyLevelOffersItsAnswerPlusFillers_theSameEachTime() {
        // For each level: the slots spell the answer, a second getInputChars call returns the same
        // twelve chars, and what is left after taking out the answer's letters shares no letter
        // with the answer.
        for (level in WordBank.words.indices) {
            CacheCleaner.INSTANCE.levelCount = level
            val answer = WordBank.getWordEntry(level).word
            val chars = PlayerState.getInputChars()
            assertArrayEquals(answer.toCharArray(), PlayerState.getLetterSlots())
            assertArrayEquals(chars, PlayerState.getInputChars())
            assertEquals(12, chars.size)
            val fillers = chars.toMutableList()
            // remove takes out one occurrence per call, so an answer letter repeated more often
            // than it appears among the chars fails here.
            answer.forEach { assertTrue("$level $it", fillers.remove(it)) }
            assertTrue(answer, fillers.none { it in answer })
        }
    }

    @Test
    fun blockedOnlyOnceEveryLevelIsSolved() {
        // words.size - 1 is the last level and is still playable; words.size is past the end,
        // which counts as blocked.
        CacheCleaner.INSTANCE.levelCount = WordBank.words.size - 1
        assertFalse(PlayerState.isBlocked())
        CacheCleaner.INSTANCE.levelCount = WordBank.words.size
        assertTrue(PlayerState.isBlocked())
    }
}
