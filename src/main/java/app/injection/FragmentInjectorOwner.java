package app.injection;

import app.delegate.TaggedDispatcher;

/**
 * Implemented by the activity or application that hands injected fragments their members.
 */
public interface FragmentInjectorOwner {
    /**
     * The application returns its activity injector here, so one dispatcher serves both.
     */
    TaggedDispatcher fragmentInjector();
}
