package sequence;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Static entry points that only forward to the operation, builder, factory and sorting helpers, so
 * callers need a single class to import.
 */
public abstract class Sequences extends SequenceOperations {
    
  /**
   * All arguments, including the mask and the trailing object, are passed through untouched; the
   * target decides which defaults apply.
   */
  public static String joinToString(Sequence $this$joinToString, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int $mask, Object obj) {
    return SequenceOperations.joinToString($this$joinToString, separator, prefix, postfix, limit, truncated, transform, $mask, obj);
  }

  public static Object first(Sequence $this$first) {
    return SequenceOperations.first($this$first);
  }
    
  /**
   * The filter, map, plus, flatMap, drop and takeWhile style calls return sequences, so callers
   * should expect lazy results unless the target builds them eagerly.
   */
  public static Sequence filter(Sequence $this$filter, Function1 predicate) {
    return SequenceOperations.filter($this$filter, predicate);
  }
    
  public static Sequence map(Sequence $this$map, Function1 transform) {
    return SequenceOperations.map($this$map, transform);
  }

  public static Object maxWith(Sequence $this$maxWith, Comparator comparator) {
    return SequenceOperations.maxWith($this$maxWith, comparator);
  }

  public static Sequence plus(Sequence $this$plus, Iterable elements) {
    return SequenceOperations.plus($this$plus, elements);
  }
    
  public static Sequence plusElement(Sequence $this$plusElement, Object element) {
    return SequenceOperations.plusElement($this$plusElement, element);
  }
    
  public static Sequence flatMap(Sequence $this$flatMap, Function1 transform) {
    return SequenceOperations.flatMap($this$flatMap, transform);
  }
    
  /**
   * toList, toMutableList, toSet and toSortedSet produce collections and so walk the whole
   * receiver.
   */
  public static List toList(Sequence $this$toList) {
    return SequenceOperations.toList($this$toList);
  }
    
  public static List toMutableList(Sequence $this$toMutableList) {
    return SequenceOperations.toMutableList($this$toMutableList);
  }
    
  public static Set toSet(Sequence $this$toSet) {
    return SequenceOperations.toSet($this$toSet);
  }

  public static Sequence concat(Sequence $this$concat, Sequence sequence) {
    return SequenceOperations.concat($this$concat, sequence);
  }
    
  /**
   * The block is a two-argument function handed to the builder helpers as is.
   */
  public static Iterator sequenceIterator(Function2 block) {
    return SequenceBuilders.sequenceIterator(block);
  }

  public static Sequence sequenceOf(Function2 block) {
    return SequenceBuilders.sequenceOf(block);
  }
    
  public static Sequence asSequence(Iterator $this$asSequence) {
    return SequenceFactories.asSequence($this$asSequence);
  }

  /**
   * constrainOnce goes to the factory helpers, while constrainOnce2 below goes to the operation
   * helpers; the two are separate targets.
   */
  public static Sequence constrainOnce(Sequence $this$constrainOnce) {
    return SequenceFactories.constrainOnce($this$constrainOnce);
  }

  public static Sequence emptySequence() {
    return SequenceFactories.emptySequence();
  }

  /**
   * The seed and the next-value function are forwarded without checks, so null handling belongs to
   * the factory.
   */
  public static Sequence generateSequence(Object seed, Function1 nextFunction) {
    return SequenceFactories.generateSequence(seed, nextFunction);
  }

  public static Sequence sequenceFrom(Function0 nextFunction) {
    return SequenceFactories.sequenceFrom(nextFunction);
  }

  public static SortedSet toSortedSet(Sequence $this$toSortedSet) {
    return SequenceSorting.toSortedSet($this$toSortedSet);
  }
    
  public static Iterable asIterable(Sequence $this$asIterable) {
    return SequenceOperations.asIterable($this$asIterable);
  }
    
  public static boolean contains(Sequence $this$contains, Object element) {
    return SequenceOperations.contains($this$contains, element);
  }
    
  public static int count(Sequence $this$count) {
    return SequenceOperations.count($this$count);
  }
  /**
   * The count n is forwarded unchecked, so negative values are left to the target.
   */
  public static Sequence drop(Sequence $this$drop, int n) {
    return SequenceOperations.drop($this$drop, n);
  }
    
  public static Object elementAt(Sequence $this$elementAt, int index) {
    return SequenceOperations.elementAt($this$elementAt, index);
  }
    
  public static Sequence takeWhile(Sequence $this$takeWhile, Function1 predicate) {
    return SequenceOperations.takeWhile($this$takeWhile, predicate);
  }
    
  public static Sequence dropWhile(Sequence $this$dropWhile, Function1 predicate) {
    return SequenceOperations.dropWhile($this$dropWhile, predicate);
  }
    
  public static Sequence constrainOnce2(Sequence $this$constrainOnce) {
    return SequenceOperations.constrainOnce2($this$constrainOnce);
  }

  public static Object last(Sequence $this$last) {
    return SequenceOperations.last($this$last);
  }

  public static Sequence onEach(Sequence $this$onEach, Function1 action) {
    return SequenceOperations.onEach($this$onEach, action);
  }

  public static Sequence distinctBy(Sequence $this$distinctBy, Function1 selector) {
    return SequenceOperations.distinctBy($this$distinctBy, selector);
  }
}
