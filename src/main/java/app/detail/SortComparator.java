/*
 * A single comparator whose kind field picks the ordering. Kind 0 sorts seasons by id, and kinds 1
 * to 3 delegate to media3 helpers. Kinds 4 to 6 order movies by added value or by title, and kinds
 * 7 to 9 order series by last-modified value or by title. Any other kind compares byte arrays. The
 * constructor that takes a SeriesViewModel ignores it and always selects kind 7.
 */
package app.detail;

import androidx.media3.datasource.cache.CacheSpan;
import r8.androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.extractor.metadata.mp4.SlowMotionData;

import com.evdenix.app.data.model.Movie;
import com.evdenix.app.data.model.Season;
import com.evdenix.app.data.model.Series;
import com.evdenix.app.ui.series.SeriesViewModel;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    /**
     * Fixed at construction. The element type must match the kind, or the casts in compare throw
     * ClassCastException.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    /**
     * The view model is not stored; this constructor only selects the last-modified order.
     */
    public SortComparator(SeriesViewModel viewModel) {
        this.kind = 7;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                final Season seasonA = (Season) a;
                final Season seasonB = (Season) b;
                // Ascending by season id. For example, ids 3, 1, 2 sort to 1, 2, 3.
                return Integer.compare(seasonA.getId(), seasonB.getId());
            }
            case 1: {
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan) a, (CacheSpan) b);
            }
            case 2: {
                return r8.androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.Interstitial.a((HlsMediaPlaylist.ClientDefinedAttribute) a,
                		(HlsMediaPlaylist.ClientDefinedAttribute) b);
            }
            case 3: {
                return r8.androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment.a((SlowMotionData.Segment) a, 
                								(SlowMotionData.Segment) b);
            }
            case 4: {
                final Movie movieA = (Movie) a;
                final Movie movieB = (Movie) b;
                // The operands are swapped to give descending order, so a movie with added 200
                // comes before one with added 100.
                return Long.compare(movieB.added, movieA.added);
            }
            case 5: {
                final Movie movieA = (Movie) a;
                final Movie movieB = (Movie) b;
                
                // A null title counts as empty, so it sorts before any titled movie.
                final String titleA = movieA.getTitle() != null ? movieA.getTitle() : "";
                final String titleB = movieB.getTitle() != null ? movieB.getTitle() : "";
                
                return titleA.compareToIgnoreCase(titleB);
            }
            case 6: {
                final Movie movieA = (Movie) a;
                final Movie movieB = (Movie) b;
                
                final String titleA = movieA.getTitle() != null ? movieA.getTitle() : "";
                final String titleB = movieB.getTitle() != null ? movieB.getTitle() : "";
                
                // The same as kind 5 with the operands swapped, which gives Z to A.
                return titleB.compareToIgnoreCase(titleA);
            }
            case 7: {
                final Series seriesA = (Series) a;
                final Series seriesB = (Series) b;

                // A missing or unparseable timestamp becomes 0, so such series sort after every
                // series with a positive value in this newest-first order.
                long modifiedA = 0;
                String lastModifiedA = seriesA.lastModified;
                
                if (lastModifiedA != null && !lastModifiedA.isEmpty()) {
                    try {
                        // Trimming lets padded values such as " 42 " still parse.
                        String trimmedA = lastModifiedA.trim();
                        modifiedA = Long.parseLong(trimmedA);
                    } catch (NumberFormatException ignored) {}
                }

                long modifiedB = 0;
                String lastModifiedB = seriesB.lastModified;
                
                if (lastModifiedB != null && !lastModifiedB.isEmpty()) {
                    try {
                        String trimmedB = lastModifiedB.trim();
                        modifiedB = Long.parseLong(trimmedB);
                    } catch (NumberFormatException ignored) {}
                }

                // The swapped operands put the newest first.
                return Long.compare(modifiedB, modifiedA);
            }
            case 8: {
                final Series seriesA = (Series) a;
                final Series seriesB = (Series) b;
                
                final String titleA = seriesA.getTitle() != null ? seriesA.getTitle() : "";
                final String titleB = seriesB.getTitle() != null ? seriesB.getTitle() : "";
                
                return titleA.compareToIgnoreCase(titleB);
            }
            case 9: {
                final Series seriesA = (Series) a;
                final Series seriesB = (Series) b;
                
                final String titleA = seriesA.getTitle() != null ? seriesA.getTitle() : "";
                final String titleB = seriesB.getTitle() != null ? seriesB.getTitle() : "";
                
                return titleB.compareToIgnoreCase(titleA);
            }
            default: {
                final byte[] bytesA = (byte[]) a;
                final byte[] bytesB = (byte[]) b;
                
                // A shorter array comes first whatever its content; only arrays of equal length
                // are compared byte by byte.
                if (bytesA.length != bytesB.length) {
                    return bytesA.length - bytesB.length;
                }
                
                for (int i = 0; i < bytesA.length; i++) {
                    if (bytesA[i] != bytesB[i]) {
                        // Bytes compare as signed values, so 0x80 (−128) sorts before 0x01.
                        return bytesA[i] - bytesB[i];
                    }
                }
                
                return 0;
            }
        }
    }
}
