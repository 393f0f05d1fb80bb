// Stands in for a merged RxJava error consumer; kind 6, the only one the code builds, ignores the
// error.
package functions;

public final class ErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
    }
}
