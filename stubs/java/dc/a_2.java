// Stand-in for org.threeten.bp.format.DateTimeFormatter under its R8 name, over java.time (b = ofPattern,
// a = format, f = zone; the six-argument constructor is the inlined withZone).
package dc;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public final class a_2 {
    public final DateTimeFormatter a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final ZoneId f;

    public a_2(DateTimeFormatter a, Object b, Object c, Object d, Object e, ZoneId f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    public static a_2 b(String pattern) {
        return new a_2(DateTimeFormatter.ofPattern(pattern), null, null, null, null, null);
    }

    public String a(Instant instant) {
        return (f != null ? a.withZone(f) : a).format(instant);
    }
}
