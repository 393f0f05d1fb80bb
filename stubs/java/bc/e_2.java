// Stand-in for org.threeten.bp.Instant under its R8 name, over java.time.Instant (c0 = ofEpochMilli).
package bc;

import java.time.Instant;

public final class e_2 {
    public final Instant instant;

    public e_2(Instant instant) {
        this.instant = instant;
    }

    public static e_2 c0(long epochMilli) {
        return new e_2(Instant.ofEpochMilli(epochMilli));
    }
}
