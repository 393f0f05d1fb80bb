// Compile stand-in for library-internal code (a library callback taking an int, posted by a merged Runnable).
package app.focus;

public interface FocusHandler {
    void handle(int value);
}
