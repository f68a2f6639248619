/*
 * OkHttp interceptor that passes each chain, with the authentication repository, to one of two
 * NetworkModule handlers chosen by kind. kind 0 selects the SSO handler and any other value the
 * authenticated one. The handler's Response is returned unchanged, so proceeding along the chain
 * is up to NetworkModule.
 */
package unnamed;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;
import com.valnedor.sg.channel8news.di.module.NetworkModule;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RepositoryInterceptor implements Interceptor {
    public final AuthenticationRepository authRepository;
    public final int kind;

    public RepositoryInterceptor(AuthenticationRepository authRepository, int kind) {
        this.kind = kind;
        this.authRepository = authRepository;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        int kind = this.kind;
        AuthenticationRepository authenticationRepository = this.authRepository;
        switch (kind) {
            case 0:
                return NetworkModule.interceptSso(authenticationRepository, chain);
            default:
                return NetworkModule.interceptAuthenticated(authenticationRepository, chain);
        }
    }
}
