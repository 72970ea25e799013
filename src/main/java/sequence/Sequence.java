/*
 * The minimal sequence contract: any source of a raw Iterator.
 */
package sequence;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
