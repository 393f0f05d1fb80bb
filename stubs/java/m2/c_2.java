// Compile stand-in for library-internal code (androidx.sqlite.SQLiteStatement as m2.a_2 prepares it).
package m2;

public interface c_2 {
}
