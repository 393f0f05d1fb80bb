// Compile stand-in for library-internal code (a live source candidate returned by a merged branch
// of QueryBlock).
package live;

import source.Candidate;

public interface LiveSource extends Candidate {
}
