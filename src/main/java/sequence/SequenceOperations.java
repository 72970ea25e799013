/*
 * Operations on this package's Sequence, each done by the kotlin function of the same kind: the
 * argument is wrapped with asKotlin, the kotlin call runs, and a sequence result is wrapped back
 * with fromKotlin. Since the wrappers only forward iterator calls, intermediate operations such as
 * filter, map, drop or distinctBy stay lazy and run each time the result is iterated, while
 * terminal ones such as toList, count, first or joinToString walk the source at once.
 */
package sequence;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

abstract class SequenceOperations extends SequenceSorting {

    /**
     * Each set bit of the mask takes that argument's default, as kotlin's $default methods do:
     * bit 0 separator, 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform.
     */
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object obj) {
        // With mask 9 (bits 0 and 3) the call uses ", " and a limit of -1, which kotlin treats as
        // no limit, and keeps the passed prefix, postfix, truncated and transform; bit 5 leaves no
        // transform, so elements are appended by kotlin's own rules.
        if ((mask & 1) != 0) separator = ", ";
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 8) != 0) limit = -1;
        if ((mask & 16) != 0) truncated = "...";
        if ((mask & 32) != 0) transform = null;
        return SequencesKt.joinToString(asKotlin(sequence), separator, prefix, postfix, limit, truncated, transform);
    }

    /**
     * Throws NoSuchElementException on an empty sequence, as kotlin's first does; last does the
     * same and walks every element to reach the end.
     */
    public static Object first(Sequence sequence) {
        return SequencesKt.first(asKotlin(sequence));
    }

    public static Object last(Sequence sequence) {
        return SequencesKt.last(asKotlin(sequence));
    }

    /**
     * An index past the end throws IndexOutOfBoundsException, as kotlin's elementAt does.
     */
    public static Object elementAt(Sequence sequence, int index) {
        return SequencesKt.elementAt(asKotlin(sequence), index);
    }

    public static Sequence filter(Sequence sequence, Function1 predicate) {
        return fromKotlin(SequencesKt.filter(asKotlin(sequence), predicate));
    }

    public static Sequence map(Sequence sequence, Function1 transform) {
        return fromKotlin(SequencesKt.map(asKotlin(sequence), transform));
    }

    /**
     * The transform gives a Sequence of this package for each element.
     */
    public static Sequence flatMap(Sequence sequence, Function1 transform) {
        // Each inner sequence is wrapped back to kotlin's type so kotlin's flatMap can iterate it;
        // a transform that returns anything other than this package's Sequence fails the cast with
        // ClassCastException.
        return fromKotlin(SequencesKt.flatMap(asKotlin(sequence),
                element -> asKotlin((Sequence) transform.invoke(element))));
    }

    public static Sequence plus(Sequence sequence, Iterable elements) {
        return fromKotlin(SequencesKt.plus(asKotlin(sequence), elements));
    }

    /**
     * The element is typed Object, so Java picks kotlin's single-element plus: an Iterable passed
     * here is appended as one element, not flattened as plus does.
     */
    public static Sequence plusElement(Sequence sequence, Object element) {
        return fromKotlin(SequencesKt.plus(asKotlin(sequence), element));
    }

    public static Sequence concat(Sequence sequence, Sequence other) {
        return fromKotlin(SequencesKt.plus(asKotlin(sequence), asKotlin(other)));
    }

    /**
     * toMutableList gives a new list the caller may change.
     */
    public static List toList(Sequence sequence) {
        return SequencesKt.toList(asKotlin(sequence));
    }

    public static List toMutableList(Sequence sequence) {
        return SequencesKt.toMutableList(asKotlin(sequence));
    }

    public static Set toSet(Sequence sequence) {
        return SequencesKt.toSet(asKotlin(sequence));
    }

    public static Iterable asIterable(Sequence sequence) {
        return SequencesKt.asIterable(asKotlin(sequence));
    }

    public static boolean contains(Sequence sequence, Object element) {
        return SequencesKt.contains(asKotlin(sequence), element);
    }

    /**
     * Walks every element, so on an endless sequence, such as generateSequence with a function
     * that never returns null, it does not return.
     */
    public static int count(Sequence sequence) {
        return SequencesKt.count(asKotlin(sequence));
    }

    public static Sequence drop(Sequence sequence, int n) {
        return fromKotlin(SequencesKt.drop(asKotlin(sequence), n));
    }

    public static Sequence takeWhile(Sequence sequence, Function1 predicate) {
        return fromKotlin(SequencesKt.takeWhile(asKotlin(sequence), predicate));
    }

    public static Sequence dropWhile(Sequence sequence, Function1 predicate) {
        return fromKotlin(SequencesKt.dropWhile(asKotlin(sequence), predicate));
    }

    /**
     * The same kotlin call as constrainOnce in SequenceFactories.
     */
    public static Sequence constrainOnce2(Sequence sequence) {
        return fromKotlin(SequencesKt.constrainOnce(asKotlin(sequence)));
    }

    public static Sequence onEach(Sequence sequence, Function1 action) {
        return fromKotlin(SequencesKt.onEach(asKotlin(sequence), action));
    }

    /**
     * Keeps the first element for each selector key; keys seen are remembered afresh on each
     * iteration.
     */
    public static Sequence distinctBy(Sequence sequence, Function1 selector) {
        return fromKotlin(SequencesKt.distinctBy(asKotlin(sequence), selector));
    }
}
