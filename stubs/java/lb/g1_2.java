// Stand-in for kotlinx.coroutines.SupervisorJobImpl under its R8 name (the real class is not accessible): a job
// whose children fail independently.
package lb;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class g1_2 extends JobImpl {
    public g1_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
