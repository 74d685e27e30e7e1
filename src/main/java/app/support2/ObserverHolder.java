/*
 * Exposes one shared ObserverRegistry, created when the class loads.
 */
package app.support2;

public abstract class ObserverHolder {
    public static final ObserverRegistry defaultInstance = new ObserverRegistry();
}
