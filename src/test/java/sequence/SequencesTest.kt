/*
 * Exercises the Java-facing Sequences helpers. It builds sequences from a coroutine block, from a
 * seed with a next function, from an iterator and from nothing. It chains filter, map and flatMap
 * and joins to text through Kotlin's default-argument mask. It also checks the errors that first,
 * last and elementAt throw when elements run out.
 */
package sequence

import kotlin.sequences.SequenceScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class SequencesTest {
    private val numbers = Sequence { listOf(1, 2, 3).iterator() }

    @Test
    fun builds() {
        val block: suspend SequenceScope<Int>.() -> Unit = { yield(1); yieldAll(listOf(2, 3)) }
        // The cast works because, at run time, a suspend lambda with a receiver is a two-argument
        // function taking the receiver and a continuation.
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        assertEquals(listOf(1, 2, 3), Sequences.toList(Sequences.sequenceOf(block as Function2<Any?, Any?, Any?>)))
        // Returning null ends the sequence: after 4, the next value 5 fails the check, so the
        // lambda gives null.
        val upToFour = Sequences.generateSequence(1) { x: Any? -> (x as Int + 1).takeIf { it <= 4 } }
        assertEquals(listOf(1, 2, 3, 4), Sequences.toList(upToFour))
        assertEquals(listOf("a", "b"), Sequences.toList(Sequences.asSequence(listOf("a", "b").iterator())))
        val empty = Sequences.emptySequence()
        assertSame(EmptySequence.INSTANCE, empty)
        assertSame(EmptySequence.INSTANCE, EmptySequence.INSTANCE.at(3))
        assertFalse(empty.iterator().hasNext())
    }

    @Test
    fun consumes() {
        val odd = Sequences.filter(numbers) { x: Any? -> x as Int % 2 == 1 }
        val tens = Sequences.map(odd) { x: Any? -> x as Int * 10 }
        val twice = Sequences.flatMap(tens) { x: Any? -> Sequence { listOf(x, x).iterator() } }
        assertEquals(listOf(10, 10, 30, 30), Sequences.toList(twice))
        // Mask bits: 0 separator, 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform.
        assertEquals("1, 2, 3", Sequences.joinToString(numbers, null, null, null, 0, null, null, 0b111111, null))
        // Mask 0b110000 leaves only truncated and transform at their defaults. Limit 2 therefore
        // keeps 1 and 2, and the default "..." marks the cut.
        assertEquals("<1;2;...>", Sequences.joinToString(numbers, ";", "<", ">", 2, null, null, 0b110000, null))
    }

    @Test
    fun firstLastElementAtNeedEnoughElements() {
        assertEquals(1, Sequences.first(numbers))
        assertEquals(3, Sequences.last(numbers))
        assertEquals(2, Sequences.elementAt(numbers, 1))
        val empty = Sequences.emptySequence()
        assertThrows(NoSuchElementException::class.java) { Sequences.first(empty) }
        assertThrows(NoSuchElementException::class.java) { Sequences.last(empty) }
        assertThrows(IndexOutOfBoundsException::class.java) { Sequences.elementAt(numbers, 3) }
    }
}
