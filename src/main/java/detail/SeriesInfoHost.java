package detail;

/**
 * Marker type of the activity hosting the series detail screen.
 */
public interface SeriesInfoHost {}
