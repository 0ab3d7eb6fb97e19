package kotlin.jvm.internal;

/**
 * Kotlin's FunctionReferenceImpl under its minified name, with the argument order the merged
 * function references (app/ui/CallbackDispatcher, app/settings/ScreenEventHandler) pass.
 */
public class l_2 extends FunctionReferenceImpl {
    public l_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
