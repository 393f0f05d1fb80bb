// Stands in for io.reactivex.rxjava3.functions.Action under another name.
package z9;

public interface a_2 extends io.reactivex.rxjava3.functions.Action {
}
