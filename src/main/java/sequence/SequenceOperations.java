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
    public static String joinToString(Sequence $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int $mask, Object obj) {
        if (($mask & 1) != 0) separator = ", ";
        if (($mask & 2) != 0) prefix = "";
        if (($mask & 4) != 0) postfix = "";
        if (($mask & 8) != 0) limit = -1;
        if (($mask & 16) != 0) truncated = "...";
        if (($mask & 32) != 0) transform = null;
        return SequencesKt.joinToString(asKotlin($this$joinToString), separator, prefix, postfix, limit, truncated, transform);
    }

    public static Object first(Sequence $this$first) {
        return SequencesKt.first(asKotlin($this$first));
    }

    public static Object last(Sequence $this$last) {
        return SequencesKt.last(asKotlin($this$last));
    }

    public static Object elementAt(Sequence $this$elementAt, int index) {
        return SequencesKt.elementAt(asKotlin($this$elementAt), index);
    }

    public static Sequence filter(Sequence $this$filter, Function1 predicate) {
        return fromKotlin(SequencesKt.filter(asKotlin($this$filter), predicate));
    }

    public static Sequence map(Sequence $this$map, Function1 transform) {
        return fromKotlin(SequencesKt.map(asKotlin($this$map), transform));
    }

    /**
     * The transform gives a Sequence of this package for each element.
     */
    public static Sequence flatMap(Sequence $this$flatMap, Function1 transform) {
        return fromKotlin(SequencesKt.flatMap(asKotlin($this$flatMap),
                element -> asKotlin((Sequence) transform.invoke(element))));
    }

    public static Sequence plus(Sequence $this$plus, Iterable elements) {
        return fromKotlin(SequencesKt.plus(asKotlin($this$plus), elements));
    }

    public static Sequence plusElement(Sequence $this$plusElement, Object element) {
        return fromKotlin(SequencesKt.plus(asKotlin($this$plusElement), element));
    }

    public static Sequence concat(Sequence $this$concat, Sequence sequence) {
        return fromKotlin(SequencesKt.plus(asKotlin($this$concat), asKotlin(sequence)));
    }

    public static List toList(Sequence $this$toList) {
        return SequencesKt.toList(asKotlin($this$toList));
    }

    public static List toMutableList(Sequence $this$toMutableList) {
        return SequencesKt.toMutableList(asKotlin($this$toMutableList));
    }

    public static Set toSet(Sequence $this$toSet) {
        return SequencesKt.toSet(asKotlin($this$toSet));
    }

    public static Iterable asIterable(Sequence $this$asIterable) {
        return SequencesKt.asIterable(asKotlin($this$asIterable));
    }

    public static boolean contains(Sequence $this$contains, Object element) {
        return SequencesKt.contains(asKotlin($this$contains), element);
    }

    public static int count(Sequence $this$count) {
        return SequencesKt.count(asKotlin($this$count));
    }

    public static Sequence drop(Sequence $this$drop, int n) {
        return fromKotlin(SequencesKt.drop(asKotlin($this$drop), n));
    }

    public static Sequence takeWhile(Sequence $this$takeWhile, Function1 predicate) {
        return fromKotlin(SequencesKt.takeWhile(asKotlin($this$takeWhile), predicate));
    }

    public static Sequence dropWhile(Sequence $this$dropWhile, Function1 predicate) {
        return fromKotlin(SequencesKt.dropWhile(asKotlin($this$dropWhile), predicate));
    }

    public static Sequence constrainOnce2(Sequence $this$constrainOnce) {
        return fromKotlin(SequencesKt.constrainOnce(asKotlin($this$constrainOnce)));
    }

    public static Sequence onEach(Sequence $this$onEach, Function1 action) {
        return fromKotlin(SequencesKt.onEach(asKotlin($this$onEach), action));
    }

    public static Sequence distinctBy(Sequence $this$distinctBy, Function1 selector) {
        return fromKotlin(SequencesKt.distinctBy(asKotlin($this$distinctBy), selector));
    }
}
