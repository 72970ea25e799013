/*
 * Singleton empty sequence: iterating it yields nothing, and at returns the same empty instance
 * for any index, so indexing never fails.
 */
package sequence;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

final class EmptySequence implements Sequence, IndexedSequence
{
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public EmptySequence at(int index)
    {
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
    private EmptySequence() { }
}
