// Stands in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its Builder (not
// served here): a = minimumFetchIntervalInSeconds.
package s8;

public final class g_2 {
    public long a = t8.i_2.i;
}
