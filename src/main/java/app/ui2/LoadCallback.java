/*
 * Serves the watch-history view model as both an RxJava Consumer and an Action. accept with kind 0
 * publishes a loaded list and ends loading, and accept with any other kind only ends loading. run
 * reloads the history whatever the kind.
 */
package app.ui2;

import java.util.List;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class LoadCallback implements Consumer, Action {
    public final int kind;
    public final ContinueWatchingViewModel owner;

    public LoadCallback(ContinueWatchingViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void accept(Object result) {
        switch (this.kind) {
            case 0: {
                List list = (List) result;
                ContinueWatchingViewModel owner = this.owner;
                // A null list leaves both the published list and the loading flag unchanged.
                if (list != null) {
                    owner.historyList.setValue(list);
                    owner.setLoading(false);
                }
                return;
            }
            default:
                this.owner.setLoading(false);
                return;
        }
    }

    @Override
    public void run() {
        this.owner.loadHistory();
    }
}
