// Library alias: androidx.lifecycle.MutableLiveData under its short name e0_2 (the type of IntroViewModel's fields).
package androidx.lifecycle;

/** MutableLiveData under its short name. */
public class e0_2<T> extends MutableLiveData<T> {
    public e0_2() {
    }

    public e0_2(T value) {
        super(value);
    }
}
