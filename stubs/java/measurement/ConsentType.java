// Compile stand-in for library-internal code (Google measurement consent type enum).
package measurement;

public enum ConsentType {
}
