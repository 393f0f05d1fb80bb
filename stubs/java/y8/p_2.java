// Library alias: com.google.gson.JsonNull under its short name y8.p_2.
package y8;

import com.google.gson.JsonNull;

/** JSON null. */
public final class p_2 extends n_2 {
    public static final p_2 INSTANCE = new p_2();

    private p_2() {
        super(JsonNull.INSTANCE);
    }
}
