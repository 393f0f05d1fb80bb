// Compile stand-in for library-internal code (kotlin.Unit).
package unit;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
