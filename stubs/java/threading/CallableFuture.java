// Compile stand-in for library-internal code (the settable future a callable-running request fills).
package threading;

import futures.SettableFuture;

public class CallableFuture extends SettableFuture {
}
