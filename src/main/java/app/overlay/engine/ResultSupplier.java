/*
 * Invoking returns L5.b_2.A(source); both branches make the same call, so type does not change the
 * result.
 */
package app.overlay.engine;

public final class ResultSupplier implements oa.a_2 {
    public final int type;
    public final t4.i_2 source;

    public ResultSupplier(t4.i_2 source, int i) {
        this.type = i;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return L5.b_2.A(this.source);
            default:
                return L5.b_2.A(this.source);
        }
    }
}
