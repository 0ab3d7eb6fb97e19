package app.home;

/**
 * Empty marker interface; implementing it adds no members or behavior.
 */
public interface ModelMarker {
}
