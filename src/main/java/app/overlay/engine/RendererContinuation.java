/*
 * Continuation object passed to RendererFlow.run. invokeSuspend stores the resumed value in
 * result, ORs Integer.MIN_VALUE into stateBits, then re-enters run with null, 0 and itself.
 */
package app.overlay.engine;

public final class RendererContinuation extends fa.c_2 {
    public final RendererFlow outer;
    public E4.n_2 config;
    public RenderState state;
    public E4.g_2 tracker;
    public int stateBits;
    public RendererFlow host;
    public Renderable drawable;
    public Object result;

    public RendererContinuation(RendererFlow rendererFlow, fa.c_2 continuation) {
        super(continuation);
        this.outer = rendererFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.run(null, 0, this);
    }
}
