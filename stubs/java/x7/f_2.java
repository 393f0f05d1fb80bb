// Stands in for com.google.firebase.FirebaseApp (Firebase is not served here): b = getInstance(),
// a = checkNotDeleted(), d = the component runtime, whose a(Class) gives the component.
package x7;

public final class f_2 {
    private static final f_2 DEFAULT = new f_2();

    /** The components of the default app; only Remote Config is offered. */
    public static final class Components {
        private final s8.k_2 remoteConfig = new s8.k_2();

        public Object a(Class type) {
            if (type == s8.k_2.class) {
                return remoteConfig;
            }
            // Unknown types throw here; the Firebase component runtime returns null.
            throw new IllegalArgumentException("No component " + type.getName());
        }
    }

    public final Components d = new Components();

    public static f_2 b() {
        return DEFAULT;
    }

    /** The default app is never deleted here. */
    public void a() {
    }
}
