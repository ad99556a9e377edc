/*
 * Kotlin Function0 that returns module.c.i each time invoke runs, reading it again on every call
 * with no caching; the 0 case and the default return that same field.
 */
package app.lifecycle;

import com.dynatrace.agent.di.LifecycleModule;

import kotlin.jvm.functions.Function0;

public final class LifecycleFieldProvider implements Function0 {

    public final int kind;
    public final LifecycleModule module;

    public LifecycleFieldProvider(LifecycleModule module, int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return module.c.i;
            default:
                return module.c.i;
        }
    }
}
