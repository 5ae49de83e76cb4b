// Stand-in for the component runtime's HandlesEventDispatching, which no registry serves: what
// receives the events that EventDispatcher delegates to it.
package com.google.devtools.simple.runtime.components;

public interface HandlesEventDispatching {
    /** Runs the handler of the event; true when it ran. */
    boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
