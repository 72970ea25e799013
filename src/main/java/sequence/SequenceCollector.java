/*
 * collect takes an iterator from the sequence and passes it to consume. If consume suspends, the
 * COROUTINE_SUSPENDED marker is returned unchanged so the coroutine can resume later; otherwise
 * collect finishes with Unit.
 */
package sequence;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

public abstract class SequenceCollector {
  
  public final Object collect(Sequence sequence, Continuation continuation) {
    Object result = consume(sequence.iterator(), continuation);
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }

  public abstract Object emit(Object value, Continuation continuation);
  
  public abstract Object consume(Iterator iterator, Continuation continuation);
}
