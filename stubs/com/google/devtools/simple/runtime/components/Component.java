// Stand-in for the component runtime's Component, which no registry serves: what every component
// of a form is.
package com.google.devtools.simple.runtime.components;

public interface Component {
    /** The form that handles this component's events. */
    HandlesEventDispatching getDispatchDelegate();
}
