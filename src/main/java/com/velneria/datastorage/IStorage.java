package com.velneria.datastorage;

import java.io.IOException;

/** A store of byte arrays by key (FileStorage keeps them as files of the app). */
public interface IStorage {
    byte[] read(String key) throws IOException;

    void write(String key, byte[] data) throws IOException;
}
