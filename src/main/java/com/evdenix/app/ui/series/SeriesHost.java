/*
 * Declares an empty interface with no members.
 */
package com.evdenix.app.ui.series;

public interface SeriesHost {}
