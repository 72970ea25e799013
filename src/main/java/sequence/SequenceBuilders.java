package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

/**
 * Root of the helper chain (SequenceBase, SequenceFactories, SequenceSorting, SequenceOperations,
 * Sequences): the coroutine builders, and the adapters between this package's Sequence and
 * kotlin's.
 */
abstract class SequenceBuilders {

    /**
     * Both adapters wrap only the iterator method. Iterating the result calls the wrapped
     * sequence's iterator afresh each time.
     */
    static kotlin.sequences.Sequence asKotlin(Sequence sequence) {
        return sequence::iterator;
    }

    static Sequence fromKotlin(kotlin.sequences.Sequence sequence) {
        return sequence::iterator;
    }

    /**
     * The block runs with kotlin's SequenceScope as its receiver.
     */
    public static Iterator sequenceIterator(Function2 block) {
        // Elements are produced lazily, one step of the block each time the caller advances.
        return SequencesKt.iterator(block);
    }

    public static Sequence sequenceOf(Function2 block) {
        return fromKotlin(SequencesKt.sequence(block));
    }
}
