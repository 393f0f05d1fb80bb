package dao;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

/**
 * Maps what is stored for a list screen to "needs a network fetch": kinds 23 and 25-28 map a row
 * count, kind 24 a list; nothing stored means fetch.
 */
public final class NeedsFetchMapper implements Function {
    public final int kind;

    public NeedsFetchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object stored) {
        if (kind == 24) {
            // An empty stored list means nothing is cached, so a fetch is needed.
            return ((List) stored).isEmpty();
        }
        // Every other kind must deliver an Integer row count; zero rows means fetch.
        return ((Integer) stored).intValue() == 0;
    }
}
