package com.ant.cozum.izle.Account;

/**
 * One branch choice of the registration form; the spinner shows its name.
 */
public class branchModal {

    private final int id;
    private final String name;

    public branchModal(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
