// Stands in for io.reactivex.rxjava3.functions.Action under another name (run = the completion or
// ready action).
package callback;

public interface ResultCallback extends io.reactivex.rxjava3.functions.Action {
}
