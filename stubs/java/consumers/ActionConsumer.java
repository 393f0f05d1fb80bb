// Stands in for a merged RxJava error consumer; kind 6, the only one the code builds, ignores the
// error.
package consumers;

public final class ActionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    public ActionConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
    }
}
