// Library alias: androidx.lifecycle.MutableLiveData under its short name e0_2, with its renamed members.
package androidx.lifecycle;

/** MutableLiveData: h = setValue, f = postValue, e = observe, d = getValue. */
public class e0_2<T> extends MutableLiveData<T> {
    public e0_2() {
    }

    public e0_2(T value) {
        super(value);
    }

    public void h(T value) {
        setValue(value);
    }

    public void f(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public T d() {
        return getValue();
    }
}
