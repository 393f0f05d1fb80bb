// Compile stand-in for library-internal code (the owner type of a dialog that a merged constructor of
// AppHelpers, kind 6, takes; no code constructs that kind, and no member of the owner is used).
package ui;

public interface DialogOwner {
}
