// Compile stand-in for library-internal code (Google measurement session component owner).
package measurement;

public class SessionOwner {
}
