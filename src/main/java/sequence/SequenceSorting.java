package sequence;

import java.util.Comparator;
import java.util.SortedSet;

import kotlin.sequences.SequencesKt;

abstract class SequenceSorting extends SequenceFactories {

    public static SortedSet toSortedSet(Sequence $this$toSortedSet) {
        return SequencesKt.toSortedSet((kotlin.sequences.Sequence<Comparable>) asKotlin($this$toSortedSet));
    }

    /**
     * Null for an empty sequence.
     */
    public static Object maxWith(Sequence $this$maxWith, Comparator comparator) {
        return SequencesKt.maxWithOrNull(asKotlin($this$maxWith), comparator);
    }
}
