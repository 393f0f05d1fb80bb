// Stands in for io.reactivex.rxjava3.functions.Consumer under another name.
package callback;

public interface ErrorCallback extends io.reactivex.rxjava3.functions.Consumer {
}
