/*
 * Declares the contract for a store of translation entries and group versions. Writes go between
 * beginWriteTransaction and commitWriteTransaction, single reads and the full map may throw
 * SydalioException, and open, close, isOpen and checkIntegrity manage the connection.
 */
package com.sydalio.android;

import java.util.HashMap;

public interface Store {

    void beginWriteTransaction();

    void commitWriteTransaction();

    void createOrUpdateEntry(String key, String value, String converted);

    void createOrUpdateEntryFiltered(String key, String value, String valueInATArrayFormat, String converted, String convertedInATArrayFormat);

    void createOrUpdateGroup(String name, int version);

    String entryValueForKey(final String key) throws SydalioException;

    TranslationEntry entryForKey(final String key) throws SydalioException;

    void open(boolean readOnly);

    void close();

    void flush();

    boolean isOpen();

    int groupVersion(String group) throws SydalioException;

    HashMap<String, String> getAllLocalizedStrings() throws  SydalioException;

    void checkIntegrity();

    boolean runAllPlaceholderConversions();
}
