package ui;

/**
 * Compile stand-in: the owner type of a dialog that a merged constructor of AppHelpers (kind 6)
 * takes; no code constructs that kind, and no member of the owner is used.
 */
public interface DialogOwner {
}
