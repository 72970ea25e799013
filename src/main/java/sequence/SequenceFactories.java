/*
 * Factory layer of the sequence helper chain: each method builds a kotlin sequence and wraps it
 * with fromKotlin, so callers get this package's Sequence, whose iterator calls go straight to the
 * kotlin one.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

abstract class SequenceFactories extends SequenceBase {

    public static Sequence asSequence(Iterator iterator) {
        return fromKotlin(SequencesKt.asSequence(iterator));
    }

    /**
     * The result may be iterated once; a second iterator call throws IllegalStateException, as
     * kotlin's constrainOnce does.
     */
    public static Sequence constrainOnce(Sequence sequence) {
        return fromKotlin(SequencesKt.constrainOnce(asKotlin(sequence)));
    }

    /**
     * This package's own empty sequence, as kotlin's emptySequence hands out its own.
     */
    public static Sequence emptySequence() {
        return EmptySequence.INSTANCE;
    }

    public static Sequence generateSequence(Object seed, Function1 nextFunction) {
        return fromKotlin(SequencesKt.generateSequence(seed, nextFunction));
    }

    /**
     * Without a seed the function is called for each element, and the sequence ends at its first
     * null result.
     */
    public static Sequence sequenceFrom(Function0 nextFunction) {
        return fromKotlin(SequencesKt.generateSequence(nextFunction));
    }
}
