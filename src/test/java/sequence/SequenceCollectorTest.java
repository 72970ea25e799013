/*
 * Checks that SequenceCollector.collect drives consume with the sequence's iterator and then
 * shapes its result. An ordinary return value such as "done" becomes Unit. The coroutine suspended
 * marker is passed back unchanged, so a suspending caller can resume later.
 */
package sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.junit.Test;

public class SequenceCollectorTest {
    @Test
    public void collectReturnsUnitOrPassesSuspensionOn() {
        List<Object> seen = new ArrayList<>();
        // The one-slot array lets the anonymous collector read a result that the test changes
        // later. A plain local would have to be effectively final.
        Object[] consumeResult = {"done"};
        SequenceCollector collector = new SequenceCollector() {
            @Override
            public Object emit(Object value, Continuation continuation) {
                return seen.add(value);
            }

            @Override
            public Object consume(Iterator iterator, Continuation continuation) {
                while (iterator.hasNext()) emit(iterator.next(), continuation);
                return consumeResult[0];
            }
        };
        Sequence numbers = () -> List.of(1, 2, 3).iterator();
        assertSame(Unit.INSTANCE, collector.collect(numbers, null));
        assertEquals(List.of(1, 2, 3), seen);
        consumeResult[0] = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        assertSame(consumeResult[0], collector.collect(numbers, null));
    }
}
