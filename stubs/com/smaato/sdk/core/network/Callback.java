// Stand-in for the Smaato SDK (not served): network Callback.
package com.smaato.sdk.core.network;

public interface Callback {
    void onResponse(Call call, Response response);

    void onFailure(Call call, Exception e);
}
