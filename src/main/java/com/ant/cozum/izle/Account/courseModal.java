package com.ant.cozum.izle.Account;

/**
 * One course choice of the registration form; the spinner shows its name.
 */
public class courseModal {

    private final int id;
    private final String name;

    public courseModal(int id, String name) {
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
