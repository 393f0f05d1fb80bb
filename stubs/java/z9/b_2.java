// Stands in for io.reactivex.rxjava3.functions.Consumer under another name.
package z9;

public interface b_2 extends io.reactivex.rxjava3.functions.Consumer {
}
