// Compile stand-in for library-internal code (androidx.sqlite.SQLiteDriver).
package m2;

public interface b_2 {
    a_2 k(String fileName);
}
