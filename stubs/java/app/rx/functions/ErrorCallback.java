// Stands in for io.reactivex.rxjava3.functions.Consumer under another name.
package app.rx.functions;

public interface ErrorCallback extends io.reactivex.rxjava3.functions.Consumer {
}
