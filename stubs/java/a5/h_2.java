// Compile stand-in for library-internal code (merged Handler.Callback lambdas).
package a5;

import android.os.Handler;
import android.os.Message;

public class h_2 implements Handler.Callback {
    public h_2(int kind, Object owner) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }

    @Override
    public boolean handleMessage(Message message) {
        throw new UnsupportedOperationException("library-internal stand-in");
    }
}
