// Stands in for kotlin.Unit under another name: the value a generated query block returns when it
// has no result.
package common;

import kotlin.Unit;

public final class NoValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private NoValue() {
    }
}
