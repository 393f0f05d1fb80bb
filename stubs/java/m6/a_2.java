// Stands in for com.google.android.gms.tasks.Continuation (not served here): o = then. The Remote
// Config stand-in's continueWithTask (p_2.d) runs it (the fetch step,
// androidx.media3.exoplayer.analytics.v_2).
package m6;

public interface a_2 {
    Object o(p_2 task);
}
