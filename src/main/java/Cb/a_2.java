// A marker of read-only Kotlin collection types seen from Java (kotlin.jvm.internal.markers.KMappedMarker's role).
package Cb;

/** Marks an iterator or iterable that Kotlin maps to its read-only collection interfaces. */
public interface a_2 {
}
