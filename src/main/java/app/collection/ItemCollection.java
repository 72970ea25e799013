/*
 * Abstract raw Collection base that is also tagged with Kotlin's KMappedMarker and declares no
 * members.
 */
package app.collection;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ItemCollection implements Collection, KMappedMarker {
	
}
