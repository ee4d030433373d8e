package app.ui.mapping;

import Uh.F_2;

import X.H1_2;
import X.u1_2;

public final class ConstantResult implements ki.a_2 {
    public final int $jobId;

    public ConstantResult(int value) {
        this.$jobId = value;
    }

    @Override // ki.a_2
    public final Object c() {
        Object result;
        if (this.$jobId != 0) {
            result = u1_2.e(Boolean.FALSE, H1_2.a);
        } else {
            result = F_2.a;
        }
        return result;
    }
}
