package W9;

/** Minified name of Hilt's GeneratedComponent, the marker that EntryPoints casts through. */
public interface a_2 extends dagger.hilt.internal.GeneratedComponent {
}
