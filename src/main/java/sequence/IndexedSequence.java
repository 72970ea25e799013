/*
 * A sequence that can also return a sequence for a given index.
 */
package sequence;

public interface IndexedSequence extends Sequence {

  Sequence at(int index);
}
