// Compile stand-in for library-internal code (a source candidate type tested by a merged branch of
// QueryBlock).
package source;

public interface Candidate {
}
