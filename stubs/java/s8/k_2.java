// Stands in for com.google.firebase.remoteconfig.RemoteConfigComponent (not served here):
// c = getDefault().
package s8;

public final class k_2 {
    private final b_2 config = new b_2();

    public b_2 c() {
        return config;
    }
}
