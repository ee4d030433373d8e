/*
 * Returns a flow's current value when it is non-null and otherwise hands the flow and the
 * continuation to M_2.g.
 */
package util.base64;

import J0.M_2;

import Jj.F_2;
import Jj.N_2;
import Jj.d0_2;

public final class LazyValueHolder {
    public Object value;

    public LazyValueHolder() {
    }

    public LazyValueHolder(N_2 flow) {
        value = flow;
    }

    public Object getOrLoad(bi.c_2 continuation) {
        d0_2 flow = (N_2) this.value;
        Object value = flow.getValue();
        return value != null ? value : M_2.g(new F_2(flow), continuation);
    }

    public void setValue(Object value) {
        // Stores only byte arrays; any other value fails the cast.
        this.value = (byte[]) value;
    }
}
