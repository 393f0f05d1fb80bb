// Stands in for io.reactivex.rxjava3.functions.Action under another name.
package rx;

public interface ResultCallback extends io.reactivex.rxjava3.functions.Action {
}
