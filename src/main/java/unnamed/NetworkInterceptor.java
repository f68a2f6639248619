/*
 * OkHttp interceptor whose selector, fixed at construction, picks one of three NetworkModule
 * interception routines for every request that passes through the chain.
 */
package unnamed;

import com.valnedor.sg.channel8news.di.module.NetworkModule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkInterceptor implements Interceptor {
    public final int selector;

    public NetworkInterceptor(int selector) {
        this.selector = selector;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Selector 0 picks dynamic timeout and 1 picks base auth; any other value, negatives
        // included, falls to the common routine.
        if(selector == 0){
            return NetworkModule.interceptDynamicTimeOut(chain);
        } else if(selector == 1){
            return NetworkModule.interceptAcquiaBaseAuth(chain);
        } else{
            return NetworkModule.interceptCommon(chain);
        }
    }
}
