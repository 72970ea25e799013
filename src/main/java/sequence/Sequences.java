/*
 * Static facade over the sequence helpers. Every method forwards its arguments unchanged to
 * SequenceOperations, SequenceBuilders, SequenceFactories or SequenceSorting and returns that
 * result with no logic of its own. Callers reach the whole toolkit through one class. Behavior
 * such as laziness or the exceptions thrown on an empty sequence is decided by the target class.
 */
package sequence;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class Sequences extends SequenceOperations {
    
  /**
   * All nine arguments go through as given; how limit, truncated, mask and obj apply is left to
   * SequenceOperations.joinToString.
   */
  public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function1 transform, int mask, Object obj) {
    return SequenceOperations.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, mask, obj);
  }

  public static Object first(Sequence sequence) {
    return SequenceOperations.first(sequence);
  }
    
  public static Sequence filter(Sequence sequence, Function1 predicate) {
    return SequenceOperations.filter(sequence, predicate);
  }
    
  public static Sequence map(Sequence sequence, Function1 transform) {
    return SequenceOperations.map(sequence, transform);
  }

  public static Object maxWith(Sequence sequence, Comparator comparator) {
    return SequenceOperations.maxWith(sequence, comparator);
  }

  public static Sequence plus(Sequence sequence, Iterable elements) {
    return SequenceOperations.plus(sequence, elements);
  }
    
  public static Sequence plusElement(Sequence sequence, Object element) {
    return SequenceOperations.plusElement(sequence, element);
  }
    
  public static Sequence flatMap(Sequence sequence, Function1 transform) {
    return SequenceOperations.flatMap(sequence, transform);
  }
    
  public static List toList(Sequence sequence) {
    return SequenceOperations.toList(sequence);
  }
    
  public static List toMutableList(Sequence sequence) {
    return SequenceOperations.toMutableList(sequence);
  }
    
  public static Set toSet(Sequence sequence) {
    return SequenceOperations.toSet(sequence);
  }

  public static Sequence concat(Sequence sequence, Sequence other) {
    return SequenceOperations.concat(sequence, other);
  }
    
  /**
   * The builder entry points forward to SequenceBuilders rather than SequenceOperations.
   */
  public static Iterator sequenceIterator(Function2 block) {
    return SequenceBuilders.sequenceIterator(block);
  }

  public static Sequence sequenceOf(Function2 block) {
    return SequenceBuilders.sequenceOf(block);
  }
    
  /**
   * This method and the next three forward to SequenceFactories.
   */
  public static Sequence asSequence(Iterator iterator) {
    return SequenceFactories.asSequence(iterator);
  }

  /**
   * This goes to SequenceFactories, while constrainOnce2 below uses SequenceOperations, so the two
   * may differ.
   */
  public static Sequence constrainOnce(Sequence sequence) {
    return SequenceFactories.constrainOnce(sequence);
  }

  public static Sequence emptySequence() {
    return SequenceFactories.emptySequence();
  }

  public static Sequence generateSequence(Object seed, Function1 nextFunction) {
    return SequenceFactories.generateSequence(seed, nextFunction);
  }

  public static Sequence sequenceFrom(Function0 nextFunction) {
    return SequenceFactories.sequenceFrom(nextFunction);
  }

  /**
   * Sorting is the only call that forwards to SequenceSorting.
   */
  public static SortedSet toSortedSet(Sequence sequence) {
    return SequenceSorting.toSortedSet(sequence);
  }
    
  public static Iterable asIterable(Sequence sequence) {
    return SequenceOperations.asIterable(sequence);
  }
    
  public static boolean contains(Sequence sequence, Object element) {
    return SequenceOperations.contains(sequence, element);
  }
    
  public static int count(Sequence sequence) {
    return SequenceOperations.count(sequence);
  }
  public static Sequence drop(Sequence sequence, int n) {
    return SequenceOperations.drop(sequence, n);
  }
    
  public static Object elementAt(Sequence sequence, int index) {
    return SequenceOperations.elementAt(sequence, index);
  }
    
  public static Sequence takeWhile(Sequence sequence, Function1 predicate) {
    return SequenceOperations.takeWhile(sequence, predicate);
  }
    
  public static Sequence dropWhile(Sequence sequence, Function1 predicate) {
    return SequenceOperations.dropWhile(sequence, predicate);
  }
    
  /**
   * This forwards to SequenceOperations.constrainOnce2, not to the SequenceFactories version used
   * by constrainOnce.
   */
  public static Sequence constrainOnce2(Sequence sequence) {
    return SequenceOperations.constrainOnce2(sequence);
  }

  public static Object last(Sequence sequence) {
    return SequenceOperations.last(sequence);
  }

  public static Sequence onEach(Sequence sequence, Function1 action) {
    return SequenceOperations.onEach(sequence, action);
  }

  /**
   * The selector's result and how repeated keys are judged are left to
   * SequenceOperations.distinctBy.
   */
  public static Sequence distinctBy(Sequence sequence, Function1 selector) {
    return SequenceOperations.distinctBy(sequence, selector);
  }
}
