/*
 * Supplies SignUpModel instances for Dagger: get pulls an AuthenticationRepository from the held
 * provider and passes it to newInstance, so every get builds a new model, while whether the
 * repository is shared depends on that provider.
 */
package com.valnedor.sg.channel8news.content.network.request;

import com.valnedor.sg.channel8news.content.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpModel_Factory implements Factory<SignUpModel> {
    private final Provider<AuthenticationRepository> authRepositoryProvider;

    public SignUpModel_Factory(Provider<AuthenticationRepository> provider) {
        this.authRepositoryProvider = provider;
    }

    public static SignUpModel_Factory create(Provider<AuthenticationRepository> provider) {
        return new SignUpModel_Factory(provider);
    }

    /**
     * Builds a model straight from a given repository without any provider; get delegates here.
     */
    public static SignUpModel newInstance(AuthenticationRepository authenticationRepository) {
        return new SignUpModel(authenticationRepository);
    }

    @Override // javax.inject.Provider
    public SignUpModel get() {
        return newInstance(this.authRepositoryProvider.get());
    }
}
