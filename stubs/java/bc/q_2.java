// Stand-in for org.threeten.bp.ZoneOffset under its R8 name, over java.time (x = UTC).
package bc;

import java.time.ZoneId;
import java.time.ZoneOffset;

public final class q_2 {
    public static final q_2 x = new q_2(ZoneOffset.UTC);
    public final ZoneId zone;

    public q_2(ZoneId zone) {
        this.zone = zone;
    }
}
