// Compile stand-in for library-internal code (firebase-config ConfigMetadataClient).
package config;

public class FetchMetadata {
    private FetchMetadata() {
    }
}
