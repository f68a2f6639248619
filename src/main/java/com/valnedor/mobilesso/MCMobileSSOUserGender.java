/*
 * Lists the gender choices with the lowercase text each stands for; toString returns that text, so
 * PreferNotToSay gives "prefer not to say".
 */
package com.valnedor.mobilesso;

public enum MCMobileSSOUserGender {

    Male("male"),
    Female("female"),
    PreferNotToSay("prefer not to say");

    public final String value;

    MCMobileSSOUserGender(String id) {
        this.value = id;
    }

    @Override
    public final String toString(){
        return this.value;
    }

}
