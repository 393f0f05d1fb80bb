// Library alias: com.google.gson.TypeAdapter under its short name y8.z_2 (b = read, on the JsonReader alias f9.a_2).
package y8;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

/** TypeAdapter whose read is named b. */
public abstract class z_2 extends TypeAdapter<Object> {
    public abstract Object b(f9.a_2 in);

    @Override
    public Object read(JsonReader in) {
        return b(new f9.a_2(in));
    }
}
