/*
 * Hilt_UgcFragment casts its component to this to inject a UgcFragment.
 */
package com.valnedor.sg.channel8news.ui.ugc;

public interface UgcFragment_GeneratedInjector {
    void injectUgcFragment(UgcFragment ugcFragment);
}
