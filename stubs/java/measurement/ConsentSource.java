// Compile stand-in for library-internal code (Google measurement consent source enum).
package measurement;

public enum ConsentSource {
    TCF, API, MANIFEST, INITIALIZATION, UNSET;

    public char code;
}
