/*
 * Holds two string values with plain getters and setters; being Serializable, an instance can be
 * put into an Intent extra or Bundle.
 */
package com.pelsatix.telegramgroup.model;

import java.io.Serializable;

public class Pair implements Serializable {
    String FIELD1;
    /**
     * Both fields stay null until their setters are called.
     */
    String FIELD2;

    public String getFIELD1() {
        return FIELD1;
    }

    public String getFIELD2() {
        return FIELD2;
    }

    public void setFIELD1(String FIELD1) {
        this.FIELD1 = FIELD1;
    }

    public void setFIELD2(String FIELD2) {
        this.FIELD2 = FIELD2;
    }
}
