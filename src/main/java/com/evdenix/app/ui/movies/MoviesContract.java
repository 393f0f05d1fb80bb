/*
 * Declares an interface with no methods or constants.
 */
package com.evdenix.app.ui.movies;

public interface MoviesContract {
}
