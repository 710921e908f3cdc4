// Stand-in for DivKit (renamed internal): a lazy provider lambda (not served): used only by DelegatingCallback's debris.
package lambdas;

import kotlin.jvm.functions.Function0;
import providers.ValueProvider;

public class ProviderLambda implements Function0<Object> {
    private final ValueProvider provider;

    public ProviderLambda(ValueProvider provider, int kind) {
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        return provider.get();
    }
}
