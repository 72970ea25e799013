/*
 * Sorting helpers of the chain, run by kotlin's sequence functions on the asKotlin wrapper.
 */
package sequence;

import java.util.Comparator;
import java.util.SortedSet;

import kotlin.sequences.SequencesKt;

abstract class SequenceSorting extends SequenceFactories {

    public static SortedSet toSortedSet(Sequence sequence) {
        // The cast to Comparable elements is unchecked, so an element that is not Comparable fails
        // with ClassCastException when the set compares it.
        return SequencesKt.toSortedSet((kotlin.sequences.Sequence<Comparable>) asKotlin(sequence));
    }

    /**
     * Null for an empty sequence.
     */
    public static Object maxWith(Sequence sequence, Comparator comparator) {
        return SequencesKt.maxWithOrNull(asKotlin(sequence), comparator);
    }
}
